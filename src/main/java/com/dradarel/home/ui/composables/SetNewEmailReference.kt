/*
 * Wraps a HomeViewModel as a one-string function forwarding its argument to setNewEmail.
 */
package com.dradarel.home.ui.composables

import com.dradarel.home.ui.viewModels.HomeViewModel

private class SetNewEmailReference(
    private val receiver: HomeViewModel
) : Function1<String, Unit> {
    override fun invoke(email: String) = receiver.setNewEmail(email)
}
