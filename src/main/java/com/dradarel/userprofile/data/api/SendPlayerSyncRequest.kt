/*
 * Updated and deleted player lists, both marked @Expose for Gson's expose-only serialization.
 */
package com.dradarel.userprofile.data.api

import com.google.gson.annotations.Expose
import com.dradarel.data.network.Player

data class SendPlayerSyncRequest(
        @Expose var updated: List<Player>? = null,
        @Expose var deleted: List<Player>? = null
)
