/*
 * Starts one coroutine in the given scope that reacts to each account-deletion status from the
 * fragment's home view model. collectLatest cancels the handling of a status if a newer status
 * arrives before that handling finishes.
 */
package com.dradarel.home.ui

import com.dradarel.data.network.Result
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.utils.ValidationUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Collects account deletion results: signs the user out on success, shows an error toast on failure.
 */
class AccountDeleteLauncher(private val fragment: AccountFragment) {
    operator fun invoke(scope: CoroutineScope) {
        scope.launch {
            fragment.homeViewModel.accountDelete.collectLatest { status ->
                if (status == Result.Status.SUCCESS) {
                    // On success, the session is signed out and the sign-in flow is opened before
                    // the deletion status is reset and the activity is finished.
                    fragment.signOutViewModel.signOutUser()
                    fragment.navi.navigateToFlow(HomeNavigationFlow.SignInFlow)
                    fragment.homeViewModel.resetAccountDelete()
                    // activity is null once the fragment is detached, and the safe call then skips
                    // finish.
                    fragment.activity?.finish()
                } else if (status == Result.Status.ERROR) {
                    // No toast is shown when the fragment has no context, and statuses other than
                    // SUCCESS and ERROR are ignored.
                    fragment.context?.let { context ->
                        ValidationUtils.toast(
                            context,
                            fragment.getString(com.dradarel.userprofile.R.string.delete_account_error)
                        )
                    }
                }
            }
        }
    }
}
