/*
 * Lays out, inside a lazy list item, the pitch charting panel for one measurement: header, speed,
 * pitch type list, plate orientation, zone picker, orientation visual and legend. The header gets
 * the current values of the shared selection states, while the pitch type, orientation and zone
 * composables get the state holders themselves. Pitch location and chart display updates reach the
 * session view model through remembered function references.
 */
package com.dradarel.home.ui.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.dradarel.data.network.KeyValuePair
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.PitchChart
import com.dradarel.data.network.PitchChartShow
import com.dradarel.home.ui.viewModels.SessionViewModel

class PitchChartingItemContent(
    private val dismiss: () -> Unit,
    private val saveEnabled: Boolean,
    private val sessionViewModel: SessionViewModel,
    private val measurement: Measurement,
    private val selectedZone: MutableState<Int?>,
    private val selectedPitchType: MutableState<String?>,
    private val isPitchersView: MutableState<Boolean>,
    private val units: MutableState<String?>,
    private val sportNames: MutableState<KeyValuePair?>
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        // Remembering keyed on the view model keeps the same function reference across
        // recompositions and replaces it only when the view model changes.
        val onPitchLocationUpdated: (Measurement, PitchChart) -> Unit = remember(sessionViewModel) {
            sessionViewModel::updateMeasurementPitchLocation
        }
        val onPitchChartShowUpdated: (Measurement, PitchChartShow) -> Unit =
            remember(
                sessionViewModel
            ) {
                sessionViewModel::updateMeasurementPitchChartShow
        }
        PitchChartHeader(
            dismiss,
            saveEnabled,
            onPitchLocationUpdated,
            measurement,
            selectedZone.value,
            selectedPitchType.value,
            isPitchersView.value,
            onPitchChartShowUpdated
        )

        Speed(
            measurement,
            units.value
        )

        // When no sport name is selected, null is passed.
        PitchTypes(
            sportNames.value?.value,
            selectedPitchType,
            dismiss
        )

        HomePlateOrientation(
            isPitchersView,
            true
        )

        PitchLocation(
            selectedZone,
            true,
            isPitchersView
        )

        HomePlateOrientationVisual(
            isPitchersView,
        )

        LocationLegend()
    }
}
