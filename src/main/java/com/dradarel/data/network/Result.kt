/*
 * Wraps the outcome of a network call as a status plus optional data, error and message.
 * handleCodes turns a Retrofit Response into one of these, and the factory methods build each
 * status directly.
 */
package com.dradarel.data.network

import retrofit2.Response

data class Result<T>(
    val status: Status,
    val data: T?,
    val error: Error?,
    val message: String?
) {

    companion object {
        private val EXPIRED_AUTH = 401

        /**
         * A 401 maps to EXPIRED_AUTH. Any other failure carries the raw error-body text, or
         * defaultErrorMessage when there is no body.
         */
        fun <T> handleCodes(result: Response<T>, defaultErrorMessage: String): Result<T> {
            try {
                if (result.isSuccessful) return success(result.body())
                if (result.code() == EXPIRED_AUTH) return expiredAuth(result.body())
                return error(result.errorBody()?.string() ?: defaultErrorMessage, null)
            } catch (ignore: Throwable) {
                return error(defaultErrorMessage, null)
            }
        }

        fun <T> success(data: T?): Result<T> =
            Result(Status.SUCCESS, data, null, null)

        fun <T> error(message: String, error: Error?): Result<T> =
            Result(Status.ERROR, null, error, message)

        fun <T> loading(data: T? = null): Result<T> =
            Result(Status.LOADING, data, null, null)

        fun <T> expiredAuth(data: T? = null): Result<T> =
            Result(Status.EXPIRED_AUTH, data, null, null)
    }

    enum class Status { SUCCESS, ERROR, LOADING, EXPIRED_AUTH }
}
