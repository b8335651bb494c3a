/*
 * Wraps a single User value in a result property.
 */
package com.dradarel.identity.data.api

import com.dradarel.data.network.User

class SignInResponse(
    val result: User
)
