package com.dradarel.identity.ui

/**
 * Generated equals compares this callback by reference, not by behaviour.
 */
data class ForgotPasswordActions(
    val onValidEmail: (String) -> Unit // for navigating to "your email entered successfully" page
) {
}
