/*
 * Turns a raw access token into a Bearer Authorization header and passes the Retrofit call to
 * BaseDataSource.getResponse, which produces the Result.
 */
package com.dradarel.billing.domain.datasource

import com.dradarel.billing.api.BillingService
import com.dradarel.data.network.Result
import com.dradarel.domain.datasource.BaseDataSource
import javax.inject.Inject
import okhttp3.ResponseBody

class BillingDataSource @Inject constructor(
    val service: BillingService
) : BaseDataSource() {

    suspend fun recordPurchases(
        auth: String,
        purchase: com.dradarel.data.Purchase
    ): Result<ResponseBody> {
        // The request is passed as a lambda that has not run yet, so getResponse decides when it
        // executes.
        return getResponse(
            request = {
                service.recordPurchases(authHeader = "Bearer $auth", purchase)
            },
            defaultErrorMessage = "Error getting user profile"
        )
    }
}
