/*
 * Holds two icon composables as lambda values in a nested object, so each lambda is created once
 * and can be passed wherever a @Composable () -> Unit slot is expected.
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

object ComposableSingletons {
    object SportsBottomSheetFragmentKt {
        /**
         * The tint here comes from a fixed color resource, while editIcon takes its tint from the
         * theme, so only editIcon follows theme changes.
         */
        internal val addSportIcon: @Composable () -> Unit = {
            Icon(
                painter = painterResource(id = R.drawable.ic_add_circle),
                contentDescription = "add sport",
                modifier = Modifier.height(30.dp).padding(start = 22.dp),
                tint = colorResource(id = R.color.style_guide_red)
            )
        }

        /**
         * No modifier is set, so this icon uses the default Icon size.
         */
        internal val editIcon: @Composable () -> Unit = {
            Icon(
                painter = painterResource(id = R.drawable.icon_edit_rectangle),
                contentDescription = "edit",
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}
