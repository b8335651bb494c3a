/*
 * Nested classes carry the fields for each identity call: names, email and password for signup,
 * email with a numeric code to confirm, and email alone to resend the code.
 */
package com.dradarel.identity.data.api

/**
 * Request bodies for the signup, its confirmation and the code resend.
 */
class SignUpRequests {

    class SignupRequest(
        val firstName: String,
        val lastName: String,
        val email: String,
        val password: String
    )

    class ConfirmSignUpRequest(
        val email: String,
        val code: Int
    )

    class ResendCode(
        val email: String
    )
}
