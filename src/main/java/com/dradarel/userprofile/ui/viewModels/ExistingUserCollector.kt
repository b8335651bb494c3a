/*
 * Mirrors each emitted user into the view model and reloads the default player when the user id
 * changes.
 */
package com.dradarel.userprofile.ui.viewModels

import com.dradarel.data.network.User
import kotlinx.coroutines.flow.FlowCollector

class ExistingUserCollector(private val viewModel: PlayerViewModel) :
    FlowCollector<User?> {
    override suspend fun emit(value: User?) {
        // Captured before the overwrite below so the comparison sees the old id.
        val previousUserId = viewModel._user.value?.userId
        viewModel._user.value = value

        // Reload the default player only when the signed-in user changes
        if (value?.userId != previousUserId) {
            viewModel.getDefaultPlayerFromId()
        }
    }
}
