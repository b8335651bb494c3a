/*
 * Holds fixed composable lambdas that draw parts of the slow motion explore screen: a header
 * image, a title row, two body text rows, three check-mark feature rows and a guide label. The
 * LazyItemScope lambdas serve as lazy list items, and three of them put a plain text lambda from
 * this object inside a FullWidthRow. Object properties initialize top to bottom, so each text
 * lambda must stay declared above the row that reads it.
 */
package com.dradarel.home.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.dradarel.home.R
import com.dradarel.ui.CheckMarkTextRow
import com.dradarel.ui.FullWidthRow
import com.dradarel.ui.OurTextStyle

// Shared composable lambdas used by the slow motion explore screen.
object `ComposableSingletons$ExploreSlowMotionComposableKt` {
    /**
     * aspectRatio sets height to width times 9/16, so a 360dp wide image is 202.5dp tall.
     */
    internal val `lambda$537872143`: @Composable LazyItemScope.() -> Unit = {
        Image(
            painterResource(R.drawable.slo_mo_header),
            "",
            Modifier.fillMaxWidth().aspectRatio(16 / 9f)
        )
    }

    /**
     * Title text at semi-bold 19, shown only through the row lambda declared next.
     */
    internal val `lambda$463171873`: @Composable () -> Unit = {
        Text(
            stringResource(R.string.in_depth_analysis),
            style = OurTextStyle(FontWeight.SemiBold, fontSize = 19)
        )
    }

    /**
     * The top padding of 8 and bottom of 16 set the title apart from the header above and the body
     * below.
     */
    internal val `lambda$1161432760`: @Composable LazyItemScope.() -> Unit = {
        FullWidthRow(
            Arrangement.Start,
            paddingTop = 8,
            paddingBottom = 16,
            content = `ComposableSingletons$ExploreSlowMotionComposableKt`.`lambda$463171873`
        )
    }

    /**
     * First body paragraph at normal weight 17, sharing the title's text style helper.
     */
    internal val `lambda$_8825536`: @Composable () -> Unit = {
        Text(
            stringResource(R.string.capture_each_hit),
            style = OurTextStyle(FontWeight.Normal, fontSize = 17)
        )
    }

    /**
     * Bottom padding of 12 is the gap before the next paragraph.
     */
    internal val `lambda$689435351`: @Composable LazyItemScope.() -> Unit = {
        FullWidthRow(
            Arrangement.Start,
            paddingBottom = 12,
            content = `ComposableSingletons$ExploreSlowMotionComposableKt`.`lambda$_8825536`
        )
    }

    /**
     * Second body paragraph, same style as the first.
     */
    internal val `lambda$_480822945`: @Composable () -> Unit = {
        Text(
            stringResource(R.string.for_best_results),
            style = OurTextStyle(FontWeight.Normal, fontSize = 17)
        )
    }

    /**
     * Same layout as the first paragraph's row.
     */
    internal val `lambda$217437942`: @Composable LazyItemScope.() -> Unit = {
        FullWidthRow(
            Arrangement.Start,
            paddingBottom = 12,
            content = `ComposableSingletons$ExploreSlowMotionComposableKt`.`lambda$_480822945`
        )
    }

    /**
     * Each check-mark row takes only its resolved string, so the three feature rows differ only in
     * text.
     */
    internal val `lambda$_254559467`: @Composable LazyItemScope.() -> Unit = {
        CheckMarkTextRow(stringResource(R.string.review_mechanics))
    }

    internal val `lambda$_726556876`: @Composable LazyItemScope.() -> Unit = {
        CheckMarkTextRow(stringResource(R.string.optimized_video_playback))
    }

    internal val `lambda$_1198554285`: @Composable LazyItemScope.() -> Unit = {
        CheckMarkTextRow(stringResource(R.string.easily_share))
    }

    /**
     * The secondary color comes from MaterialTheme at composition, so it follows whatever theme
     * wraps the caller.
     */
    internal val `lambda$1454157306`: @Composable () -> Unit = {
        Text(
            stringResource(R.string.slo_motion_video_guide),
            style = OurTextStyle(FontWeight.Medium, MaterialTheme.colorScheme.secondary, 16)
        )
    }
}
