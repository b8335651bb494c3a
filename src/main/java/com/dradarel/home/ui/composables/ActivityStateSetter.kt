/*
 * Wraps a Compose state holder so callers can store the chosen activity, or null, by invoking it.
 */
package com.dradarel.home.ui.composables

import androidx.compose.runtime.MutableState
import com.dradarel.data.network.SportActivity

internal class ActivityStateSetter(private val activityState : MutableState<SportActivity?>)
{
    operator fun invoke(it: SportActivity?) {
        activityState.value = it
    }
}
