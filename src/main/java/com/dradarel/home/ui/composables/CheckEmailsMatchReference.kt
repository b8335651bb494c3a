/*
 * Wraps a HomeViewModel as a no-argument function returning whatever its checkEmailsMatch reports.
 */
package com.dradarel.home.ui.composables

import com.dradarel.home.ui.viewModels.HomeViewModel

private class CheckEmailsMatchReference(
    private val receiver: HomeViewModel
) : Function0<Boolean> {
    override fun invoke(): Boolean = receiver.checkEmailsMatch()
}
