/*
 * Sends the two steps of an email change to ChangeEmailService: a request naming the old and new
 * address, then a verification adding a numeric code. Each call goes through getResponse with its
 * own error message.
 */
package com.dradarel.identity.domain.datasources

import com.dradarel.domain.datasource.BaseDataSource
import com.dradarel.identity.data.api.ChangeEmailRequests
import com.dradarel.identity.data.api.ChangeEmailService
import javax.inject.Inject

class ChangeEmailDataSource @Inject constructor(val service: ChangeEmailService) : BaseDataSource() {

    suspend fun changeEmail(oldEmail: String,
                            newEmail: String, auth: String) =
            getResponse(
                { service.updateEmail(auth,
                    ChangeEmailRequests.UpdateEmail(oldEmail, newEmail)
                )

                }, "Error Updating email"
            )

    /**
     * Repeats the old and new address alongside the code; auth goes to the service as given, with
     * no prefix added here.
     */
    suspend fun changeEmailVerify(oldEmail: String,
                            newEmail: String, code: Int, auth: String) =
        getResponse(
            { service.updateEmailVerify(auth,
                ChangeEmailRequests.UpdateEmailVerify(oldEmail, newEmail, code)
            )

            }, "Error confirming Email Change"
        )
}
