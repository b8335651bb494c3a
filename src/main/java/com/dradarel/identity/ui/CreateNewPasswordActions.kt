/*
 * Holds one no-argument callback, carried by CreateNewPasswordData as its actions field.
 */
package com.dradarel.identity.ui

data class CreateNewPasswordActions(
    val onPasswordReset: () -> Unit
)
