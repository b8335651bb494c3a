/*
 * Lists, authorizes and deauthorizes partner applications through PartnersService; each method
 * adds the Bearer prefix to the raw token and returns the raw response body as a Result via
 * getResponse.
 */
package com.dradarel.domain.datasource

import com.dradarel.data.api.PartnersService
import com.dradarel.data.network.PartnerAuthorize
import com.dradarel.data.network.PartnerDeauthorize
import com.dradarel.data.network.Result
import javax.inject.Inject
import okhttp3.ResponseBody

class PartnerDataSource @Inject constructor(
    val service: PartnersService
) : BaseDataSource() {

    suspend fun getAllPartners(
        auth: String
    ): Result<ResponseBody> {
        return getResponse(
            request = { service.getAllPartners("Bearer $auth") },
            defaultErrorMessage = "Error getting user profile"
        )
    }

    suspend fun authorize(
        auth: String,
        partnerId: String,
        applicationId: String,
        scopes: List<String>
    ): Result<ResponseBody> {
        // Partner id, application id and scopes are packed into one PartnerAuthorize body, built
        // inside the lambda so it is only created when getResponse runs the request.
        return getResponse(
            request = {
                service.authorizePartner(
                    "Bearer $auth",
                    PartnerAuthorize(partnerId, applicationId, scopes)
                )
            },
            defaultErrorMessage = "Error getting user profile"
        )
    }

    suspend fun deauthorize(
        auth: String,
        applicationId: String
    ): Result<ResponseBody> {
        // Deauthorizing needs only the application id, not the partner id.
        return getResponse(
            request = { service.deauthorizePartner("Bearer $auth", PartnerDeauthorize(applicationId)) },
            defaultErrorMessage = "Error getting user profile"
        )
    }
}
