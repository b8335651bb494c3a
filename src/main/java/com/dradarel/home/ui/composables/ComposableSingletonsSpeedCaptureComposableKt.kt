/*
 * Holds one composable lambda that draws a DisplayState inside an AnimatedContentScope. A Speed
 * state shows its value as large centered text, and the Dots state shows PulsingDots.
 */
package com.dradarel.home.ui.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.animateContentSize
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.dradarel.ui.OurTextStyle

object ComposableSingletonsSpeedCaptureComposableKt {
  internal val lambda_83652320: @Composable() (AnimatedContentScope.(DisplayState) -> Unit) =
      { state: DisplayState ->
    when(state) {
      is DisplayState.Speed -> {
        // The value is shown through toString, so 42 becomes "42". animateContentSize animates the
        // size change when the digit count changes, for example from 99 to 100.
        Text(
            text = state.value.toString(),
            modifier = Modifier.animateContentSize(),
            style = OurTextStyle(
                fontWeight = FontWeight.SemiBold,
                color = MaterialTheme.colorScheme.secondary,
                fontSize = 140,
            ),
            textAlign = TextAlign.Center
    )

      }
      // Matched by equality rather than by a type check, and no data is read from it.
      DisplayState.Dots -> {
        PulsingDots()

      }
    }

  }
}
