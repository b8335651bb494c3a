/*
 * Request bodies for password recovery by emailed code, plus changing a known password; codes are
 * sent as integers.
 */
package com.dradarel.identity.data.api

class ForgotPasswordRequests {

    class ForgotPasswordRequest(
        val email: String
    )

    class VerifyForgotPasswordCodeRequest(val email: String, val code: Int)

    class ResetForgotPasswordRequest(
        val email: String,
        val code: Int,
        val password: String
    )

    class SetNewPasswordRequest(
        val oldPassword: String,
        val newPassword: String
    )
}
