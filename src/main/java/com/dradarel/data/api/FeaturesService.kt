/*
 * Retrofit interface that fetches a user's features; userId fills the {userId} path segment, and
 * the body comes back unparsed as a ResponseBody.
 */
package com.dradarel.data.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path

interface FeaturesService {
    @Headers(BaseSyncService.CONTENT_JSON)
    @GET("/identity/v2/users/{userId}/features")
    suspend fun getFeaturesForUser(
        @Header(BaseSyncService.AUTH) authHeader: String,
        @Path("userId") userId: String,
    ): Response<ResponseBody>
}
