/*
 * Holds one no-argument callback, stored in ConfirmSignUpData alongside the email and password.
 */
package com.dradarel.identity.ui

data class ConfirmSignUpActions(
    val onSignedIn: () -> Unit
)
