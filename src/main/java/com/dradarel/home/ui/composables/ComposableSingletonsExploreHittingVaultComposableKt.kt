/*
 * Holds fixed composable lambdas, each drawing one piece of a promotional list: a banner image, a
 * headline row, a paragraph with one bold span, and four check-mark rows. Each lambda is a private
 * val created once with the object, so its getter hands back the same instance on every call. The
 * two receiverless lambdas are the content slots of the row lambdas that wrap them. All the others
 * take a LazyItemScope receiver, so they are invoked as lazy-list item content.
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
import com.dradarel.ui.CheckMarkTextRow
import com.dradarel.ui.FullWidthRow
import com.dradarel.ui.OurTextStyle

object `ComposableSingletons$ExploreHittingVaultComposableKt` {
    // Promo banner, full width at a 16:9 ratio
    private val `lambda$705661697`: @Composable LazyItemScope.() -> Unit = {
        Image(
            painterResource(R.drawable.hitting_vault_promo),
            "",
            Modifier.fillMaxWidth().aspectRatio(1.7777778f)
        )
    }

    /**
     * Headline text at semi-bold weight and size 19; it has no receiver because it is passed as
     * the row's content below rather than used as a list item.
     */
    private val `lambda$_897294445`: @Composable () -> Unit = {
        Text(
            stringResource(R.string.unlock_your_hitting),
            style = OurTextStyle(FontWeight.SemiBold, fontSize = 19)
        )
    }

    /**
     * Start-aligned full-width row around the headline, with 8 above and 16 below, so the gap
     * before the paragraph is twice the gap above.
     */
    private val `lambda$734408682`: @Composable LazyItemScope.() -> Unit = {
        FullWidthRow(
            horizontalArrangement = Arrangement.Start,
            paddingTop = 8,
            paddingBottom = 16,
            content = `lambda$_897294445`
        )
    }

    /**
     * Builds one annotated string from three resources in order, with bold applied only to the
     * middle one; the base style stays Normal weight.
     */
    private val `lambda$155742322`: @Composable () -> Unit = {
        Text(
            buildAnnotatedString {
                append(stringResource(R.string.pr_has_teamed_up_hitting_vault_1))
                // withStyle pushes the span, runs the block and pops it, so bold covers only the
                // text appended inside.
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(stringResource(R.string.the_hitting_vault))
                }
                // Appended after the style is popped, so this part renders at normal weight.
                append(stringResource(R.string.pr_has_teamed_up_hitting_vault_2))
            },
            style = OurTextStyle(FontWeight.Normal)
        )
    }

    /**
     * Wraps the paragraph with only bottom padding of 12, so it sits right under the headline row.
     */
    private val `lambda$1787445449`: @Composable LazyItemScope.() -> Unit = {
        FullWidthRow(
            horizontalArrangement = Arrangement.Start,
            paddingBottom = 12,
            content = `lambda$155742322`
        )
    }

    /**
     * Each of the four check-mark lambdas shows one string resource in its own list item.
     */
    private val `lambda$_1454485080`: @Composable LazyItemScope.() -> Unit = {
        CheckMarkTextRow(stringResource(R.string.from_coach_Matt_Lisle))
    }

    private val `lambda$_401448313`: @Composable LazyItemScope.() -> Unit = {
        CheckMarkTextRow(stringResource(R.string.free_hitting_drills))
    }

    private val `lambda$651588454`: @Composable LazyItemScope.() -> Unit = {
        CheckMarkTextRow(stringResource(R.string.focused_on_baseball_and_softball))
    }

    private val `lambda$1704625221`: @Composable LazyItemScope.() -> Unit = {
        CheckMarkTextRow(stringResource(R.string.use_pocket_radar_to_measure_progress))
    }

    /**
     * Each getter returns the stored lambda rather than building a new one, so repeated calls give
     * identical references.
     */
    fun `getLambda$651588454$home_release`(): @Composable LazyItemScope.() -> Unit {
        return `lambda$651588454`
    }

    fun `getLambda$705661697$home_release`(): @Composable LazyItemScope.() -> Unit {
        return `lambda$705661697`
    }

    fun `getLambda$734408682$home_release`(): @Composable LazyItemScope.() -> Unit {
        return `lambda$734408682`
    }

    fun `getLambda$_1454485080$home_release`(): @Composable LazyItemScope.() -> Unit {
        return `lambda$_1454485080`
    }

    fun `getLambda$_401448313$home_release`(): @Composable LazyItemScope.() -> Unit {
        return `lambda$_401448313`
    }

    /**
     * Returns the headline content, which is already embedded in the row lambda.
     */
    fun `getLambda$_897294445$home_release`(): @Composable () -> Unit {
        return `lambda$_897294445`
    }

    fun `getLambda$155742322$home_release`(): @Composable () -> Unit {
        return `lambda$155742322`
    }

    fun `getLambda$1704625221$home_release`(): @Composable LazyItemScope.() -> Unit {
        return `lambda$1704625221`
    }

    fun `getLambda$1787445449$home_release`(): @Composable LazyItemScope.() -> Unit {
        return `lambda$1787445449`
    }
}
