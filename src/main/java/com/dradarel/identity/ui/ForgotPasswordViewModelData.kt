/*
 * Holds a ChangePasswordViewModel, the same view model type CreateNewPasswordViewModelData
 * carries.
 */
package com.dradarel.identity.ui

import com.dradarel.identity.ui.viewModels.ChangePasswordViewModel

data class ForgotPasswordViewModelData(
    val viewModel: ChangePasswordViewModel
) {
}
