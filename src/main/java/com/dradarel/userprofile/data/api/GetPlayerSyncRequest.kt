/*
 * Request body holding one required, non-null last-sync date.
 */
package com.dradarel.userprofile.data.api

import java.util.Date

data class GetPlayerSyncRequest(
    var lastSyncDate: Date
)
