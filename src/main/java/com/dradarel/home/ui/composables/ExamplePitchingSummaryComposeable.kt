/*
 * Shows a scrollable demo pitching summary built from sample measurements, headed by a row whose
 * cancel text calls the caller's dismiss callback. BuildExamplePitchingSummary themes a LazyColumn
 * that puts the header first and then passes a sample HistorySession, the fragment manager and the
 * activity callback to PitchSummaryComposeable.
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
  // Session and measurements come from two separate sample instances, paired into one history
  // entry.
  val historySession = HistorySession(
    ExampleSessionMeasurements().session,
    ExampleSessionMeasurements().measurements,
  )
  OurAppTheme {
    // The interop connection lets this list join nested scrolling with a View-based parent that
    // hosts it.
    LazyColumn(
      modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection())
    ) {
      item {
        ExampleSummaryCancel(dismiss)
      }

      item {
        // The sample data is shown in miles per hour
        PitchSummaryComposeable(
          historySession,
          "MPH",
          parentFragmentManager,
          startActivity
        )
      }
    }
  }
}

@Composable
fun ExampleSummaryCancel(dismiss: () -> Unit) {
  FullWidthRow(
    Arrangement.SpaceBetween,
    12,
    12,
    0,
    12
  ) {
    // Only this text is clickable, so taps elsewhere in the row do not dismiss.
    Text(
      stringResource(R.string.cancel),
      Modifier.clickable { dismiss() },
      style = OurTextStyle(FontWeight.Normal, MaterialTheme.colorScheme.secondary),
    )
    Text(
      stringResource(R.string.example_summary),
      style = OurTextStyle(FontWeight.SemiBold, MaterialTheme.colorScheme.primary),
    )
    // With SpaceBetween, this 30%-wide spacer sits opposite the cancel text and pulls the title
    // toward the middle.
    Spacer(Modifier.fillMaxWidth(0.3f))
  }
}
