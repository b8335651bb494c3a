/*
 * Carries an email and integer code, the same pair that
 * ConfirmEmailForgotPasswordActions.onValidCode receives, plus callback and view-model holders.
 */
package com.dradarel.identity.ui

data class CreateNewPasswordData(
    val email: String,
    val code: Int,
    val createNewPasswordActions: CreateNewPasswordActions,
    val createNewPasswordViewModelData: CreateNewPasswordViewModelData
)
