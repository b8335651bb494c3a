/*
 * Shows one measurement in the pitch-charting composable as a bottom sheet, from either the
 * pitcher's view or the other view. The measurement and the view flag are read back from the
 * fragment arguments on each access. The two view models are shared with the host activity, so the
 * sheet works on the same session and settings state. If the measurement's activity has no pitch
 * chart, the sheet dismisses itself and does not draw.
 */
package com.dradarel.home.ui

import androidx.compose.runtime.Composable
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.dradarel.data.network.Measurement
import com.dradarel.home.ui.composables.PitchChartingComposeable
import com.dradarel.home.ui.viewModels.SessionViewModel
import com.dradarel.home.ui.viewModels.SettingsViewModel
import com.dradarel.utils.ValidationUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PitchChartingBottomSheetFragment() : Hilt_PitchChartingBottomSheetFragment() {
    /**
     * The measurement and the view go into the arguments, so a sheet the system recreates (after a
     * rotation, for one) gets them back.
     */
    constructor(currentMeasurement: Measurement, isPitchersView: Boolean) : this() {
        arguments = bundleOf("measurement" to currentMeasurement, "pitchers_view" to isPitchersView)
    }

    /**
     * This throws if the arguments are missing or hold no measurement, which is the case when only
     * the no-argument constructor ran.
     */
    val currentMeasurement: Measurement
        get() = BundleCompat.getParcelable(requireArguments(), "measurement", Measurement::class.java)!!
    val isPitchersView: Boolean get() = requireArguments().getBoolean("pitchers_view")

    private val sessionViewModel: SessionViewModel by activityViewModels()
    private val settingsViewModel: SettingsViewModel by activityViewModels()

    @Composable
    override fun BuildCompose() {
        // Returning right after dismiss() means the chart is never composed for an activity that
        // has no chart.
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
