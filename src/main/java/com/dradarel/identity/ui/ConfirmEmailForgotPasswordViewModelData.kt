/*
 * Wraps a single ChangePasswordViewModel so it can be passed as one value.
 */
package com.dradarel.identity.ui

import com.dradarel.identity.ui.viewModels.ChangePasswordViewModel

data class ConfirmEmailForgotPasswordViewModelData(
    val viewModel: ChangePasswordViewModel
)
