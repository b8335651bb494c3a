/*
 * Provides a single row-scoped edit-profile label for the profile details screen. It is created
 * once with the object and reused across compositions.
 */
package com.dradarel.userprofile.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.dradarel.ui.BrandedFonts
import com.dradarel.userprofile.R

// Shared composable lambdas used by the player profile details screen.
object `ComposableSingletons$PlayerProfileDetailsComposableKt` {
  /**
   * The resource text is uppercased in code, and Kotlin's uppercase() uses locale-invariant rules.
   * White comes from a color resource rather than the theme, so it stays the same under any theme.
   */
  internal val `lambda$214308455`: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.edit_profile).uppercase(),
        style =
            TextStyle(
                color = colorResource(id = com.dradarel.core.common.R.color.white),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = BrandedFonts.montserratFamily))
  }
}
