/*
 * Wraps a HomeViewModel as a no-argument function that returns whatever its checkForEmailValidity
 * reports.
 */
package com.dradarel.home.ui.composables

import com.dradarel.home.ui.viewModels.HomeViewModel

private class CheckForEmailValidityReference(
    private val receiver: HomeViewModel
) : Function0<Boolean> {
    override fun invoke(): Boolean = receiver.checkForEmailValidity()
}
