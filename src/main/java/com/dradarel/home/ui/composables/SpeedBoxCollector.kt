/*
 * Collects integer speed readings and, once settings are present, turns each positive in-range
 * reading into display text. The text and the animation job live in shared Compose state, so each
 * accepted reading overwrites the text and replaces the previous job, leaving only the newest
 * animation running.
 */
package com.dradarel.home.ui.composables

import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.dradarel.data.SettingsEntity
import com.dradarel.utils.ValidationUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Shows each valid speed reading and restarts its fade-in/fade-out animation.
internal class SpeedBoxCollector(
    private val scope: CoroutineScope,
    private val currentSettingsDelegate: State<SettingsEntity?>,
    private val speedTextDelegate: MutableState<String>,
    private val currentJobDelegate: MutableState<Job?>,
    private val alpha: Animatable<Float, AnimationVector1D>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val currentSettings = currentSettingsDelegate.value
        // Readings that arrive before settings load are dropped, not held for later.
        if (currentSettings == null)
            return
        if (value > 0 && ValidationUtils.isSpeedInRange(currentSettings, value.toFloat())) {
            val checkedSpeed = ValidationUtils.checkAndConvertSpeed(value, currentSettings)
            speedTextDelegate.value = checkedSpeed.toString()
            // Cancelling the previous job first keeps two coroutines from driving the same alpha
            // at once.
            val job = currentJobDelegate.value
            job?.cancel()
            currentJobDelegate.value = scope.launch {
                try {
                    // The sequence lasts about 2000 ms: snap to invisible, 500 ms fade in, 500 ms
                    // hold, 1000 ms fade out.
                    alpha.snapTo(0f)
                    alpha.animateTo(1f, tween(500))
                    delay(500)
                    alpha.animateTo(0f, tween(1000))
                } catch (e: CancellationException) {
                    Log.e("SpeedBox", e.toString())
                }
            }
        }
    }
}
