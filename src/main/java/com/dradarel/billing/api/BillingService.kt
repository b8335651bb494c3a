/*
 * Declares the Retrofit call that posts a single purchase as a JSON body, with the caller
 * supplying the complete Authorization header value.
 */
package com.dradarel.billing.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface BillingService {

    @POST(PATH)
    @Headers("Content-Type: application/json")
    suspend fun recordPurchases(
        @Header("Authorization") authHeader: String,
        @Body purchase: com.dradarel.data.Purchase
    ): Response<ResponseBody>


    companion object {
        // The leading slash makes Retrofit resolve this against the host of the base URL.
        const val PATH = "/identity/v2/purchases"
    }
}
