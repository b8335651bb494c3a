/*
 * Exposes HistoryFragment.confirmDeleteSessions as a no-argument function value.
 */
package com.dradarel.home.ui

internal class ConfirmDeleteSessionsAction(private val fragment: HistoryFragment) : () -> Unit {
    override fun invoke() {
        fragment.confirmDeleteSessions()
    }

}
