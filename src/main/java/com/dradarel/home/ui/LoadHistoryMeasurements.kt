/*
 * Asks the session view model to fetch measurements for the history session.
 */
package com.dradarel.home.ui

internal suspend fun BaseMeasurementCaptureFragment<*>.loadHistoryMeasurements() {
    sessionViewModel.getMeasurementsForHistorySession()
}
