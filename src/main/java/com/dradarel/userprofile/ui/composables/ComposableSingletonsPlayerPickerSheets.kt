/*
 * All three lambdas are row-scoped button labels styled through OurTextStyle and created once,
 * then reused. The two save lambdas render identically but are separate properties, so editing one
 * leaves the other unchanged.
 */
package com.dradarel.userprofile.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.dradarel.ui.OurTextStyle
import com.dradarel.userprofile.R

// Shared composable lambdas used by the player picker sheets.
object `ComposableSingletons$PlayerPickerSheetsKt` {

  internal val `lambda$933630581`: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.save),
        style = OurTextStyle(FontWeight.SemiBold, MaterialTheme.colorScheme.secondary))
  }

  /**
   * No color argument is passed, so the color is whatever OurTextStyle supplies when none is
   * given.
   */
  internal val `lambda$243799091`: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = com.dradarel.core.common.R.string.cancel),
        style = OurTextStyle(FontWeight.Normal))
  }

  internal val `lambda$_18789079`: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.save),
        style = OurTextStyle(FontWeight.SemiBold, MaterialTheme.colorScheme.secondary))
  }
}
