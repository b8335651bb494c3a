/*
 * Holds two reusable item bodies for a lazy list, each a composable lambda with a LazyItemScope
 * receiver, so a caller can pass one straight in as item content.
 */
package com.dradarel.home.ui.composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dradarel.userprofile.R

object ComposableSingletonsAccountComposable {
  /**
   * Padding of 26.dp on an empty Spacer adds space on every side, giving 52.dp of blank height
   * before the 4.dp divider.
   */
  internal val spacerAndDivider: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.padding(26.dp))

    Divider(thickness = 4.dp)
  }

  /**
   * Shows the delete-account warning text, then a 4.dp divider set 16.dp below it.
   */
  internal val warningRowAndDivider: @Composable LazyItemScope.() -> Unit = {
    WarningTextRow(stringResource(R.string.delete_account_warning))

    Divider(
      modifier = Modifier.padding(top = 16.dp),
      thickness = 4.dp
    )
  }
}
