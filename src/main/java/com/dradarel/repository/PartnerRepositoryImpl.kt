/*
 * Exposes partner listing, authorization and deauthorization for a user as cold Flows. Each method
 * builds a flow that, once collected, emits exactly one Result: the value returned by the
 * inherited getWithReauthorization when it is given the user and a lambda that calls
 * PartnerDataSource. Whatever that lambda receives is passed unchanged as the data source's first
 * argument. No request starts until a collector subscribes, and each new collection repeats it.
 */
package com.dradarel.repository

import com.dradarel.data.network.Result
import com.dradarel.data.network.User
import com.dradarel.domain.datasource.PartnerDataSource
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody

@Singleton
class PartnerRepositoryImpl @Inject constructor(
    val datasource: PartnerDataSource,
    val signInRepository: SignInRepository
) : AuthenticatingRepository(
    signInRepository = signInRepository
), PartnersRepository {

    override suspend fun getAllPartners(user: User): Flow<Result<ResponseBody>> {
        return flow {
            emit(
                getWithReauthorization(
                    user = user
                ) {
                    datasource.getAllPartners(it)
                }
            )
        }
    }

    override suspend fun authorize(
        user: User, partnerId: String,
        applicationId: String,
        scopes: List<String>
    ): Flow<Result<ResponseBody>> {
        return flow {
            emit(
                getWithReauthorization(
                    user = user
                ) {
                    // partnerId, applicationId and scopes are forwarded in the same order, without
                    // validation.
                    datasource.authorize(it, partnerId, applicationId, scopes)
                }
            )
        }
    }

    override suspend fun deauthorize(
        user: User,
        applicationId: String
    ): Flow<Result<ResponseBody>> {
        return flow {
            emit(
                getWithReauthorization(
                    user = user
                ) {
                    datasource.deauthorize(it, applicationId)
                }
            )
        }
    }
}
