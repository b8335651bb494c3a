/*
 * Shows the sports the user can pick for a profile being built, and moves on to level selection
 * once one is picked. setup reads the profile from the arguments and wires the next and back
 * buttons. On each sports emission from UserProfileViewModel while the view is STARTED, it
 * rebuilds a Compose tree inside sportsLayout, which reads PlayerViewModel's sports and
 * sportToEdit. Tapping a sport's toggle copies its sportId into userProfile, enables next and
 * refreshes the menu. Both the next button and the toolbar action go through moveToSelectLevel,
 * and tearDown undoes the next flag, the toolbar listener and the hidden navigation bar.
 */
package com.dradarel.userprofile.ui

import com.dradarel.ui.BaseDataBindingFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.dradarel.data.network.Sport
import com.dradarel.data.network.UpdateUserProfile
import com.dradarel.navigation.UserProfileFlow
import com.dradarel.ui.BrandedFonts
import com.dradarel.ui.OurAppTheme
import com.dradarel.userprofile.R
import com.dradarel.userprofile.databinding.FragmentSelectSportsBinding
import com.dradarel.userprofile.domain.views.SportView
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import com.dradarel.userprofile.ui.viewModels.UserProfileViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SelectSportFragment : BaseDataBindingFragment<FragmentSelectSportsBinding>(), SportView {

    /**
     * Profile received under the "userProfile" argument key; a tapped sport writes its sportId
     * into this object, which is later handed to the SelectLevel flow.
     */
    var userProfile: UpdateUserProfile? = null

    /**
     * Latest list emitted by viewModel.sports, stored by the collector in setup.
     */
    var sports: List<Sport>? = null

    /**
     * Both view models are scoped to the activity, so the next-button flag and the sport being
     * edited are shared with other fragments in that activity.
     */
    val viewModel: UserProfileViewModel by activityViewModels()
    val playerViewModel: PlayerViewModel by activityViewModels()

    /**
     * Listener and controller are kept as a pair so the listener can be removed from the same
     * controller it was added to.
     */
    private var destinationListener: NavController.OnDestinationChangedListener? = null
    private var destinationNavController: NavController? = null

    override fun setup() {
        setNavigationBarVisibility(false)
        userProfile = arguments?.getParcelable("userProfile")
        binding.nextButton.setOnClickListener {
            // Comparing with true also treats a null flag as disabled, so next does nothing until
            // a sport has been tapped.
            if (viewModel.nextButtonEnabled.value == true) {
                moveToSelectLevel()
            }
        }
        binding.backButton.setOnClickListener {
            navi.popBackStack()
        }
        // repeatOnLifecycle cancels collection when the view stops and restarts it at STARTED;
        // each emission rebuilds the Compose content.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.sports.collect {
                    sports = it
                    buildCompose()
                }
            }
        }
    }

    override fun setProgressVisibility(visibility: Boolean) {
        binding.apply {
            playerUserProgressBar.visibility =
                if (visibility) View.VISIBLE
                else View.GONE
        }
    }

    override fun buildSportsButtonGroup() {
    }

    override fun moveToSelectLevel() {
        // The safe call yields null when userProfile itself is null, so a missing profile and a
        // profile with no sport both return without navigating.
        if (userProfile?.sportId.isNullOrEmpty()) return
        userProfile?.let {
            navi.navigateToFlow(UserProfileFlow.SelectLevel(it))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without this, the fragment's options-menu callbacks below are not invoked.
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @Deprecated("Deprecated in Java")
    override fun onPrepareOptionsMenu(menu : Menu) {
        // Rerun after invalidateOptionsMenu, so action_next follows the view model flag that a
        // sport tap sets to true.
        menu.findItem(R.id.action_next).isEnabled = viewModel.nextButtonEnabled.value == true
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first keeps action items from being added twice when the menu is rebuilt.
        menu.clear()
        activity?.menuInflater?.inflate(R.menu.menu_main, menu)
        // While this screen's view exists, every destination change resets the toolbar's back
        // icon to ic_back_nav_arrow.
        activity?.let {activity ->
            destinationListener?.let { destinationNavController?.removeOnDestinationChangedListener(it) }
            val navController = activity.findNavController(R.id.nav_host_fragment_activity_main)
            val listener = NavController.OnDestinationChangedListener { _, _, _ ->
                activity.findViewById<Toolbar>(R.id.toolbar)!!.navigationIcon = activity.resources.getDrawable(R.drawable.ic_back_nav_arrow)
            }
            // Any listener from an earlier menu creation was removed just above, so only one
            // listener is registered at a time.
            navController.addOnDestinationChangedListener(listener)
            destinationNavController = navController
            destinationListener = listener
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar action uses the same guarded path as the next button and returns true to
        // mark the item handled.
        return when (item.itemId) {
            R.id.action_next -> {
                moveToSelectLevel()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun tearDown() {
        // The flag lives in an activity-scoped view model, so it is reset here to keep next
        // disabled when this screen is shown again.
        viewModel.enableNextButton(false)
        destinationListener?.let { destinationNavController?.removeOnDestinationChangedListener(it) }
        destinationListener = null
        destinationNavController = null
        // Restores the navigation bar that setup hid.
        setNavigationBarVisibility(true)
    }

    override fun getTypedBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentSelectSportsBinding.inflate(inflater, container, false)

    fun buildCompose() {
        // Calling setContent again replaces the previous composition, so repeated calls from the
        // collector rebuild the list rather than stacking it.
        binding.sportsLayout.apply {
            // Dispose of the Composition when the view's LifecycleOwner
            // is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                Sports()
            }
        }
    }

    @Composable
    fun Sports() {
        // collectAsState recomposes Sports whenever either flow changes, and filterSports is
        // applied again on each recomposition.
        val sports = playerViewModel.sports.collectAsState()
        val selectedSport = playerViewModel.sportToEdit.collectAsState()
        val filterSports = playerViewModel.filterSports(sports.value)
        OurAppTheme {
            Column {
                // One row per filtered sport, with the add-sport rows always placed last.
                filterSports.forEach { sport ->
                    SportActivityRow(sport, selectedSport)
                }
                AddActivityRow()
            }
        }
    }

    @Composable
    fun AddActivityRow() {

        Row(
            modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 0.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = getString(R.string.do_not_see_sport),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 13.sp,
                    fontFamily = BrandedFonts.montserratFamily,
                )
            )
        }
        // The plus icon and the red text both open the same add-sport sheet with the same tag.
        Row(
            modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            IconButton(
                onClick = {
                    val addAActivity = AddSportBottomSheetFragment()
                    addAActivity.show(parentFragmentManager, "addSportBottomSheet")
                },
                content = {
                    Icon(Icons.Filled.Add, contentDescription = null)
                }
            )
            ClickableText(
                text = AnnotatedString(getString(R.string.add_new_sport)),
                modifier = Modifier.padding(start = 8.dp, top = 16.dp, end = 0.dp, bottom = 0.dp),
                style = TextStyle(
                    color = colorResource(R.color.style_guide_red),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BrandedFonts.montserratFamily,
                ),
                onClick = {
                    val addAActivity = AddSportBottomSheetFragment()
                    addAActivity.show(parentFragmentManager, "addSportBottomSheet")
                }
            )
        }
    }

    @Composable
    fun SportActivityRow(sport: Sport, selectedSport: State<Sport?>) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            IconButton(
                onClick = {
                    playerViewModel.setSportToEdit(sport)
                    userProfile?.sportId = sport.sportId
                    viewModel.enableNextButton(true)
                    activity?.invalidateOptionsMenu()
                },
                content = {
                    ToggleIcon(sport, selectedSport)
                }
            )
            // A sport with a null name shows only its toggle and, if custom, its edit icon.
            sport.name?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 0.dp, bottom = 0.dp),
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = BrandedFonts.montserratFamily,
                    )
                )
            }
            // The weighted spacer takes the remaining width, pushing the edit icon to the row's
            // end.
            Spacer(Modifier.weight(1f))
            // Only custom sports get an edit icon. Tapping it also makes the sport sportToEdit,
            // which moves the toggle highlight, but it does not set userProfile.sportId or enable
            // next.
            if (sport.isCustom) {
                IconButton(
                    onClick = {
                        playerViewModel.setSportToEdit(sport)
                        val updateSheet = UpdateSportBottomSheet()
                        updateSheet.show(parentFragmentManager, "updatesheet")
                    },
                    content = {
                        Icon(Icons.Filled.Edit, contentDescription = null)
                    }
                )
            }

        }
    }

    @Composable
    fun ToggleIcon(sport: Sport, selectedSport: State<Sport?>) {
        // Selection is matched by sportId rather than by object, so the highlight stays on the
        // same sport when a new list holding new Sport objects is emitted.
        if (sport.sportId == selectedSport.value?.sportId) {
            Image(
                painter = painterResource(R.drawable.ic_toggle_selected),
                contentDescription = "choose sport",
                modifier = Modifier.height(30.dp),
            )
        } else {
            // The unselected toggle is tinted with the theme's primary color, while the selected
            // drawable is drawn as an image without a tint.
            Icon(
                painter = painterResource(R.drawable.ic_toggle),
                contentDescription = "choose sport",
                modifier = Modifier.height(30.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
        }
    }
}
