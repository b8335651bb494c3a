/*
 * Signs users in and deletes accounts through SignInService, wrapping each call in getResponse.
 * signIn and refreshSignIn pass a grant type string ("password" or "refresh_token") with the
 * credentials, and deleteUser sends the refresh token as a Bearer value with the user id.
 */
package com.dradarel.identity.domain.datasources

import com.dradarel.domain.datasource.BaseDataSource
import com.dradarel.identity.data.api.SignInService
import javax.inject.Inject

class SignInDataSource @Inject constructor(val service: SignInService) : BaseDataSource() {


    suspend fun signIn(email: String, password: String) =
        getResponse(
            { service.signInUser("password", email, password) }, "Error Signing com.dradarel.signIn.data.User in"
        )

    suspend fun refreshSignIn(refreshToken: String) =
        getResponse(
            { service.refreshUser("refresh_token", refreshToken) }, "Error Signing com.dradarel.signIn.data.User in"
        )

    suspend fun deleteUser(refreshToken: String, userId:String) = getResponse(
        { service.deleteAccount("Bearer $refreshToken",userId) }, "Error getting user profile"
    )

}
