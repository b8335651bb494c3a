/*
 * Holds a user's session list and the time it was last synced; every field is reassignable.
 */
package com.dradarel.data

import com.dradarel.data.network.Session
import java.util.Date

data class Sessions(var sessions: List<Session>, var lastSyncedAt: Date, var userId: String)
