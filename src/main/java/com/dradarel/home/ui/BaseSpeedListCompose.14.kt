package com.dradarel.home.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dradarel.home.R

abstract class BaseSpeedListCompose : BaseMeasurementCaptureComposeFragment() {

    // Content of the summary/details toggle button: its label, coloured secondary when both flags match.
    @Composable
    fun summaryDetailsToggleButton(showDetail: Boolean, isDetail: Boolean, button: RowScope) {
        // The label depends on showDetail alone; isDetail only affects the colour.
        val text = stringResource(if (showDetail) R.string.details else R.string.summary)
        val textColor = if (showDetail == isDetail) {
            MaterialTheme.colorScheme.secondary
        } else {
            // Any mismatch falls back to primary, whichever flag is true.
            MaterialTheme.colorScheme.primary
        }
        Text(
            text = text,
            color = textColor
        )
    }

}
