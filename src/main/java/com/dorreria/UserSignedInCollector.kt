/*
 * Stores each emitted user in the view model's _user state, then asks the view model for the
 * previous devices flow.
 */
package com.dorreria

import com.dradarel.data.network.User
import kotlinx.coroutines.flow.FlowCollector

internal class UserSignedInCollector(
    private val viewModel: DradaRelSdkViewModel
) : FlowCollector<User> {
    override suspend fun emit(value: User) {
        viewModel._user.value = value
        viewModel.getPreviousDevicesFlow()
    }

}
