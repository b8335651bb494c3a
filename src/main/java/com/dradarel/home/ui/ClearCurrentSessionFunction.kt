/*
 * Adapts SessionViewModel.clearCurrentSession into a no-argument function that can be passed as a
 * callback.
 */
package com.dradarel.home.ui

import com.dradarel.home.ui.viewModels.SessionViewModel

internal class ClearCurrentSessionFunction(
    private val receiver: SessionViewModel
) : Function0<Unit> {
    override operator fun invoke(): Unit {
        return receiver.clearCurrentSession()
    }
}
