/*
 * Declares one sign-up action that gets a lifecycle owner and a context from its caller.
 */
package com.dradarel.identity.ui.useCases

import android.content.Context

import androidx.lifecycle.LifecycleOwner

interface SignUpUseCase {
    fun onSignUpButtonPressed(
        lifecycleOwner: LifecycleOwner, context: Context
    )
}
