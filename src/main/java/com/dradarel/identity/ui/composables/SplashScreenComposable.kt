/*
 * Waits on the sign-in view model's signed-in-user flow and calls one of two navigation actions,
 * depending on whether an emitted user is null; its own UI is an empty themed body.
 */
package com.dradarel.identity.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.dradarel.identity.ui.SplashData
import com.dradarel.ui.OurAppTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

@Composable
fun SplashScreenComposable(splashData: SplashData) {

    val signInViewModel = splashData.splashViewModelData.signInViewModel

    val onUserSignedIn = splashData.splashActions.onUserSignedIn
    val onNoUser = splashData.splashActions.onNoUser

    // Keyed on Unit, so the collection starts once on entering composition and is cancelled when
    // the composable leaves.
    LaunchedEffect(Unit) {
        withContext(Dispatchers.IO) {
            // Each new emission cancels unfinished handling of the previous one, and every
            // emission can navigate again.
            signInViewModel.checkForSignedInUser().collectLatest { firebaseUser ->
                // navigation callbacks run on the main thread
                withContext(Dispatchers.Main) {
                    if (firebaseUser != null) {
                        onUserSignedIn.invoke()
                    } else {
                        onNoUser.invoke()
                    }
                }
            }
        }
    }

    OurAppTheme {

    }
}
