/*
 * Declares a login action taking email and password, plus a flow of the signed-in user or null.
 */
package com.dradarel.identity.ui.useCases

import com.dradarel.data.network.User

import kotlinx.coroutines.flow.Flow

interface SignInUseCase {
    fun onLoginButtonPressed(
        emailInput: String, passwordInput: String
    )

    fun checkForSignedInUser(): Flow<User?>
}
