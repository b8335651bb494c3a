/*
 * Wraps SportService calls for the sports list, one sport by id, and activities. Each method takes
 * a bare token, prefixes it with "Bearer ", and passes the deferred call to
 * BaseDataSource.getResponse with a default error message, which yields a Result.
 */
package com.dradarel.userprofile.domain.datasources

import com.dradarel.data.SportActivities
import com.dradarel.data.Sports
import com.dradarel.data.network.Result
import com.dradarel.data.network.Sport
import com.dradarel.domain.datasource.BaseDataSource
import com.dradarel.userprofile.data.api.SportService

import javax.inject.Inject

class SportsDataSource @Inject constructor(
    val service: SportService
) : BaseDataSource() {

    suspend fun getSports(
        auth: String
    ): Result<Sports> {
        // The lambda lets getResponse make the request itself. For example, auth "abc" becomes the
        // header "Bearer abc".
        return getResponse(
            request = { service.getSports("Bearer $auth" ) },
            defaultErrorMessage = "Error getting sports"
        )
    }

    suspend fun getSport(
        auth: String,
        sportId: String
    ): Result<Sport> {

        return getResponse(
            request = { service.getSport("Bearer $auth", sportId) },
            defaultErrorMessage = "Error getting sport"
        )
    }

    /**
     * The caller must pass the bare token, because the prefix is added here.
     */
    suspend fun getActivites(
        auth: String
    ): Result<SportActivities> {

        return getResponse(
            request = { service.getActivities("Bearer $auth") },
            defaultErrorMessage = "Error getting sport"
        )
    }
}
