/*
 * Lets callers store the current session, or null, in a Compose state holder by invoking the
 * object.
 */
package com.dradarel.home.ui.composables

import androidx.compose.runtime.MutableState
import com.dradarel.data.network.Session

internal class SessionStateSetter(private val sessionState : MutableState<Session?>) {

    operator fun invoke(it: Session?) {
        sessionState.value = it
    }

}
