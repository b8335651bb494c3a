package com.dradarel.identity.domain.repository

import com.dradarel.data.network.Result
import com.dradarel.data.network.User
import com.dradarel.identity.domain.datasources.SignInDataSource
import com.dradarel.repository.SignInRepository
import com.dradarel.room.UserDao
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody

/**
 * SignInRepositoryImpl.kt
 * A repository implementation class which uses the SignInDataSource for user related network information
 **/
@Singleton
class SignInRepositoryImpl @Inject constructor(
    private val signInDataSource: SignInDataSource,
    private val userDao: UserDao
): SignInRepository {

    override suspend fun signIn(email: String, password: String): Flow<Result<User>> {

        // Cold flow: nothing is sent until it is collected, and each collection signs in again.
        return flow {
            // Call the signIn data source
            val result = signInDataSource.signIn(email, password)

            // If we get a success from the API we will insert the User object returned into the DB
            if (result.status == Result.Status.SUCCESS) {
                // A success without data leaves the stored user untouched.
                result.data?.let {
                    // Delete other users, only one local user is kept
                    userDao.deleteAll()
                    // Insert new user into db
                    userDao.upsert(it)
                }
            }
            // Emitted after the database write, so a collector that sees success can already read
            // the new user. Failures are emitted too.
            emit(result)

        }.flowOn(Dispatchers.IO)
    }

    /**
     * Retrieves any saved User object.
     *
     * @return A Flow<User>.
     */
    override fun getExistingUser(): Flow<User?> {
        // Use the returned user
        return userDao.getUserFlow().flowOn(Dispatchers.IO)
    }

    /**
     * Retrieves currently saved user object, returns null if user is not found.
     */
    override fun getExistingUserNow(): User? {
        // Use the returned user
        return userDao.getUser()
    }

    // Removes all saved users from the local db
    override suspend fun signOutExistingUser(): Flow<Boolean> {
        return flow {
            userDao.deleteAll()
            // Always true once deleteAll returns. If it throws, nothing is emitted.
            emit(true)
        }.flowOn(Dispatchers.IO)

    }

    /**
     * Refreshes the user's token.
     */
    override suspend fun refreshToken(refreshToken: String): Result<User> {
        // Call the signIn data source
        val result = signInDataSource.refreshSignIn(refreshToken)

        // If we get a success from the API we will insert the User object returned into the DB
        if (result.status == Result.Status.SUCCESS) {
            // Unlike signIn, other stored users are not deleted first. The row is only upserted.
            result.data?.let {
                // Insert new user into db
                withContext(Dispatchers.IO) {
                    userDao.upsert(it)
                }
            }
        }
        return result
    }

    override suspend fun deleteAccount(refreshToken: String, userId: String): Flow<Result<ResponseBody>> {
        return flow {
            // The locally stored user is not removed here.
            emit(signInDataSource.deleteUser(refreshToken, userId))
        }.flowOn(Dispatchers.IO)
    }

}
