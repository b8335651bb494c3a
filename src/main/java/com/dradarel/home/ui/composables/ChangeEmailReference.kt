/*
 * Wraps a HomeViewModel as a no-argument callback that runs its changeEmail.
 */
package com.dradarel.home.ui.composables

import com.dradarel.home.ui.viewModels.HomeViewModel

private class ChangeEmailReference(
    private val receiver: HomeViewModel
) : Function0<Unit> {
    override fun invoke() = receiver.changeEmail()
}
