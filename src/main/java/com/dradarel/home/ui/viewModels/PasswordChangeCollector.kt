/*
 * Maps each password change result to view model state: loading is switched on, then success,
 * error and expired-auth results set the success flag and clear loading.
 */
package com.dradarel.home.ui.viewModels

import com.dradarel.data.network.Result
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

// ─────────────────────────────────────────────────────────────
// PasswordChangeCollector
// ─────────────────────────────────────────────────────────────

internal class PasswordChangeCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<Result<ResponseBody?>> {
    override suspend fun emit(value: Result<ResponseBody?>) {
        viewModel.setLoadingChange(true)
        when (value.status) {
            Result.Status.SUCCESS -> {
                viewModel.setSuccessfulPasswordChange(true)
                viewModel.setLoadingChange(false)
            }

            Result.Status.ERROR -> {
                viewModel.setSuccessfulPasswordChange(false)
                viewModel.setLoadingChange(false)
            }

            // Handled the same as ERROR.
            Result.Status.EXPIRED_AUTH -> {
                viewModel.setSuccessfulPasswordChange(false)
                viewModel.setLoadingChange(false)
            }

            else -> {
                // Any other status clears the success flag to null and leaves loading on, as set
                // above; no setLoadingChange(false) here.
                viewModel.setSuccessfulPasswordChange(null)
            }
        }
    }
}
