/*
 * Holds a callback that receives an email string and an integer code.
 */
package com.dradarel.identity.ui

data class ConfirmEmailForgotPasswordActions(
    val onValidCode: (email: String, code: Int) -> Unit
)
