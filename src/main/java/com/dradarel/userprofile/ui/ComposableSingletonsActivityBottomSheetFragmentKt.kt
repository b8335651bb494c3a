/*
 * Holds two composable icon lambdas as singletons for a bottom-sheet UI: a red add-circle icon and
 * an edit icon tinted with the theme's primary color.
 */
package com.dradarel.userprofile.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dradarel.userprofile.R

internal object ComposableSingletonsActivityBottomSheetFragmentKt {
    /**
     * The height is set before the padding, so the 22dp start padding takes space inside the
     * 30dp-tall box rather than adding to it.
     */
    val `lambda$-1353287508`: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_add_circle),
            "add activity",
            Modifier.height(30.dp).padding(22.dp, 0.dp, 0.dp, 0.dp),
            colorResource(R.color.style_guide_red)
        )
    }

    /**
     * No modifier is passed, so the icon falls back to Icon's default modifier and size.
     */
    val `lambda$-251338390`: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.icon_edit_rectangle),
            "edit",
            tint = MaterialTheme.colorScheme.primary
        )
    }
}
