/*
 * Shows a fixed example pitching summary in a scrolling list. The list has a header row with a
 * cancel action and a title, followed by the shared pitch summary composable, which is given a
 * session built from example measurements. The dismiss callback, the goals callback and the
 * optional fragment manager from the caller pass straight through to the children.
 */
package com.dradarel.home.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.fragment.app.FragmentManager

import com.dradarel.data.ExampleSessionMeasurements
import com.dradarel.data.HistorySession
import com.dradarel.home.R
import com.dradarel.ui.FullWidthRow
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.OurTextStyle

@Composable
fun BuildExamplePitchingSummary(
    dismiss: () -> Unit,
    startActivity: () -> Unit,
    parentFragmentManager: FragmentManager?
) {
    // Two separate ExampleSessionMeasurements instances supply the session and its measurements.
    // Nothing is remembered, so the HistorySession is rebuilt on every recomposition.
    val session = HistorySession(ExampleSessionMeasurements().session, ExampleSessionMeasurements().measurements)
    // The units are a fixed string here rather than a value read from elsewhere.
    val units = "MPH"

    OurAppTheme(false) {
        LazyColumn(
            modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection())
        ) {
            item {
                ExampleSummaryCancel(dismiss = dismiss)
            }
            item {
                PitchSummaryComposeable(
                    session = session,
                    units = units,
                    manager = parentFragmentManager,
                    startGoals = startActivity
                )
            }
        }
    }
}

@Composable
fun ExampleSummaryCancel(dismiss: () -> Unit) {
    FullWidthRow(horizontalArrangement = Arrangement.SpaceBetween, 12, 12, bottomPadding = 12) {
        Text(
            text = stringResource(R.string.cancel),
            modifier = Modifier.clickable {
                dismiss()
            },
            style = OurTextStyle(FontWeight.Normal, MaterialTheme.colorScheme.secondary)
        )
        Text(
            text = stringResource(R.string.example_summary),
            style = OurTextStyle(FontWeight.SemiBold, MaterialTheme.colorScheme.primary)
        )
        // The trailing spacer takes 30% of the row width as a third child, so SpaceBetween places
        // the title between the cancel text and an empty right-hand slot.
        Spacer(Modifier.fillMaxWidth(.3f))
    }
}
