/*
 * Publishes an email change's status to the view model and, on success only, updates the profile
 * email through it.
 */
package com.dradarel.home.ui.viewModels

import com.dradarel.data.network.Result
import okhttp3.ResponseBody

// ─────────────────────────────────────────────────────────────
// ChangeEmailResultHandler
// handles the result of changeEmail().
// ─────────────────────────────────────────────────────────────

internal class ChangeEmailResultHandler(
    private val viewModel: HomeViewModel
) {
    suspend operator fun invoke(result: Result<ResponseBody?>) {
        // Set before the success check, so observers see every status, failures included.
        viewModel._emailUpdateResponse.value = result.status
        if (result.status == Result.Status.SUCCESS) {
            viewModel.updateUserprofileEmail()
        }
    }
}
