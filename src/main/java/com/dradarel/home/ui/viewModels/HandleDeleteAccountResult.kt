/*
 * Copies the status of a delete-account result into the view model's account-deletion state.
 */
package com.dradarel.home.ui.viewModels

import com.dradarel.data.network.Result
import okhttp3.ResponseBody

internal fun HomeViewModel.handleDeleteAccountResult(
    result: Result<ResponseBody>
) {
    _accountDelete.value = result.status
}
