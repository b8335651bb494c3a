package com.dradarel.home.ui.composables

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.dradarel.ui.R

object ComposableSingletonsSpeedListCaptureComposableKt {
  /**
   * Draws nothing, so any slot given this lambda stays empty.
   */
  internal val emptyContent: @Composable() () -> Unit = { ->

  }

  /**
   * The ellipsis drawable comes from the com.dradarel.ui R, not the home module's R.
   */
  internal val measurementOptionsIcon: @Composable() () -> Unit = { ->
    Icon(
        painterResource(id = R.drawable.ic_ellipsis),
        contentDescription = "Measurement options",
        tint = MaterialTheme.colorScheme.secondary
    )
  }
}
