/*
 * Lets the user enter a high-school graduation year and saves it to the user profile. Typed text
 * goes through a TextWatcher into the activity-scoped view model. Two collectors watch that state:
 * one toggles the error message and the other refreshes the options menu. The bottom button or the
 * Next menu item then writes the year into the profile argument and a new Player, and navigates
 * based on firstTimeSignIn. tearDown resets the Next state shared with other screens and restores
 * the navigation bar.
 */
package com.dradarel.userprofile.ui

import com.dradarel.ui.BaseDataBindingFragment
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.dradarel.data.Sports
import com.dradarel.data.network.Player
import com.dradarel.data.network.UpdateUserProfile
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.navigation.UserProfileFlow
import com.dradarel.userprofile.R
import com.dradarel.userprofile.databinding.FragmentSelectHighSchoolYearBinding
import com.dradarel.userprofile.domain.views.SelectHighSchoolYearView
import com.dradarel.userprofile.ui.viewModels.UserProfileViewModel

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint
class SelectHighSchoolYearFragment :
    BaseDataBindingFragment<FragmentSelectHighSchoolYearBinding>(), SelectHighSchoolYearView {
    var sports: Sports? = null
    /**
     * Filled from the fragment arguments in setup; commitGradYear does nothing while it is null.
     */
    var userProfile: UpdateUserProfile? = null
    /**
     * Scoped to the activity, so hsGradYear, nextButtonEnabled and firstTimeSignIn are shared with
     * other fragments of the same activity.
     */
    val viewModel: UserProfileViewModel by activityViewModels()

    override fun setup() {
        with(binding.enterValidYear) {
            val currentYear = viewModel.getCurrentYear()
            // The message range spans from 80 years before the current year to 15 years after it,
            // 95 years in all.
            text = getString(R.string.enter_valid_year, currentYear - 80, currentYear + 15)
            // Hidden at first; only the hsGradYear collector shows it.
            isGone = true
        }
        setNavigationBarVisibility(false)
        // The argument must be present, because the non-null cast throws when getParcelable
        // returns null.
        userProfile = arguments?.getParcelable<UpdateUserProfile>("userProfile") as UpdateUserProfile

        with(binding.highSchoolYearInput) {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Only a four-digit year reaches the view model; shorter text clears hsGradYear.
                    viewModel.setHSGradYear(if (s?.length == 4) s.toString() else "")
                }
            })
        }

        // The collectors are tied to the view lifecycle and run only while it is STARTED, so they
        // stop on STOP and restart on START.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Invalidating the menu makes the system call onPrepareOptionsMenu again, which
                // reads the latest nextButtonEnabled value.
                launch { viewModel.nextButtonEnabled.collect { activity?.invalidateOptionsMenu() } }
                launch {
                    viewModel.hsGradYear.collect {
                        // An empty input is not reported as invalid
                        handleGradYearChanged(it == "" || viewModel.isHSGradYearValid())
                    }
                }
            }
        }

        binding.backButton.setOnClickListener { navi.popBackStack() }
        binding.nextButton.setOnClickListener {
            if (viewModel.nextButtonEnabled.value) {
                // toInt throws on empty or non-numeric text, so the call runs only when
                // nextButtonEnabled is true.
                commitGradYear(viewModel.hsGradYear.value.toInt())
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onPrepareOptionsMenu(menu: Menu) {
        // Re-run after each invalidateOptionsMenu, keeping the menu item in step with the bottom
        // button.
        menu.findItem(R.id.action_next).setEnabled(viewModel.nextButtonEnabled.value)
    }

    /**
     * Passing true hides the error, and passing false shows it.
     */
    override fun handleGradYearChanged(valid: Boolean) { binding.enterValidYear.isGone = valid }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first leaves only the items from menu_main in the menu.
        menu.clear()
        activity?.menuInflater?.inflate(R.menu.menu_main, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this call the fragment receives no options-menu callbacks.
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The item can only be tapped after onPrepareOptionsMenu enabled it, so there is no
        // separate check here.
        if (item.itemId == R.id.action_next) {
            commitGradYear(viewModel.hsGradYear.value.toInt())
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun tearDown() {
        // Resets the shared flag so the next screen using this view model does not start with Next
        // enabled.
        viewModel.enableNextButton(false)
        setNavigationBarVisibility(true)
    }

    override fun getTypedBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentSelectHighSchoolYearBinding.inflate(inflater, container, false)

    override fun moveToWelcomeUser() { navi.navigateToFlow(UserProfileFlow.WelcomeUser) }
    private fun moveToHomePage() { navi.navigateToFlow(HomeNavigationFlow.HomeTab) }

    override fun commitGradYear(year: Int) {
        userProfile?.let {
            it.hsGradYear = year

            // The profile update is sent before the Player is built from the same object.
            viewModel.updateUserProfile(it)
            (Player(it).apply { hsGradYear = year }).also {
                viewModel.createPlayer(it)
            }
            // A first sign-in leads to the welcome screen; otherwise the app opens the home tab.
            if (viewModel.firstTimeSignIn.value) {
                moveToWelcomeUser()
            } else {
                moveToHomePage()
            }
        }
    }
}
