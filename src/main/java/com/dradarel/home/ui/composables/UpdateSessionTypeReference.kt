package com.dradarel.home.ui.composables

import com.dradarel.data.SessionType
import com.dradarel.home.ui.viewModels.SettingsViewModel

/**
 * Wraps a SettingsViewModel as a one-argument function that forwards each given SessionType to
 * updateSessionType.
 */
private class UpdateSessionTypeReference(
    private val receiver: SettingsViewModel
) : Function1<SessionType, Unit> {
    override fun invoke(sessionType: SessionType) = receiver.updateSessionType(sessionType)
}
