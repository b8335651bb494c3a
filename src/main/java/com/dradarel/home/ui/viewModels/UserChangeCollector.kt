/*
 * Publishes each signed-in user to the view model and, for a non-null user, flags an expired
 * refresh token, updates the device, follows the local profile, fetches the remote one and, on a
 * user change, syncs everything.
 */
package com.dradarel.home.ui.viewModels

import com.dradarel.data.network.User
import com.dradarel.workers.JWT
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import timber.log.Timber

// ─────────────────────────────────────────────────────────────
// UserChangeCollector
// anonymous FlowCollector that listens for user login/logout.
// ─────────────────────────────────────────────────────────────

internal class UserChangeCollector(
    private val viewModel: HomeViewModel,
    private val scope: CoroutineScope
) : FlowCollector<User?> {

    /**
     * Only the local profile collection is kept, so it can be cancelled on the next emission; the
     * other launches are not tracked.
     */
    private var profileJob: Job? = null

    override suspend fun emit(value: User?) {
        // Remember the previous user id so a full sync only runs when the user changes.
        val prevUserId = viewModel._user.value?.userId

        viewModel._user.emit(value)

        // Stops the previous user's profile stream before any new one starts; on a null user this
        // cancellation is the only cleanup done.
        profileJob?.cancel()

        if (value != null) {
            val jwt = JWT(value.refresh_token)

            if (jwt.isExpired()) {
                viewModel.setRefreshTokenExpired(true)
            }

            try {
                // Failures are logged and swallowed so profile loading and sync still run.
                viewModel.deviceAndSettingsRepository.updateUserDevice(user = value)
            } catch (e: Exception) {
                Timber.w(e, "updateUserDevice failed, continuing")
            }

            // local user profile
            profileJob = scope.launch(Dispatchers.IO) {
                viewModel.userProfileRepository.getExistingUserProfile(value.userId)
                    .collect {
                        viewModel._userProfile.emit(it)
                    }
            }

            // remote user profile
            scope.launch(Dispatchers.IO) {
                try {
                    viewModel.fetchUserProfile(user = value)
                } catch (e: Exception) {
                    Timber.w(e, "fetchUserProfile failed, relying on cached profile")
                }
            }

            // sync everything when the signed-in user differs from the previous one
            if (value.userId != prevUserId) {
                scope.launch(Dispatchers.IO) {
                    viewModel.syncer.syncAll(value)
                }
            }
        }
    }
}
