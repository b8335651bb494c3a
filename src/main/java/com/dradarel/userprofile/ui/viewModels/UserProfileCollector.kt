/*
 * Stores each emitted profile in the view model; a null profile or null role leaves the previous
 * role unchanged.
 */
package com.dradarel.userprofile.ui.viewModels

import com.dradarel.data.network.UserProfile
import kotlinx.coroutines.flow.FlowCollector

class UserProfileCollector(private val viewModel: PlayerViewModel) :
    FlowCollector<UserProfile?> {
    override suspend fun emit(value: UserProfile?) {
        viewModel._userProfile.value = value
        value?.role?.let { viewModel._userRole.value = it }
    }
}
