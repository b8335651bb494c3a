/*
 * Exposes HistoryFragment.shareSessions as a no-argument function value for callers.
 */
package com.dradarel.home.ui

internal class ShareSessionsAction(private val fragment: HistoryFragment) : () -> Unit {
    override fun invoke() {
        fragment.shareSessions()
    }

}
