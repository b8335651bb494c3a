/*
 * Suspends until userSettings emits once, then stores that first value in the shared reference for
 * the caller.
 */
package com.dradarel.home.ui

import com.dradarel.data.SettingsEntity
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref

internal suspend fun BaseMeasurementCaptureFragment<*>.readUserSettings(selectedUserSettingsModelRef: Ref.ObjectRef<SettingsEntity?>) {
    settingsViewModel.userSettings.first().also {
        selectedUserSettingsModelRef.element = it
    }
}
