/*
 * Bundles the sign-up callbacks with the holder for the sign-up view model, so both pass as one
 * value.
 */
package com.dradarel.identity.ui

data class SignUpData(
    val signUpActions: SignUpActions,
    val signUpViewModelData: SignUpViewModelData,
)
