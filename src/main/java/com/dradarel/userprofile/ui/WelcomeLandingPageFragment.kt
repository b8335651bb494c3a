/*
 * Shows a welcome screen with a profile-completion progress bar and buttons that lead to profile
 * editing, the confirm-smart-coach flow, the home tab and player management. setup seeds the
 * progress percentage from the user role held in PlayerViewModel and wires every listener. The bar
 * follows UserProfileViewModel.selectedPercentage while the view is at least STARTED. Both view
 * models are activity-scoped, so other fragments of the same activity share the role and
 * percentage.
 */
package com.dradarel.userprofile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.userprofile.databinding.FragmentWelcomeLandingPageBinding
import com.dradarel.userprofile.domain.views.WelcomeLandingPageView
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import com.dradarel.userprofile.ui.viewModels.UserProfileViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WelcomeLandingPageFragment : DataBindingFragment<FragmentWelcomeLandingPageBinding>(), WelcomeLandingPageView {

    private val userProfileViewModel: UserProfileViewModel by activityViewModels()
    val playerViewModel: PlayerViewModel by activityViewModels()


    override fun setup() {
        setClickListeners()
        // Initial profile completion depends on the selected user role
        when (playerViewModel.userRole.value) {
            "Parent" -> userProfileViewModel.setProgressPercentage(71)
            "Coach" -> userProfileViewModel.setProgressPercentage(55)
            "Player" -> userProfileViewModel.setProgressPercentage(37)
            else -> userProfileViewModel.setProgressPercentage(62)
        }
    }

    private fun setClickListeners() {
        binding.completeProfileButton.setOnClickListener {
            moveToEditProfile()
        }
        // Both this button and getStartedButton show the bottom navigation alongside navigating.
        binding.connectRadarButton.setOnClickListener {
            moveToConfirmSmartCoach()
            showBottomNav()
        }
        binding.getStartedButton.setOnClickListener {
            showBottomNav()
            moveToHomeTab()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Scoped to the view lifecycle, so collection pauses below STARTED and never touches
            // binding after the view is destroyed.
            userProfileViewModel.selectedPercentage.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect { percentage ->

                binding.determinateBar.progress = percentage
                binding.determinateBarText.text = "$percentage%"
                // Exactly 100 hides both views; any other value, for example 55, shows them with
                // the text "55%". The else branch is needed so the views reappear if the value
                // drops below 100 again.
                if (percentage == 100) {
                    binding.determinateBar.visibility = View.GONE
                    binding.determinateBarText.visibility = View.GONE

                } else {
                    binding.determinateBar.visibility = View.VISIBLE
                    binding.determinateBarText.visibility = View.VISIBLE
                }
            }
        }

        // The button and the icon lead to the same destination.
        binding.addPlayersButton.setOnClickListener {
            moveToPlayerManagement()
        }

        binding.addPlayersIcon.setOnClickListener {
            moveToPlayerManagement()
        }
    }

    override fun moveToHomeTab() {
        navi.navigateToFlow(HomeNavigationFlow.HomeTab)
    }

    override fun moveToConfirmSmartCoach() {
        navi.navigateToFlow(HomeNavigationFlow.ConfirmSmartCoach)
    }

    private fun moveToEditProfile() {
        // Each click creates a new sheet and shows it on the parent fragment manager under the tag
        // "bottomsheet".
        val bottomSheetFragment = EditProfileBottomSheetFragment()
        val fragmentManager = parentFragmentManager
        bottomSheetFragment.show(fragmentManager, "bottomsheet")
    }

    private fun moveToPlayerManagement() {
        navi.navigateToFlow(HomeNavigationFlow.ManagePlayers(false, null))
    }

    override fun getTypedBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentWelcomeLandingPageBinding {
        // Not attached to the container here, because the fragment framework adds the returned
        // view itself.
        return FragmentWelcomeLandingPageBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Clears the title on every resume.
        setTitle("")
    }
}
