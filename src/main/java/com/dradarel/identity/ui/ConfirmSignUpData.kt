/*
 * Groups email and password strings with the callback holder and the view-model holder.
 */
package com.dradarel.identity.ui

data class ConfirmSignUpData(
    val email: String,
    val password: String,
    val confirmSignUpActions: ConfirmSignUpActions,
    val confirmSignUpViewModelData: ConfirmSignUpViewModelData
)
