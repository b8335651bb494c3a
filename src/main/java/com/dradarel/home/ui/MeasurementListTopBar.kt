package com.dradarel.home.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.dradarel.home.R
import com.dradarel.ui.TopNavigationBar

/**
 * activeRecording is a plain Boolean fixed at construction, so starting or stopping a recording
 * needs a new instance. The State flags are read during composition and update the bar in place.
 */
internal class MeasurementListTopBar(
    private val activeRecording: Boolean,
    private val isPitchSessionDetails: State<Boolean>,
    private val selectionMode: State<Boolean>,
    private val fragment: BaseSpeedListFragment
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The top bar is hidden while a recording is in progress
        if (!activeRecording) {
            // Back shows only in pitch session details, and edit only in selection mode. The
            // options sheet goes on the parent fragment manager under the tag filterSortSheet.
            TopNavigationBar(
                title = R.drawable.ic_back_nav_arrow,
                onBack = {
                    fragment.onBackPressed()
                },
                showBack = isPitchSessionDetails.value,
                showBmp = true,
                showEdit = selectionMode.value,
                showOptions = true,
                onEdit = {
                    fragment.historyViewModel.toggleMeasurementMultiselectEnabled()
                },
                onOptions = {
                    SessionOptionsBottomSheet().show(
                        fragment.parentFragmentManager,
                        "filterSortSheet"
                    )
                },
                onDelete = {
                    fragment.confirmDeleteMeasurements()
                },
                onShare = {
                    fragment.shareMeasurements()
                },
                onPlayerSelection = {
                    fragment.playerSwap()
                },
                onActivitySelection = {
                    fragment.activitySwap()
                },
                showSearchNav = true
            )
        }
    }
}
