/*
 * Supplies fixed composable content for the confirm-email flow: button labels and the title and
 * body of an invalid-verification-code message. Each value is a lambda stored once in a singleton
 * object, so callers that pass it as a slot hand over the same instance on every recomposition.
 * Every lambda looks up its text with stringResource when it composes, so the shown string follows
 * the current configuration.
 */
package com.dradarel.identity.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.dradarel.core.common.R
import com.dradarel.ui.OurTextStyle

/**
 * INTERNAL compose compiler artifact of classNamePrefix 'ComposableSingletons'
 */
internal object `ComposableSingletons$ConfirmEmailComposableKt` {
  /**
   * The RowScope receiver matches a button content slot, and the text keeps the default style.
   */
  internal val `lambda$-2065770773`: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.continue_string))
  }

  internal val `lambda$1449575172`: @Composable () -> Unit = {
    Text(stringResource(R.string.invalid_verification_code_title))
  }

  internal val `lambda$1685744995`: @Composable () -> Unit = {
    Text(stringResource(R.string.invalid_verification_code))
  }

  /**
   * Overrides the default text style with semi-bold weight and a fixed white color.
   */
  internal val `lambda$87014039`: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.submit), style = OurTextStyle(FontWeight.SemiBold, Color.White))
  }

  /**
   * The color comes from the theme's secondary color, so it follows theme changes.
   */
  internal val `lambda$1293586986`: @Composable RowScope.() -> Unit = {
    Text(
      stringResource(R.string.resend_code),
      style = OurTextStyle(FontWeight.Normal, MaterialTheme.colorScheme.secondary, 14)
    )
  }

  /**
   * Repeats the five lambdas above with identical content, as separate instances.
   */
  internal val `lambda$-323055247`: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.continue_string))
  }

  internal val `lambda$-2035865672`: @Composable () -> Unit = {
    Text(stringResource(R.string.invalid_verification_code_title))
  }

  internal val `lambda$445308921`: @Composable () -> Unit = {
    Text(stringResource(R.string.invalid_verification_code))
  }

  internal val `lambda$426064453`: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.submit), style = OurTextStyle(FontWeight.SemiBold, Color.White))
  }

  internal val `lambda$-2053804846`: @Composable RowScope.() -> Unit = {
    Text(
      stringResource(R.string.resend_code),
      style = OurTextStyle(FontWeight.Normal, MaterialTheme.colorScheme.secondary, 14)
    )
  }
}
