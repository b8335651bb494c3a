/*
 * Bundles an email string with its callback holder and view-model holder.
 */
package com.dradarel.identity.ui

data class ConfirmEmailForgotPasswordData(
    val email: String,
    val confirmEmailActions: ConfirmEmailForgotPasswordActions,
    val confirmEmailViewModelData: ConfirmEmailForgotPasswordViewModelData
)
