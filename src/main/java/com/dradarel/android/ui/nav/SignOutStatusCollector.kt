/*
 * Collects sign-out statuses. Only SUCCESS triggers any action, and every other status is ignored.
 */
package com.dradarel.android.ui.nav

import com.dradarel.data.network.Result
import com.dradarel.home.ui.viewModels.HomeViewModel
import com.dradarel.identity.ui.viewModels.SignOutViewModel
import com.dradarel.navigation.ComposeNavigator
import com.dradarel.navigation.HomeNavigationFlow
import kotlinx.coroutines.flow.FlowCollector

internal class SignOutStatusCollector(
    private val signOutViewModel: SignOutViewModel,
    private val navigator: ComposeNavigator,
    private val homeViewModel: HomeViewModel,
) :
    FlowCollector<Result.Status> {
    override suspend fun emit(value: Result.Status) {
        // On success, the user is signed out, navigation moves to the sign-in flow, and the
        // account-deletion state is reset. A repeated SUCCESS repeats all three steps.
        if (value == Result.Status.SUCCESS) {
            signOutViewModel.signOutUser()
            navigator.navigateToFlow(HomeNavigationFlow.SignInFlow)
            homeViewModel.resetAccountDelete()

        }
    }
}
