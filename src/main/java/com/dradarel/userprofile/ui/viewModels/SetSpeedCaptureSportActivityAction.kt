/*
 * Assigns an activity id to a session and saves it for the current user.
 */
package com.dradarel.userprofile.ui.viewModels

import com.dradarel.data.network.Session

internal suspend fun PlayerViewModel.setSpeedCaptureSportActivityAction(session: Session?, sportActivityId: String?) {
    // The id comes from the argument, then the selected activity, and otherwise stays as it is.
    session?.let { session ->
        session.activityId = sportActivityId ?: _selectedActivity.value?.activityId?.toString() ?: session.activityId
        user.value?.userId?.let { userId ->
            speedCaptureRepository.setSession(userId, session)
        }
    }
}
