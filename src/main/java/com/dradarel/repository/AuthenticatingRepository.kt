/*
 * Base class for repositories whose requests need an access token. A request runs first with the
 * user's current access token. Only when it reports EXPIRED_AUTH is the refresh token exchanged
 * through SignInRepository, and then the request runs once more with the new token.
 */
package com.dradarel.repository

import android.util.Log
import com.dradarel.data.network.Result
import com.dradarel.data.network.User
import javax.inject.Inject

open class AuthenticatingRepository @Inject constructor(
    private val signInRepository: SignInRepository
) {
    protected suspend fun <T : Any> getWithReauthorization(
        user: User,
        getResponse: suspend (accessToken: String) -> Result<T>,
    ) : Result<T> {
        val result = getResponse.invoke(user.access_token)


        return when (result.status) {
            Result.Status.EXPIRED_AUTH -> {
                // A failed refresh, or a successful one with no access token, yields
                // Result.expiredAuth(). The caller then sees the same status for any auth failure
                // that cannot be recovered.
                val refreshResult = signInRepository.refreshToken(user.refresh_token)

                when (refreshResult.status) {
                    Result.Status.SUCCESS -> {
                        val accessToken = refreshResult.data?.access_token

                        accessToken?.let {
                            Log.i("auth", "successful token refresh")

                            // The retry's result is returned as it is, even if it is EXPIRED_AUTH
                            // again; no second refresh is attempted.
                            getResponse.invoke(accessToken)
                        } ?: run {
                            Log.e("auth", "failed token refresh (access token is missing")

                            Result.expiredAuth()
                        }
                    }
                    else -> {
                        Log.e("auth", "failed token refresh")

                        Result.expiredAuth()
                    }
                }
            }

            else -> result
        }
    }
}
