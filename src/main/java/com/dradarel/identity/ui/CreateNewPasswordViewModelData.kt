/*
 * Holds one ChangePasswordViewModel so it can be passed as a single value.
 */
package com.dradarel.identity.ui

import com.dradarel.identity.ui.viewModels.ChangePasswordViewModel

data class CreateNewPasswordViewModelData(
    val viewModel: ChangePasswordViewModel
) {
}
