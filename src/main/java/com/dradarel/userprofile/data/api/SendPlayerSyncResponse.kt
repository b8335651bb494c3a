/*
 * Sync reply with an update timestamp string and an optional nested error record.
 */
package com.dradarel.userprofile.data.api

class SendPlayerSyncResponse {
    var updatedAt: String? = null
    var errors: Errors? = null

    class Errors {
        var playerId: String? = null
        var errorCode: Int? = null
        var message: String? = null
    }
}
