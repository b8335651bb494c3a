/*
 * Runs a suspend Retrofit call and turns both its response and any thrown exception into a Result,
 * so subclasses only supply the request lambda and a fallback message.
 */
package com.dradarel.domain.datasource

import com.dradarel.data.network.Result
import java.net.ConnectException
import java.net.UnknownHostException
import retrofit2.Response

open class BaseDataSource {

    suspend fun <T> getResponse(
        request: suspend () -> Response<T>,
        defaultErrorMessage: String
    ): Result<T> {
        return try {
            val response = request()
            Result.handleCodes(response, defaultErrorMessage)
        } catch (e: Exception) {
            // Every caught exception becomes Result.error with null data, keeping the exception's
            // own message when it has one.
            when (e) {
                is UnknownHostException -> Result.error(e.message ?: "UnknownHost", null)
                is ConnectException -> Result.error(e.message ?: "No internet!", null)
                else -> Result.error(e.message ?: "Unknown exception!", null)
            }
        }
    }
}
