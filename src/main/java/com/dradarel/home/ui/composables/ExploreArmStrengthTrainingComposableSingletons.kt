/*
 * Fixed composable lambdas for the header items of the arm strength training explore list: a hero
 * image, a title row and an intro paragraph row. Each row lambda has a LazyItemScope receiver so
 * it can serve as a lazy list item body, and it hands its text lambda to FullWidthRow as content.
 */
package com.dradarel.home.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

import com.dradarel.home.R
import com.dradarel.ui.FullWidthRow
import com.dradarel.ui.OurTextStyle

// Shared composable lambdas used by the arm strength training explore list.
object `ComposableSingletons$ExploreArmStrengthTrainingComposableKt` {
    // Hero image shown at the top of the list, in a 16:9 frame.
    internal val `lambda$1689202335`: @Composable LazyItemScope.() -> Unit = {
        Image(
            painterResource(R.drawable.crochet_hero_img),
            stringResource(R.string.arm_strength_training_series),
            Modifier.fillMaxWidth().aspectRatio(1.7777778f),
        )
    }

    /**
     * Title text in semibold at font size 19 via OurTextStyle.
     */
    internal val `lambda$_880064179`: @Composable () -> Unit = {
        Text(
            stringResource(R.string.unlock_your_arm_speed),
            style = OurTextStyle(FontWeight.SemiBold, fontSize = 19),
        )
    }

    /**
     * Start-aligned title row with 8 top and 16 bottom padding; the title lambda is read when this
     * body runs, not when the object is built.
     */
    internal val `lambda$_872553130`: @Composable LazyItemScope.() -> Unit = {
        FullWidthRow(
            Arrangement.Start,
            topPadding = 8,
            bottomPadding = 16,
            content = `lambda$_880064179`,
        )
    }

    // Intro text with the pitcher's name in bold between the two halves.
    internal val `lambda$_1183921714`: @Composable () -> Unit = {
        val annotatedString = buildAnnotatedString {
            append(stringResource(R.string.pr_teamed_up_mlb_pitch_1))
            // withStyle pops the bold span after its block, so only the name is bold.
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append(stringResource(R.string.garrett_crochet))
            }
            // Appended after the styled block, so this second half keeps normal weight.
            append(stringResource(R.string.pr_teamed_up_mlb_pitch_2))
        }
        Text(annotatedString, style = OurTextStyle(FontWeight.Normal))
    }

    /**
     * Intro row; topPadding is omitted, so FullWidthRow's default applies, and 24 bottom padding
     * separates the intro from the items after it.
     */
    internal val `lambda$_1176410665`: @Composable LazyItemScope.() -> Unit = {
        FullWidthRow(
            Arrangement.Start,
            bottomPadding = 24,
            content = `lambda$_1183921714`,
        )
    }
}
