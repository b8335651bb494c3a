/*
 * Each composable lambda here is held as a property of one object, so it is created once when the
 * object initializes and the same instance is reused wherever it is passed. None of them takes
 * parameters. Text comes from string resources at composition, so it follows the current locale,
 * and colors are read from the active MaterialTheme. The RowScope receivers let the delete and
 * cancel labels fill row-scoped content slots, such as a Material3 button's content.
 */
package com.dradarel.userprofile.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dradarel.ui.BrandedFonts
import com.dradarel.userprofile.R

// Shared composable lambdas used by the player management screen.
object `ComposableSingletons$PlayerManagementComposableKt` {

  /**
   * Primary color, 17 sp, semibold, in the branded Montserrat family; because the color is read at
   * composition, it changes when the theme changes.
   */
  internal val `lambda$1721140225`: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.search),
        style =
            TextStyle(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BrandedFonts.montserratFamily))
  }

  /**
   * Reuses the search string as the content description, so screen readers announce the same word
   * as the visible label; fixed at 16 dp and tinted with the theme's secondary color.
   */
  internal val `lambda$1301021280`: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_search),
        contentDescription = stringResource(id = R.string.search),
        modifier = Modifier.size(16.dp),
        tint = MaterialTheme.colorScheme.secondary)
  }

  /**
   * The delete and cancel labels take their strings from the common module's resources, not this
   * module's R.
   */
  internal val `lambda$_850502567`: @Composable RowScope.() -> Unit = {
    androidx.compose.material3.Text(
        text = stringResource(id = com.dradarel.core.common.R.string.delete))
  }

  internal val `lambda$_1636500457`: @Composable RowScope.() -> Unit = {
    androidx.compose.material3.Text(
        text = stringResource(id = com.dradarel.core.common.R.string.cancel))
  }

  /**
   * Has no RowScope receiver, so it fits a plain composable slot rather than a row-scoped button
   * slot.
   */
  internal val `lambda$1886949106`: @Composable () -> Unit = {
    androidx.compose.material3.Text(
        text = stringResource(id = com.dradarel.core.common.R.string.confirm_delete))
  }
}
