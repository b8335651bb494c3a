package com.dradarel.home.ui

import com.dradarel.data.SettingsEntity
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref

// Stores the first emitted user settings into the given holder.
internal suspend fun BaseMeasurementCaptureComposeFragment.loadRandomDebugSpeed(settings: Ref.ObjectRef<SettingsEntity>) {
  // Suspends until the flow emits, and later settings changes are ignored.
  settings.element = settingsViewModel.userSettings.first()
}
