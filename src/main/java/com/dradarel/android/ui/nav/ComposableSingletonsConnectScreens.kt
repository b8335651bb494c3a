/*
 * Holds one shared RowScope content lambda that draws the localized cancel label in a
 * medium-weight red style.
 */
package com.dradarel.android.ui.nav

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.dradarel.android.R
import com.dradarel.ui.OurTextStyle

internal object ComposableSingletonsConnectScreensKt {
    /**
     * Unlike the account screens' cancel label, this one passes an explicit style rather than
     * inheriting the surrounding default text style.
     */
    val cancelButtonText: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.cancel),
            style = OurTextStyle(FontWeight.Medium, colorResource(R.color.style_guide_red), 17)
        )
    }
}
