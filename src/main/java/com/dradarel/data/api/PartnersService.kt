/*
 * Retrofit interface that lists partner applications and authorizes or deauthorizes one by sending
 * a PartnerAuthorize or PartnerDeauthorize body with PUT. Every call sends the Authorization
 * header and the JSON content-type header, and each returns the raw Response, leaving status
 * checks and body parsing to the caller.
 */
package com.dradarel.data.api

import com.dradarel.data.network.PartnerAuthorize
import com.dradarel.data.network.PartnerDeauthorize
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PUT

interface PartnersService {
    @Headers(BaseSyncService.CONTENT_JSON)
    @GET("/identity/v2/partners/applications")
    suspend fun getAllPartners(
        @Header(BaseSyncService.AUTH) authHeader: String,
    ): Response<ResponseBody>

    @Headers(BaseSyncService.CONTENT_JSON)
    @PUT("/identity/v2/partners/applications/authorize")
    suspend fun authorizePartner(
        @Header(BaseSyncService.AUTH) authHeader: String,
        @Body partnerAuthorize: PartnerAuthorize,
    ): Response<ResponseBody>

    @Headers(BaseSyncService.CONTENT_JSON)
    @PUT("/identity/v2/partners/applications/deauthorize")
    suspend fun deauthorizePartner(
        @Header(BaseSyncService.AUTH) authHeader: String,
        @Body partnerDeauthorize: PartnerDeauthorize,
    ): Response<ResponseBody>
}
