/*
 * Keeps three shared composable contents: a back-arrow icon tinted with the theme's primary color,
 * and two row-slot labels showing the connect string uppercased in semibold white.
 */
package com.dradarel.userprofile.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.dradarel.core.common.R
import com.dradarel.ui.OurTextStyle
import java.util.Locale

internal object `ComposableSingletons$ConnectRadarComposableKt` {
    /**
     * A null contentDescription means accessibility services treat the icon as decorative and
     * announce no label.
     */
    internal val `lambda$139796278`: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.ic_back_nav_arrow),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary)
    }

    /**
     * Uppercasing uses Locale.getDefault(), the JVM default locale, so its casing rules apply
     * rather than any locale chosen in Compose.
     */
    internal val `lambda$547133486`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.connect).uppercase(Locale.getDefault()),
            style = OurTextStyle(fontWeight = FontWeight.SemiBold, color = Color.White))
    }

    /**
     * Same label as the previous lambda; it differs only in centering the text within its own
     * bounds.
     */
    internal val `lambda$-1926179099`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.connect).uppercase(Locale.getDefault()),
            style = OurTextStyle(fontWeight = FontWeight.SemiBold, color = Color.White),
            textAlign = TextAlign.Center)
    }
}
