/*
 * Holds a back-arrow icon and a submit-button label for the e-mail code screen, each as one stored
 * lambda value. The label has a RowScope receiver, so it can be passed to a row-based content slot
 * such as a button's; the icon takes no receiver.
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

// Shared composable content used by the e-mail code screen.
object `ComposableSingletons$EmailCodeComposableKt` {
    /**
     * The back string doubles as the content description, so screen readers announce the icon; its
     * tint follows the secondary theme colour.
     */
    internal val `lambda$-338572232`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_back_nav_arrow),
            contentDescription = stringResource(id = R.string.back),
            tint = MaterialTheme.colorScheme.secondary,
        )
    }

    /**
     * The colour is fixed white rather than taken from the theme; the text is 17 sp semibold
     * Montserrat, centred, and upper-cased with the invariant locale.
     */
    internal val `lambda$-875182356`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.submit).uppercase(),
            style = TextStyle(
                color = Color.White,
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BrandedFonts.montserratFamily,
                textAlign = TextAlign.Center,
            )
        )
    }
}
