/*
 * Wraps the fragment's empty-list composable as lazy-list item content, passing the recording
 * flag, the units and the measurements state through unchanged; the wildcard State accepts any
 * state type.
 */
package com.dradarel.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class MeasurementListEmptyItem(
    private val fragment: BaseSpeedListFragment,
    private val activeRecording: Boolean,
    private val units: String,
    private val measurementsState: State<*>
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(
        receiver: LazyItemScope
    ) {
        fragment.EmptyMeasruementList(activeRecording, units, measurementsState)
    }
}
