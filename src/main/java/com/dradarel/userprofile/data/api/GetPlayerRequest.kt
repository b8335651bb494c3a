/*
 * Query options for listing players; every field is optional and defaults to null.
 */
package com.dradarel.userprofile.data.api

data class GetPlayerRequest(
    var deleted: Boolean? = null,
    var limit: Int? = null,
    var skip: Int? = null,
    var sort: String? = null
)
