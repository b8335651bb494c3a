/*
 * Adapts clearCurrentSession on the session view model into a no-argument function value.
 */
package com.dradarel.home.ui

import com.dradarel.home.ui.viewModels.SessionViewModel

class HistoryClearSessionRef(private val receiver:SessionViewModel):()-> Unit {
    override fun invoke() = receiver.clearCurrentSession()
}
