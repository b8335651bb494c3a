/*
 * Holds the query and header names shared by the Retrofit service interfaces.
 */
package com.dradarel.data.api

interface BaseSyncService {
    companion object {
        const val LAST_SYNC = "lastSyncDate"
        const val AUTH = "Authorization"
        const val CONTENT_JSON = "Content-Type: application/json"
    }
}
