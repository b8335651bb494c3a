/*
 * Holds one shared content lambda for a row-shaped slot: a semibold white label showing the
 * continue string, styled through OurTextStyle.
 */
package com.dradarel.userprofile.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.dradarel.core.common.R
import com.dradarel.ui.OurTextStyle

internal object `ComposableSingletons$ConfirmSmartCoachComposableKt` {
    /**
     * Kept as a single val, so each use gets this same lambda instance; the string is resolved at
     * composition time.
     */
    internal val `lambda$-1613981401`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.continue_string),
            style = OurTextStyle(fontWeight = FontWeight.SemiBold, color = Color.White))
    }
}
