/*
 * Starts sibling coroutines on the receiver scope, each collecting one flow from the fragment's
 * view models and applying it to the fragment's views or actions. These flows carry capture state,
 * warnings, stop-and-save requests, errors, sessions and history data. collectLatest cancels a
 * handler still running when its flow emits again. One launch collects nothing and only makes a
 * single call on Dispatchers.IO. The collectors all stop when the receiver scope is cancelled.
 */
package com.dradarel.home.ui

import android.util.Log
import com.google.android.material.snackbar.Snackbar
import com.dradarel.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchCollects(fragment: BaseMeasurementCaptureComposeFragment) {
  launch {
    fragment.viewModel.captureState.collectLatest { state ->
      if (state.measurementCaptureState == MeasurementCaptureState.Started) {
        // Each Started emission advances the flipper by one view, so a repeated Started flips
        // again.
        fragment.binding.flipContent.showNext()
      }
    }
  }
  launch {
    fragment.viewModel.warningSignal.collectLatest {
      Snackbar.make(fragment.binding.root, R.string.measurement_noisy_warning, Utils.SNACKBAR_DURATION_MS_LONG).show()
    }
  }
  launch {
    fragment.viewModel.stopAndSaveMeasurement.collectLatest { stopAndSaveData ->
      val savedMeasurement = fragment.viewModel.saveMeasurement(stopAndSaveData.stopMeasurementData)
      // A null result skips the finish callback, but the stop sheet below is still offered.
      if (savedMeasurement != null) {
        // The callback is nullable, so when it is unset nobody is notified.
        fragment.onMeasurementCaptureFinished?.invoke(savedMeasurement.measurementIdLocal)
      }
      fragment.showStopMeasurementSheetIfNotShown(stopAndSaveData)
    }
  }
  launch {
    fragment.viewModel.error.collectLatest { error ->
      Log.e(Utils.TAG, "Got an error: ", error)
      when (error) {
        is MeasurementCaptureError.EmptyPingListError -> {
          Snackbar.make(fragment.binding.root, R.string.error_empty_ping_list, Utils.SNACKBAR_DURATION_MS_LONG).show()
        }
        is MeasurementCaptureError.GpsStatusErrors -> {
          // Disabled GPS takes precedence: permission is requested only when GPS is enabled and
          // permission is denied.
          if (error.isDisabled) {
            Snackbar.make(fragment.binding.root, R.string.measurement_capture_error_gps_disabled, Utils.SNACKBAR_DURATION_MS_LONG).show()
          }
          else {
            if (error.isPermissionDenied) {
              fragment.locationPermissionViewModel.requestLocationPermission(fragment::errorCaptureLauncher)
            }
          }
        }
        else -> {
          // Other errors are only logged here, though two of them are handled by the checks below.
          Unit
        }
      }
      // Kept apart from the when above, since DatabaseError and UserHasNoChannelsSelected reach
      // its else branch first.
      if (error is MeasurementCaptureError.DatabaseError) {
        Snackbar.make(fragment.binding.root, R.string.measurement_capture_db_error_snackbar, Utils.SNACKBAR_DURATION_MS_LONG).show()
      } else if (error is MeasurementCaptureError.UserHasNoChannelsSelected) {
        Snackbar.make(fragment.binding.root, R.string.measurement_capture_at_least_one_frequency_required, Utils.SNACKBAR_DURATION_MS_LONG).show()
      }
    }
  }
  launch {
    // The active session and its related sessions come from separate flows, and each is added to
    // the demarcation view when it emits.
    fragment.sessionViewModel.currentActiveSession.collectLatest { activeSession ->
      fragment.binding.measurementDemarcationView.addSession(activeSession)
    }
  }
  launch {
    fragment.sessionViewModel.currentActiveRelatedSessions.collectLatest { activeRelatedSessions ->
      fragment.binding.measurementDemarcationView.addSessions(activeRelatedSessions)
    }
  }
  launch {
    fragment.clearedSessionsViewModel.sessionToDisplay.collectLatest { sessionToDisplay ->
      if (sessionToDisplay != null) {
        Snackbar.make(fragment.binding.root, fragment.getString(R.string.base_capture_viewing_history, sessionToDisplay.created), Utils.SNACKBAR_DURATION_MS).show()
        fragment.sessionViewModel.setHistorySessionTimestamp(sessionToDisplay.created)
      }
      else {
        fragment.sessionViewModel.setHistorySessionTimestamp(null)
      }
    }
  }
  launch {
    fragment.sessionViewModel.currentHistorySession.collectLatest { historySession ->
      fragment.setupHistoryViewsFromHistorySession(historySession)
    }
  }
  // This is a one-time call on the IO dispatcher, not a collector.
  launch(Dispatchers.IO) {
    fragment.sessionViewModel.getMeasurementsForHistorySession()
  }
  launch {
    fragment.sessionViewModel.isClickOnHistoryPinForbidden.collectLatest { isForbidden ->
      fragment.binding.measurementIntervalLimiterView.onTapEnabled = !isForbidden
    }
  }
  // Collected on the scope's own dispatcher, so the view update runs there like the others.
  launch {
    fragment.sessionViewModel.historySessionMeasurementList.collectLatest { list ->
      Log.d(Utils.TAG, "Showing measured signal points ${list.size}")
      fragment.binding.measurementIntervalLimiterView.setMeasuredSignalPoints(list)
    }
  }
}
