/*
 * Draws an icon from a drawable resource, tinted with a color resource, and takes its
 * accessibility description from the given fragment's strings.
 */
package com.dradarel.home.ui

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.dradarel.home.R

class SortOrderIcon(
    @DrawableRes private val iconRes: Int,
    private val fragment: BaseSpeedListFragment,
    @ColorRes private val colorRes: Int
) {
    /**
     * The content description is always the swap string, whichever icon resource is passed in.
     */
    @Composable
    operator fun invoke() = Icon(
        painterResource(iconRes),
        contentDescription = fragment.getString(R.string.swap),
        tint = colorResource(colorRes)
    )
}
