/*
 * Keeps a back-navigation icon and a submit-button label as fixed composable lambdas. The icon has
 * no receiver, so it fits a plain slot. The label has a RowScope receiver, so it fits a button's
 * content slot.
 */
package com.dradarel.home.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.dradarel.home.R
import com.dradarel.ui.BrandedFonts

object ComposableSingletonsChangeEmailComposable {
  /**
   * Tints the back arrow with the theme's secondary colour and takes its content description from
   * the back string, so accessibility services can announce it.
   */
  internal val backIcon: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.ic_back_nav_arrow),
      contentDescription = stringResource(R.string.back),
      tint = MaterialTheme.colorScheme.secondary
    )
  }

  /**
   * Upper-cases the localized submit string with invariant casing rules and draws it centred, in
   * white, 17.sp, semibold and the branded font family.
   */
  internal val submitButtonText: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.submit).uppercase(),
      style = TextStyle(
        color = Color.White,
        fontSize = 17.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = BrandedFonts.montserratFamily,
        textAlign = TextAlign.Center
      )
    )
  }
}
