package com.dradarel.home.ui.composables

/**
 * A data class that encapsulates various account-related actions.
 *
 * @property popBackStack A lambda function to pop the back stack.
 * @property moveToPasswordChange A lambda function to move to the password change screen.
 * @property moveToEmailChange A lambda function to move to the email change screen.
 * @property dialog A lambda function to display a dialog from two strings and a callback.
 */
data class AccountActions(
    val popBackStack: () -> Unit,
    val moveToPasswordChange: () -> Unit,
    val moveToEmailChange: () -> Unit,
    val dialog: (String, String, () -> Unit) -> Unit
)
