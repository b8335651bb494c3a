/*
 * Handles each profile emission by launching work on the fragment's view lifecycle scope, so emit
 * returns without waiting for it. That work loads settings for the user into two view models and
 * sends incomplete profiles to role selection, while a null profile does nothing.
 */
package com.dradarel.home.ui

import androidx.lifecycle.lifecycleScope
import com.dradarel.data.network.UserProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

public class UserProfileCollector (private val fragment:HomeTabFragment):FlowCollector<UserProfile?> {
    override suspend fun emit(value: UserProfile?) {
        val lifecycleOwner = fragment.viewLifecycleOwner

        lifecycleOwner.lifecycleScope.launch {
            if (value != null ) {
                lifecycleOwner.lifecycleScope.launch(Dispatchers.Main){
                    fragment.settingsViewModel.getSettingsForUser(value.userId)
                    fragment.playerVideModel.getSettingsForUser(value.userId)
                }
                // Profile without a sport: take the missing fields from the profile view model
                if (value.sportId == null) {
                    // These writes change homeViewModel's profile, not value, so the check below
                    // still sees the fields as they were emitted.
                    fragment.homeViewModel.userProfile.value?.sportId = fragment.userProfileViewModel.userProfile.value?.sportId
                    fragment.homeViewModel.userProfile.value?.role = fragment.userProfileViewModel.userProfile.value?.role
                    fragment.homeViewModel.userProfile.value?.levels = fragment.userProfileViewModel.userProfile.value?.levels
                    fragment.homeViewModel.userProfile.value?.hsGradYear = fragment.userProfileViewModel.userProfile.value?.hsGradYear
                }
                // Redirects when sportId, role or levels is null, or when a Player has no
                // hsGradYear, unless goToSelectRole is exactly false, so a null flag still
                // redirects. Example: role "Player", hsGradYear null and flag null leads to
                // moveToSelectRole.
                if ((value.sportId == null || value.role == null || value.levels == null || (value.role == "Player" && value.hsGradYear == null))&& (fragment.userProfileViewModel.goToSelectRole.value !=false)){
                    fragment.moveToSelectRole()
                }
            }
        }
    }
}
