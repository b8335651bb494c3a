/*
 * Generic sync download reply with a nullable updated list, a lastSyncedAt string and a
 * moreDataAvailable flag.
 */
package com.dradarel.data.api

class GetBaseSyncResponse<T>(
    var updated: List<T>? = null,
    var lastSyncedAt: String? = null,
    var moreDataAvailable: Boolean? = null,
)
