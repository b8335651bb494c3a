/*
 * Carries two no-argument callbacks, one for signing in, one for signing up.
 */
package com.dradarel.identity.ui

data class LandingPageActions(
    val onSignIn: () -> Unit,
    val onSignUp: () -> Unit
) {
}
