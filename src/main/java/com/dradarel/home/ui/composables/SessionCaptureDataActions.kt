/*
 * Groups the callbacks that session capture composables invoke for navigation, recording toggles,
 * opening screens and acting on measurements, so one value carries every handler.
 */
package com.dradarel.home.ui.composables

import com.dradarel.data.network.Measurement
import com.dradarel.navigation.NavigationFlow

data class SessionCaptureDataActions(
    val navi: (NavigationFlow) -> Unit,
    val endSessionPressed: () -> Unit,
    val recordingSwitch: () -> Unit,
    val constantOnSwitch: () -> Unit,
    val debugSpeed: () -> Unit,
    val openPitchChart: (measurement: Measurement, isPitchEnabled: Boolean) -> Unit,
    val openSettings: () -> Unit,
    val openPlayers: () -> Unit,
    val openActivity: () -> Unit,
    val onMeasurementOptions: (Measurement) -> Unit = {},
    val deleteMeasurement: (List<Measurement>) -> Unit = {},
)
