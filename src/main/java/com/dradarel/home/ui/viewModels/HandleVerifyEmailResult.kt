/*
 * Publishes the verify-email result status, then calls updateEmail only when verification
 * succeeded.
 */
package com.dradarel.home.ui.viewModels

import com.dradarel.data.network.Result
import okhttp3.ResponseBody

internal fun HomeViewModel.handleVerifyEmailResult(result: Result<ResponseBody>) {
    _confirmEmailUpdateResponse.value = result.status
    if (result.status == Result.Status.SUCCESS) updateEmail()
}
