/*
 * Starts a full sync for the given user through Syncer.syncAll, packaged as a function value.
 */
package com.dradarel.home.ui

import com.dradarel.data.network.User
import com.dradarel.workers.Syncer

internal class SyncAllAction(private val syncer: Syncer) : (User) -> Unit {
    override fun invoke(user: User) {
        syncer.syncAll(user)
    }

}
