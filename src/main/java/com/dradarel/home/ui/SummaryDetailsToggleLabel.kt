/*
 * Shows a Row label reading details or summary, coloured by whether the details flag equals
 * isPitchingDetails.
 */
package com.dradarel.home.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dradarel.home.R

class SummaryDetailsToggleLabel(
    private val details: Boolean,
    private val isPitchingDetails: Boolean
) {
    /**
     * The label uses the secondary colour when both flags match, for example when both are true or
     * both are false. Otherwise it uses the primary colour.
     */
    @Composable
    operator fun RowScope.invoke() = Text(
        text = stringResource(if (details) R.string.details else R.string.summary),
        color = if (details == isPitchingDetails)
            MaterialTheme.colorScheme.secondary else MaterialTheme.colorScheme.primary
    )
}
