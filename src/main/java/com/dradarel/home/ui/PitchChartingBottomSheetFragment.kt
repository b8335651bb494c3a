package com.dradarel.home.ui

import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import com.dradarel.data.network.Measurement
import com.dradarel.home.ui.composables.PitchChartingComposeable
import com.dradarel.home.ui.viewModels.SessionViewModel
import com.dradarel.home.ui.viewModels.SettingsViewModel
import com.dradarel.utils.ValidationUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PitchChartingBottomSheetFragment(val currentMeasurement: Measurement, val isPitchersView: Boolean) :
    Hilt_PitchChartingBottomSheetFragment() {
    /**
     * Activity-scoped view models share session and settings state with the host screen rather
     * than creating separate copies.
     */
    private val sessionViewModel: SessionViewModel by activityViewModels()
    private val settingsViewModel: SettingsViewModel by activityViewModels()

    @Composable
    override fun BuildCompose() {
        // The check runs during composition, so it repeats on every recomposition. Activities
        // without a pitch chart close the sheet, and the early return keeps the chart from
        // composing.
        if (!ValidationUtils.checkIfCurrentActivityHasPitchChart(currentMeasurement.activityId)) {
            dismiss()
            return
        }

        PitchChartingComposeable(
            currentMeasurement,
            isPitchersView,
            { dismiss() },
            sessionViewModel,
            settingsViewModel
        )
    }
}
