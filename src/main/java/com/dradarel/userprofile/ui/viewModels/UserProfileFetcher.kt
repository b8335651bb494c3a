/*
 * For each non-null user, loads that user's profile from the repository into the view model
 * through UserProfileCollector.
 */
package com.dradarel.userprofile.ui.viewModels

import com.dradarel.data.network.User
import kotlinx.coroutines.flow.FlowCollector

class UserProfileFetcher(private val viewModel: PlayerViewModel) :
    FlowCollector<User?> {
    override suspend fun emit(value: User?) {
        if (value != null) {
            val userLoginId = value.userId
            // This collect keeps emit suspended until the profile flow completes.
            viewModel.userProfileRepository.getExistingUserProfile(userLoginId)
                .collect(UserProfileCollector(viewModel))
        }
    }
}
