/*
 * Maps each drawable id from the view model's battery icon flow onto the battery image; collecting
 * suspends the caller until that flow ends.
 */
package com.dradarel.home.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dradarel.home.R
import kotlinx.coroutines.flow.FlowCollector

class BatteryIconCollector(
    private val batteryCharge: ImageView?,
    private val notConnected: TextView?
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        batteryCharge?.setImageResource(value)
        // Only the warning drawable shows the not-connected label; any other id hides it.
        notConnected?.visibility = when (value) {
            R.drawable.ic_warning -> View.VISIBLE
            else -> View.GONE
        }
    }
}

suspend fun VideoRecorderFragment.collectBatteryIcon(batteryCharge: ImageView?, notConnected: TextView?) {
    dradaRelViewModel.batteryIcon.collect(BatteryIconCollector(batteryCharge, notConnected))
}
