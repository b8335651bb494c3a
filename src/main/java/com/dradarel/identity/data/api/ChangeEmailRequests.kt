/*
 * Request bodies for the two-step email change: request a code, then verify it.
 */
package com.dradarel.identity.data.api

class ChangeEmailRequests {

    class UpdateEmail(
        val oldEmail: String,
        val newEmail: String
    )

    class UpdateEmailVerify(
        val oldEmail: String,
        val newEmail: String,
        val code: Int
    )
}
