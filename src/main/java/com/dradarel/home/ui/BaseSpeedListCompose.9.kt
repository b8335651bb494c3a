package com.dradarel.home.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.Player
import com.dradarel.home.R
import com.dradarel.ui.BrandedFonts

abstract class BaseSpeedListCompose : BaseMeasurementCaptureComposeFragment()  {




  /**
   * Sets the row's checked state and the pending-delete entry in historyViewModel from the same
   * flag, so the checkbox and the delete selection stay in step.
   */
  private fun measurementListItemSelectionChanged(measurementToggled: MutableState<Boolean>, measurementComposable: BaseSpeedListCompose, measurement: Measurement, sel: Boolean) {
    measurementToggled.value = sel
    measurementComposable.historyViewModel.addMeasurementToDelete(measurement, sel)
  }

  /**
   * Stores the measurement id as the latest measurement before the sheet is shown, so it is
   * already set when the sheet opens.
   */
  private fun measurementListItemOpenEditor(measurementComposable: BaseSpeedListCompose, measurement: Measurement) {
    measurementComposable.settingsViewModel.setLatestMeasurement(measurement.measurementId)

    // The fragment tag is the measurement_options string.
    EditMeasurementBottomSheet().show(
      measurementComposable.parentFragmentManager,
      measurementComposable.getString(R.string.measurement_options)
    )
    
  }


  /**
   * An empty type gives 0f, and any other type gives 100f.
   */
  private fun getAlphaForType(type: String): Float {
    return if(type.isEmpty()) 0f else 100f
  }

  /**
   * Returns null when the map is null or has no entry for playerId.
   */
  private fun getInitials(playerMap: Map<String, Player>?, playerId: String): String? {
    return playerMap?.run {
      get(playerId)?.run {
        "${firstName?.first()}${lastName?.first()}"
      }
    }
  }

  @Composable
  fun Initials(measurement: Measurement) {


    // Collected as state, so the initials recompose when playersById emits a new map.
    val playersMap = historyViewModel.playersById.collectAsState()

    // A player missing from the map shows as "??".
    val initials = playersMap.value.get(measurement.playerId)?.run {
      val fI = firstName?.first()
      val lI= lastName?.first()

      "${fI}${lI}"

    } ?: "??"


    Row(
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top
    )
    {
      // Disabled with an empty onClick, so this button only displays the initials.
      OutlinedButton(
        onClick = {},
        modifier = Modifier.size(40.dp),
        enabled = false,
        shape = CircleShape,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary),
        contentPadding = PaddingValues(0.dp), // Avoid button padding
      ) {
        Text(
          text = initials,
          color = MaterialTheme.colorScheme.primary,
          fontSize = 13.sp,
          fontWeight = FontWeight.Light,
          fontFamily = BrandedFonts.montserratFamily,
          textAlign = TextAlign.Start,
        )
      }
    }


  }


  @Composable
  fun Initials() {

    // Follows videoViewModel.initials, and the text is upper-cased with the current locale.
    val initialsByState by videoViewModel.initials.collectAsState()

    Row(
      modifier =       // Add padding with different start and end values
        Modifier.padding(
          start = 16.dp,
          top = 0.dp,
          end = 0.dp,
          bottom = 0.dp
        ),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top
    )
    {
      // Tapping opens the player bottom sheet.
      OutlinedButton(
        onClick = { openPlayerBottomSheet() },
        modifier = Modifier.width(48.dp).height(48.dp),
        enabled = true,
        shape = CircleShape,
        border = BorderStroke(2.dp, MaterialTheme.colorScheme.primary),
        contentPadding = PaddingValues(0.dp), // Avoid button padding
      ) {
        Text(
          text = initialsByState.toUpperCase(Locale.current),
          color = MaterialTheme.colorScheme.primary,
          fontSize = 13.sp,
          fontWeight = FontWeight.SemiBold,
          fontFamily = BrandedFonts.montserratFamily,
          textAlign = TextAlign.Start,
        )
      }
    }

  }

}
