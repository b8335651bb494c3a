/*
 * Reply to a sync upload, carrying optional per-entity errors, each with a code and message, plus
 * an updatedAt string.
 */
package com.dradarel.data.api

class BaseSendSyncResponse {
    var errors: List<Errors>? = null
    var updatedAt: String? = null

    class Errors {
        var id: String? = null
        var errorCode: Int? = null
        var message: String? = null
    }
}
