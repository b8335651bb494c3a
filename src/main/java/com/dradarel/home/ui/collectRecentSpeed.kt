/*
 * Keeps collecting recent speeds into a SpeedCollector for the fragment, and restarts the
 * collection after any failure for as long as the scope stays active.
 */
package com.dradarel.home.ui

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import timber.log.Timber

internal suspend fun CoroutineScope.collectRecentSpeed(fragment: BaseMeasurementCaptureComposeFragment) {
    while (isActive) {
        try {
            fragment.dradaRelSdkViewModel.recentSpeedFlow.collect(
                SpeedCollector(
                    fragment
                )
            )
        } catch (e: Throwable) {
            // Cancellation is rethrown so that the loop ends with the scope instead of retrying.
            if (e is CancellationException) throw e
            Timber.e(e, "BaseMeasurementCaptureComposeFragment speed consumer error, will retry")
            try {
                FirebaseCrashlytics.getInstance().recordException(e)
            } catch (_: Throwable) {
            }
            // Waits one second before collecting again, so repeated failures do not retry in a
            // tight loop.
            kotlinx.coroutines.delay(1_000)
        }
    }
}
