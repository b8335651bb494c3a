/*
 * Supplies two fixed button bodies as composable lambdas with a RowScope receiver, which is the
 * receiver a button's content slot takes.
 */
package com.dradarel.home.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.dradarel.home.R
import com.dradarel.ui.OurTextStyle

object ComposableSingletonsBaseCaptureComposable {
  /**
   * Draws nothing, for a button that must be given content but shows none.
   */
  internal val emptyButtonContent: @Composable RowScope.() -> Unit = { }

  /**
   * Shows the end label in semibold weight with the theme's secondary colour, with the style built
   * by OurTextStyle.
   */
  internal val endButtonText: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.end),
      style = OurTextStyle(FontWeight.SemiBold, MaterialTheme.colorScheme.secondary)
    )
  }
}
