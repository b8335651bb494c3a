/*
 * Copies a chosen measurement and its pitch chart fields into shared Compose state holders, so
 * whatever reads those holders shows the new selection.
 */
package com.dradarel.home.ui.composables

import androidx.compose.runtime.MutableState
import com.dradarel.data.PitchChartActivities
import com.dradarel.data.network.KeyValuePair
import com.dradarel.data.network.Measurement

class MeasurementSelectionHandler(
    private val measurements: MutableState<Measurement?>,
    private val sportNames: MutableState<KeyValuePair?>,
    private val selectedPitchType: MutableState<String?>,
    private val selectedZone: MutableState<Int?>,
    private val isPitchersView: MutableState<Boolean>
) {

    suspend operator fun invoke(measurement: Measurement?) {
        measurements.value = measurement
        // The sport name becomes the activity whose key equals the measurement's activity id, or
        // null when nothing matches or the measurement is null.
        sportNames.value = PitchChartActivities().activities.firstOrNull {
            it.key == measurement?.activityId
        }
        val pitchChart = measurement?.pitchChart
        selectedPitchType.value = pitchChart?.type
        selectedZone.value = pitchChart?.zone
        // Without a pitch chart, this falls back to false.
        isPitchersView.value = pitchChart?.isPitcherView ?: false
    }
}
