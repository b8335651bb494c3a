package com.dradarel.userprofile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.dradarel.navigation.ToFlowNavigation
import com.dradarel.ui.BaseDataBindingBottomSheetFragment
import com.dradarel.ui.OurAppTheme
import com.dradarel.userprofile.R
import com.dradarel.userprofile.databinding.BottomSheetEditProfileBinding
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import com.dradarel.userprofile.ui.viewModels.UserProfileViewModel
import kotlinx.coroutines.launch

class EditProfileBottomSheetFragment : BaseDataBindingBottomSheetFragment<BottomSheetEditProfileBinding>() {
    val viewModel: PlayerViewModel by activityViewModels()
    private val userProfileViewModel: UserProfileViewModel by activityViewModels()
    lateinit var navi: ToFlowNavigation

    override fun setup() {
        // Throws ClassCastException if the host activity does not implement ToFlowNavigation.
        navi = activity as ToFlowNavigation
        // Each fetch is skipped when its source value is still null; nothing retries it here.
        viewModel.user.value?.userId?.let { viewModel.getSettingsForUser(it) }
        viewModel.userProfile.value?.let {
            viewModel.getUserProfileAttributes(it)
        }
        // Collection stops below STARTED and restarts on return, tied to the view rather than the
        // fragment.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.playerResponse
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { value ->
                    value.data?.players?.get(0)?.let {
                        navi.navigateToPlayerProfile(
                            it
                        )
                    }
                }
        }
        binding.sheetHeader.apply {
            titleView.text = getString(R.string.edit_profile)
            addButton.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    savePlayer()
                }
                // The label is chosen once at setup and does not follow later changes to
                // isNewPlayer().
                text = getString(if (viewModel.isNewPlayer()) R.string.add else R.string.save)
            }
        }
        setObservers()

        setupCompose()
    }

    private fun setupCompose() {
        // Disposes the composition with the fragment's view, so it never outlives a destroyed view
        // while the fragment is retained.
        binding.playersContainer.editPlayerCompose.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
        )
        binding.playersContainer.editPlayerCompose.setContent {
            PlayerManagementList()
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun PlayerManagementList() {
        // This is called in the composable body, so it runs on every recomposition of this
        // function, not once.
        userProfileViewModel.clearQuestions()
        // State objects are passed down, so the values are read inside PlayerManagementItem.
        val selectedCalendarMetaData = viewModel.selectedMetaData.collectAsState()
        val selectedDOBISOString = viewModel.selectedDOBISO.collectAsState()
        val selectedGender = viewModel.selectedGender.collectAsState()
        val selectedHeight = viewModel.playerHeight.collectAsState()
        val selectedWeight = viewModel.playerWeight.collectAsState()
        val weightText = viewModel.weightInString.collectAsState()

        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current
        OurAppTheme {

            LazyColumn(
                modifier = Modifier
                    .fillMaxHeight()
                    .nestedScroll(rememberNestedScrollInteropConnection())
                    .padding(horizontal = 8.dp, vertical = 0.dp)
                    .background(MaterialTheme.colorScheme.background)
                    .imePadding(),
            ) {

                // A single item holds the whole form; its index is always 0.
                items(1) {
                    PlayerManagementItem(
                        this@EditProfileBottomSheetFragment,
                        focusManager,
                        keyboardController,
                        selectedCalendarMetaData,
                        selectedDOBISOString,
                        selectedGender,
                        selectedHeight,
                        weightText,
                        selectedWeight,
                        this,
                        it
                    )
                }
            }
        }
    }

    companion object {
        const val PAST_GRAD_MIN = 80
        const val FUTURE_GRAD_MAX = 15
        const val COACH = "Coach"
        const val PARENT = "Parent"
        const val PLAYER = "Player"
    }

    override fun getTypedBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = BottomSheetEditProfileBinding.inflate(inflater, container, false)

}
