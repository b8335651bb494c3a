/*
 * Holds fixed composable lambdas for a settings screen: four text labels, four 28 dp add and minus
 * icons, and a back arrow. Each is a val on a Kotlin object, so each lambda is built once when the
 * object initializes and the same instance is reused by every caller. The labels take a RowScope
 * receiver, so they fit only slots that supply one, while the icons take no receiver.
 */
package com.dradarel.home.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dradarel.home.R

object ComposableSingletonsSettingsComposableKt {
  /**
   * Resolved through stringResource during composition, so the label follows the current locale,
   * as metricText does.
   */
  internal val imperialText: @Composable() (RowScope.() -> Unit) = {
    Text(
      text = stringResource(R.string.imperial)
    )
  }

  internal val metricText: @Composable() (RowScope.() -> Unit) = {
    Text(
      text = stringResource(R.string.metric)
    )
  }

  /**
   * A literal rather than a resource, so this label and optimizedText stay the same in every
   * locale.
   */
  internal val originalText: @Composable() (RowScope.() -> Unit) = {
    Text(
      text = "Original"
    )
  }

  internal val optimizedText: @Composable() (RowScope.() -> Unit) = {
    Text(
      text = "Optimized"
    )
  }

  internal val minusIcon: @Composable() () -> Unit = { ->
    Icon(
      painterResource(id = R.drawable.ic_minus),
      contentDescription = "minus",
      modifier = Modifier.size(28.dp),
    )
  }

  internal val addIcon: @Composable() () -> Unit = { ->
    Icon(
      painterResource(id = R.drawable.ic_add),
      contentDescription = "add",
      modifier = Modifier.size(28.dp),
    )
  }

  /**
   * Draws exactly what minusIcon draws, and secondAddIcon matches addIcon, but each is a separate
   * lambda instance.
   */
  internal val secondMinusIcon: @Composable() () -> Unit = { ->
    Icon(
      painterResource(id = R.drawable.ic_minus),
      contentDescription = "minus",
      modifier = Modifier.size(28.dp),
    )
  }

  internal val secondAddIcon: @Composable() () -> Unit = { ->
    Icon(
      painterResource(id = R.drawable.ic_add),
      contentDescription = "add",
      modifier = Modifier.size(28.dp),
    )
  }

  /**
   * Keeps the drawable's own size instead of 28 dp, is tinted with the theme's secondary color,
   * and takes a localized description.
   */
  internal val backIcon: @Composable() () -> Unit = { ->
    Icon(
      painterResource(id = R.drawable.ic_back_nav_arrow),
      contentDescription = stringResource(R.string.back),
      tint = MaterialTheme.colorScheme.secondary
    )
  }
}
