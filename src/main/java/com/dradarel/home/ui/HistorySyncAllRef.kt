/*
 * Wraps Syncer.syncAll for one user as a plain function value.
 */
package com.dradarel.home.ui

import com.dradarel.data.network.User
import com.dradarel.workers.Syncer

class HistorySyncAllRef(private val receiver:Syncer):(User)-> Unit {
    override fun invoke(p1: User) = receiver.syncAll(p1)
}
