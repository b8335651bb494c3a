/*
 * Sends the three sign-up calls (register, confirm with a numeric code, resend the code) through
 * the inherited getResponse and returns each outcome as a Result wrapping the raw response body.
 * Every method builds its request object, passes the service call as a lambda, and supplies a
 * fallback error message.
 */
package com.dradarel.identity.domain.datasources

import com.dradarel.data.network.Result
import com.dradarel.domain.datasource.BaseDataSource
import com.dradarel.identity.data.api.SignUpRequests
import com.dradarel.identity.data.api.SignUpService
import okhttp3.ResponseBody
import javax.inject.Inject

class SignUpDataSource @Inject constructor(
    val service: SignUpService
) : BaseDataSource() {

    /**
     * The four fields go into a SignupRequest. The service call sits inside a lambda, so it runs
     * only when getResponse invokes it.
     */
    suspend fun signUp(
        firstName: String,
        lastName: String,
        email: String,
        password: String
    ): Result<ResponseBody> {
        return getResponse(
            request = {
                service.signUp(
                    SignUpRequests.SignupRequest(
                        firstName = firstName,
                        lastName = lastName,
                        email = email,
                        password = password
                    )
                )
            },
            defaultErrorMessage = "Error Signing Up com.dradarel.signIn.data.User"
        )
    }

    /**
     * Pairs the email with the code the user received, in a ConfirmSignUpRequest.
     */
    suspend fun confirmSignUp(email: String, code: Int): Result<ResponseBody> {
        return getResponse(
            request = {
                service.confirmSignUp(
                    SignUpRequests.ConfirmSignUpRequest(
                        email = email,
                        code = code
                    )
                )
            },
            defaultErrorMessage = "Error confirming Sign Up"
        )
    }

    /**
     * Needs only the email. It reuses the same fallback message text as confirmSignUp.
     */
    suspend fun resendCode(email: String): Result<ResponseBody> {
        return getResponse(
            request = {
                service.resendCode(
                    SignUpRequests.ResendCode(
                        email = email
                    )
                )
            },
            defaultErrorMessage = "Error confirming Sign Up"
        )
    }

}
