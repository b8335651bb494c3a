/*
 * Calls ForgotPasswordService for password recovery and password change, each call wrapped in
 * getResponse with its own error message. Recovery works from the email address alone:
 * forgotPassword sends only the address, verifyForgotPasswordCode checks a numeric code for it,
 * and resetForgottenPassword sends address, code and new password together. None of these three
 * carries an auth token. setNewPassword instead needs the old password and a token.
 */
package com.dradarel.identity.domain.datasources

import com.dradarel.domain.datasource.BaseDataSource
import com.dradarel.identity.data.api.ForgotPasswordRequests
import com.dradarel.identity.data.api.ForgotPasswordService
import javax.inject.Inject

class ForgotPasswordDataSource @Inject constructor(val service: ForgotPasswordService) :
    BaseDataSource() {

    suspend fun forgotPassword(email: String) =
            getResponse({
                service.forgotPassword(ForgotPasswordRequests.ForgotPasswordRequest(email))
            }, "Error on forgot password"
            )

    suspend fun setNewPassword(oldPassword:String, newPassword: String, auth: String) =
        getResponse({
            // "Bearer " is prefixed here, so callers pass the bare token.
            service.setNewPassword("Bearer $auth", ForgotPasswordRequests.SetNewPasswordRequest(oldPassword, newPassword))
        }, "Setting new password"
        )

    suspend fun resetForgottenPassword(email:String,
                                       code: Int,
                                       newPassword: String) =
            getResponse({
                service.resetForgotPassword(
                    ForgotPasswordRequests.ResetForgotPasswordRequest(email, code, newPassword)
                    )
            }, "Error resetting forgotten password"
            )

    suspend fun verifyForgotPasswordCode(email:String,
                                         code: Int) =
            getResponse({
                service.verifyForgotPasswordCode(
                    ForgotPasswordRequests.VerifyForgotPasswordCodeRequest(email, code)
                    )
            }, "Error verifying forgotten password code"
            )
}
