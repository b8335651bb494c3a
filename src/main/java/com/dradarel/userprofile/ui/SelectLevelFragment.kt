/*
 * Shows a radio group of levels for the sport whose id matches the profile passed in the
 * arguments, then moves the profile-setup flow on once a level is chosen. setup reads the profile,
 * wires the listeners and starts collectors on the activity-scoped view model. The sports
 * collector builds the buttons, and the enable flag drives both the on-screen next button and the
 * toolbar action. Both paths store the checked level on the profile. Players then go to the
 * grad-year screen; other roles have the profile updated and go to welcome or home, depending on
 * first sign-in.
 */
package com.dradarel.userprofile.ui

import com.dradarel.ui.BaseDataBindingFragment
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dradarel.data.network.Sport
import com.dradarel.data.network.UpdateUserProfile
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.navigation.UserProfileFlow
import com.dradarel.userprofile.R
import com.dradarel.userprofile.databinding.FragmentSelectLevelBinding
import com.dradarel.userprofile.domain.views.LevelView
import com.dradarel.userprofile.ui.viewModels.UserProfileViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SelectLevelFragment : BaseDataBindingFragment<FragmentSelectLevelBinding>(), LevelView {

    /**
     * Scoped to the activity, so the enable flag, sports and sign-in state are shared with the
     * other setup screens.
     */
    val viewModel: UserProfileViewModel by activityViewModels()
    /**
     * Read from the arguments and changed in place with the chosen level before it is handed on or
     * sent for update.
     */
    var userProfile: UpdateUserProfile? = null

    override fun setup() {
        setNavigationBarVisibility(false)

        userProfile = arguments?.getParcelable<UpdateUserProfile>("userProfile") as UpdateUserProfile

        // A checkedId of -1 means no button is checked, so the next button is disabled again when
        // the check is cleared.
        binding.selectLevelButtonGroup.setOnCheckedChangeListener { _, checkedId: Int ->
            viewModel.enableNextButton(checkedId != -1)
        }
        binding.backButton.setOnClickListener {
            navi.popBackStack()
        }
        binding.nextButton.setOnClickListener {
            // Clicks still arrive while the button is disabled, so the flag is checked here.
            if (viewModel.nextButtonEnabled.value) {
                userProfile?.let {
                    // The button's label is used as the level value because buildLevelRadioButton
                    // gives each button the level string as both its text and its tag.
                    binding.selectLevelButtonGroup.findViewById<RadioButton>(binding.selectLevelButtonGroup.checkedRadioButtonId)?.text.toString().let { level ->
                        it.levels = listOf(level)
                    }
                    viewModel.getUserProfileFromUpdate(it)
                    // Only players get the extra grad-year step; for every other role the update
                    // is sent here, before leaving.
                    when (it.role) {
                        "Player" -> {
                            moveToSelectGradYear()
                        }
                        else -> {
                            viewModel.updateUserProfile(it)
                            if (viewModel.firstTimeSignIn.value) {
                                moveToWelcomeUser()
                            } else {
                                moveToHomePage()
                            }
                        }
                    }
                }
            }
        }

        // repeatOnLifecycle cancels these collectors below STARTED and restarts them on return, so
        // the sports collector runs again after onPause has emptied the group.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.playerUserProfile.collect {
                        setProgressVisibility(it)
                    }
                }

                launch {
                    viewModel.nextButtonEnabled.collect {
                        // Triggers onPrepareOptionsMenu, so the toolbar action's enabled state
                        // follows the flag.
                        activity?.invalidateOptionsMenu()
                    }
                }

                launch {
                    viewModel.sports.collect {
                        // Keeps the first non-empty list. onPause resets it to empty, so the next
                        // emission refills it.
                        if (sports.isNullOrEmpty()) {
                            sports = it
                        }
                        // Builds only into an empty group, so repeated emissions do not add
                        // duplicate buttons.
                        if (binding.selectLevelButtonGroup.childCount == 0) {
                            buildLevelButtonGroup()
                        }
                    }
                }
            }
        }
    }

    var sports: List<Sport>? = null

    override fun onPause() {
        super.onPause()
        // Together with removeAllViews, this makes the collector in setup rebuild the buttons on
        // return.
        sports = arrayListOf()
        binding.selectLevelButtonGroup.removeAllViews()
    }

    override fun setProgressVisibility(visibility: Boolean) {
        if (visibility) {
            binding.playerUserProgressBar.visibility = View.VISIBLE
        } else {
            binding.playerUserProgressBar.visibility = View.GONE
        }
    }

    override fun buildLevelButtonGroup() {
        // Reads the flow's current value rather than the collected list, and uses only the sport
        // whose id matches the profile's sportId.
        viewModel.sports.value.forEach { sport ->
            if (sport.sportId == userProfile?.sportId) {
                val levels = mutableListOf<String>()
                // toSet drops repeated names, so ["A","B","A"] yields two buttons.
                sport.levels?.toSet()?.forEach {
                    buildLevelRadioButton(it)
                }

                if (levels.isNotEmpty()) {
                    levels.forEach {
                        val registered = binding.selectLevelButtonGroup.findViewWithTag<RadioButton>(it)
                        binding.selectLevelButtonGroup.check(registered.id)
                        viewModel.enableNextButton(true)
                    }
                }
            }
        }
    }

    override fun buildLevelRadioButton(level: String) {
        val view =
            LayoutInflater.from(context).inflate(R.layout.radio_button, null)
        val radioButton = view.findViewById<View>(R.id.radio_button) as RadioButton
        radioButton.text = level
        radioButton.tag = level
        // A unique id lets the RadioGroup track which button is checked through
        // checkedRadioButtonId.
        radioButton.id = View.generateViewId()
        // A view can have only one parent, so the button must be detached before addView accepts
        // it.
        val bp = radioButton.parent as ViewGroup
        bp.removeView(radioButton)
        binding.selectLevelButtonGroup.addView(radioButton)
    }

    override fun moveToWelcomeUser() {
        navi.navigateToFlow(UserProfileFlow.WelcomeUser)
    }

    override fun moveToSelectGradYear() {
        binding.selectLevelButtonGroup.removeAllViews()
        navi.navigateToFlow(UserProfileFlow.SelectHighSchoolYearFragment(userProfile as Parcelable))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without this, the options-menu callbacks below are not called for this fragment.
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @Deprecated("Deprecated in Java")
    override fun onPrepareOptionsMenu(menu: Menu) {
        // Runs after each invalidateOptionsMenu call from the flag collector.
        menu.findItem(R.id.action_next).isEnabled = viewModel.nextButtonEnabled.value
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears items already in the menu so menu_main is not added a second time.
        menu.clear()
        activity?.menuInflater?.inflate(R.menu.menu_main, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_next) {
            userProfile?.let {
                binding.selectLevelButtonGroup.findViewById<RadioButton>(binding.selectLevelButtonGroup.checkedRadioButtonId)?.text.toString().let { level ->
                    it.levels = listOf(level)
                }
                viewModel.getUserProfileFromUpdate(it)
                when (it.role) {
                    "Player" -> {
                        moveToSelectGradYear()
                    }
                    else -> {
                        viewModel.updateUserProfile(it)
                        if (viewModel.firstTimeSignIn.value) {
                            moveToWelcomeUser()
                        } else {
                            moveToHomePage()
                        }
                    }
                }
            }
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Resets the shared flag so the next screen using this view model starts disabled, and
     * restores the navigation bar that setup hid.
     */
    override fun tearDown() {
        viewModel.enableNextButton(false)
        setNavigationBarVisibility(true)
    }

    override fun getTypedBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSelectLevelBinding {
        // The binding is not attached to the container here.
        return FragmentSelectLevelBinding.inflate(inflater, container, false)
    }

    private fun moveToHomePage() {
        navi.navigateToFlow(HomeNavigationFlow.HomeTab)
    }
}
