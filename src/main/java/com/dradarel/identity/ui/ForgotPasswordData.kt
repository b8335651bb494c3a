/*
 * Bundles the forgot-password callback with its view model holder in one value.
 */
package com.dradarel.identity.ui

data class ForgotPasswordData(
    val forgotPasswordActions: ForgotPasswordActions,
    val forgotPasswordViewModelData: ForgotPasswordViewModelData
) {
}
