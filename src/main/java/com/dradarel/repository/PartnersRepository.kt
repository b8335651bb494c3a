/*
 * Declares partner operations for a user, each returning a Flow of Result carrying the raw
 * ResponseBody, so parsing is left to callers.
 */
package com.dradarel.repository

import com.dradarel.data.network.Result
import com.dradarel.data.network.User
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

interface PartnersRepository {
  suspend fun getAllPartners(user: User): Flow<Result<ResponseBody>>
  suspend fun authorize(user: User,
                        partnerId: String,
                        applicationId: String,
                        scopes: List<String>): Flow<Result<ResponseBody>>
  /**
   * Deauthorizing needs only the applicationId, not a partnerId.
   */
  suspend fun deauthorize(user: User,
                          applicationId: String): Flow<Result<ResponseBody>>
}
