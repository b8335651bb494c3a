/*
 * Holds two splash callbacks: one for a signed-in user and one for when there is no user.
 */
package com.dradarel.identity.ui

data class SplashActions(
    val onUserSignedIn: () -> Unit,
    val onNoUser: () -> Unit,
)
