/*
 * Wraps a HomeViewModel as a one-string function forwarding its argument unchanged to
 * setConfirmEmail.
 */
package com.dradarel.home.ui.composables

import com.dradarel.home.ui.viewModels.HomeViewModel

private class SetConfirmEmailReference(
    private val receiver: HomeViewModel
) : Function1<String, Unit> {
    override fun invoke(confirm: String) = receiver.setConfirmEmail(confirm)
}
