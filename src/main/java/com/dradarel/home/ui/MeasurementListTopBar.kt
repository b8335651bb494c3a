/*
 * Builds the measurement list's top navigation bar as a composable object whose click callbacks
 * all forward to the owning BaseSpeedListCompose. The recording flag is a plain Boolean fixed per
 * instance. The session-details and selection flags are State values read inside invoke, so
 * changes to them recompose the bar.
 */
package com.dradarel.home.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.dradarel.home.R
import com.dradarel.ui.TopNavigationBar

internal class MeasurementListTopBar(
    private val activeRecording: Boolean,
    private val isPitchSessionDetails: State<Boolean>,
    private val selectionMode: State<Boolean>,
    private val fragment: BaseSpeedListCompose
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The top bar is hidden while a recording is in progress
        if (!activeRecording) {
            // Each lambda calls into the fragment only when it is clicked. The options sheet is
            // shown through the parent fragment manager under the tag filterSortSheet, so a lookup
            // by that tag can find it.
            TopNavigationBar(
                leftIcon = R.drawable.ic_back_nav_arrow,
                navigationOnClick = {
                    fragment.onBackPressed()
                },
                inSessionHistory = isPitchSessionDetails.value,
                optionsSelectVisible = true,
                multiSelectSelected = selectionMode.value,
                multiSelectVisible = true,
                multiSelectClick = {
                    fragment.historyViewModel.toggleMeasurementMultiselectEnabled()
                },
                optionsClick = {
                    SessionOptionsBottomSheet().show(
                        fragment.parentFragmentManager,
                        "filterSortSheet"
                    )
                },
                deleteClick = {
                    fragment.confirmDeleteMeasurements()
                },
                shareClick = {
                    fragment.shareMeasurements()
                },
                swapPlayerClick = {
                    fragment.playerSwap()
                },
                swapActivityClick = {
                    fragment.activitySwap()
                },
                shareVisibility = true
            )
        }
    }
}
