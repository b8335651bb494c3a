/*
 * Provides one fixed button label as a composable lambda with a RowScope receiver, for use as a
 * button's content.
 */
package com.dradarel.home.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.dradarel.ui.BrandedFonts
import com.dradarel.userprofile.R

object ComposableSingletonsChangePasswordComposable {
  /**
   * Upper-cases the localized change string and draws it in white, 17.sp, semibold and the branded
   * font. Unlike the submit label it sets no text alignment, so the default applies.
   */
  internal val changeButtonText: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.change).uppercase(),
      style = TextStyle(
        color = Color.White,
        fontSize = 17.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = BrandedFonts.montserratFamily
      )
    )
  }
}
