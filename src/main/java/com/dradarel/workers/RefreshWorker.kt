/*
 * A background job that exchanges a refresh token for new auth tokens and passes the outcome on as
 * output data. The token is read from input key "auth". On success the output holds the new access
 * token under "auth" and the user as JSON under "user", so a chained worker that reads "auth"
 * receives the fresh token. Every other outcome ends in failure.
 */
package com.dradarel.workers

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import com.google.gson.Gson
import com.dradarel.data.network.Result as NetworkResult
import com.dradarel.repository.SignInRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

class RefreshWorker (appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {
    /**
     * RefreshWorkerFactory assigns this right after construction; if the worker is created any
     * other way, doWork throws on first access.
     */
    @Inject
    lateinit var signInRepository: SignInRepository

    override suspend fun doWork(): ListenableWorker.Result = withContext(Dispatchers.IO) {
        Timber.tag("sync").i("refreshing tokens")

        // A missing key becomes an empty string rather than null, so the repository call still
        // receives a value.
        val refreshToken: String = inputData.getString("auth") ?: ""

        // Failure is the default, and only the success branch with a decoded user replaces it.
        var result = ListenableWorker.Result.failure()

        // Refresh the Auth Tokens
        val response = signInRepository.refreshToken(refreshToken)

        when (response.status) {
            NetworkResult.Status.SUCCESS -> {
                val user = response.data
                if (user == null) {
                    Timber.tag("sync").e("refresh succeeded but no user result was present or decodable")
                } else {
                    Timber.tag("sync").i("refresh succeeded")
                    // Generate the Output Data to share with the next Workers
                    val gson = Gson()
                    // The output Data is what WorkManager merges into the input of the workers
                    // chained after this one.
                    result = ListenableWorker.Result.success(
                        Data.Builder()
                            .putString("auth", user.access_token)
                            .putString("user", gson.toJson(user))
                            .build()
                    )
                }
            }
            // An expired token, like any other status, leaves failure in place; failure is not a
            // retry, so work chained after this one does not run.
            NetworkResult.Status.EXPIRED_AUTH -> Timber.tag("sync").w("refresh failed: token expired")
            else -> Timber.tag("sync").e("unexpected refresh status %s", response.status)
        }

        // Return the Final Result
        result
    }
}
