/*
 * Holds three composable content lambdas as vals of a nested object, so each is built once and the
 * same instance is passed on every recomposition. One lambda lays out a lazy-list item: a caption
 * row, then a row holding a text button whose content is a second lambda, an icon with a label in
 * a red resource color. The third renders a back label in the theme's primary color, as content
 * for any row-scoped slot such as a button. All text comes from string resources and is styled
 * through OurTextStyle, while each Text call leaves its own color and font fields unspecified so
 * the style's values apply.
 */
package com.dradarel.userprofile.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import com.dradarel.core.common.R
import com.dradarel.ui.OurTextStyle

internal object ComposableSingletons {
    /**
     * The vals here are initialised once, in declaration order, the first time the object is
     * accessed.
     */
    internal object SelectSportComposableKt {
        /**
         * Needs a LazyItemScope receiver, so it can only be passed as item content of a lazy list.
         * The caption row is inset 24dp with a 16dp top gap, while the button row is inset only
         * 16dp, which offsets the button's own content padding. The button's content refers to the
         * val declared below it. That reference is read only when this lambda runs during
         * composition, after the object's initialisers have finished, so it never sees an
         * uninitialised value.
         */
        val `lambda$-948803357`: @Composable LazyItemScope.() -> Unit =
            {
                Row(
                    modifier =
                        Modifier
                            .padding(
                                start = 24.dp,
                                top = 16.dp,
                                end = 0.dp,
                                bottom = 0.dp,
                            ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    content = {
                        val text: String = stringResource(id = R.string.do_not_see_sport)
                        val style: TextStyle = OurTextStyle(fontWeight = FontWeight.Normal, fontSize = 13)
                        Text(
                            text = text,
                            modifier = Modifier,
                            color = Color.Unspecified,
                            fontStyle = null,
                            fontWeight = null,
                            fontFamily = null,
                            letterSpacing = TextUnit.Unspecified,
                            textDecoration = null,
                            textAlign = null,
                            lineHeight = TextUnit.Unspecified,
                            overflow = TextOverflow.Clip,
                            softWrap = true,
                            maxLines = Int.MAX_VALUE,
                            minLines = 1,
                            onTextLayout = {
                            },
                            style = style,
                        )
                    },
                )
                Row(
                    modifier =
                        Modifier
                            .padding(start = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    content = {
                        TextButton(
                            onClick = {
                            },
                            content = `lambda$1633827595`,
                        )
                    },
                )
            }
        /**
         * Lays out an icon followed by a label in the RowScope the button provides. Both the icon
         * tint and the label color come from the same style_guide_red resource, so changing that
         * resource recolors both. The icon is constrained to 24dp tall. The label's 8dp start
         * padding is the only gap between it and the icon. Because Text is given
         * Color.Unspecified, Compose falls back to the style's color, which here is the red passed
         * to OurTextStyle.
         */
        val `lambda$1633827595`: @Composable RowScope.() -> Unit =
            {
                val painter: Painter = painterResource(id = com.dradarel.userprofile.R.drawable.ic_add_circle)
                val tint: Color = colorResource(id = com.dradarel.userprofile.R.color.style_guide_red)
                Icon(
                    painter = painter,
                    contentDescription = "add sport",
                    modifier =
                        Modifier
                            .height(24.dp),
                    tint = tint,
                )
                val text: String = stringResource(id = R.string.add_new_sport)
                val style: TextStyle =
                    OurTextStyle(
                        fontWeight = FontWeight.SemiBold,
                        color = colorResource(id = com.dradarel.userprofile.R.color.style_guide_red),
                        fontSize = 13,
                    )
                Text(
                    text = text,
                    modifier =
                        Modifier
                            .padding(start = 8.dp),
                    color = Color.Unspecified,
                    fontStyle = null,
                    fontWeight = null,
                    fontFamily = null,
                    letterSpacing = TextUnit.Unspecified,
                    textDecoration = null,
                    textAlign = null,
                    lineHeight = TextUnit.Unspecified,
                    overflow = TextOverflow.Clip,
                    softWrap = true,
                    maxLines = Int.MAX_VALUE,
                    minLines = 1,
                    onTextLayout = {
                    },
                    style = style,
                )
            }
        /**
         * Shows the back string using MaterialTheme.colorScheme.primary. That color is read during
         * composition, so it follows whichever material3 theme surrounds the place where this
         * lambda is invoked. No fontSize is passed, so the size is whatever OurTextStyle gives
         * when that argument is omitted, unlike the 13 used by the other two lambdas.
         */
        val `lambda$-2051995561`: @Composable RowScope.() -> Unit =
            {
                val text: String = stringResource(id = R.string.back)
                val style: TextStyle =
                    OurTextStyle(
                        fontWeight = FontWeight.Normal,
                        color = MaterialTheme.colorScheme.primary,
                    )
                Text(
                    text = text,
                    modifier = Modifier,
                    color = Color.Unspecified,
                    fontStyle = null,
                    fontWeight = null,
                    fontFamily = null,
                    letterSpacing = TextUnit.Unspecified,
                    textDecoration = null,
                    textAlign = null,
                    lineHeight = TextUnit.Unspecified,
                    overflow = TextOverflow.Clip,
                    softWrap = true,
                    maxLines = Int.MAX_VALUE,
                    minLines = 1,
                    onTextLayout = {
                    },
                    style = style,
                )
            }
    }
}
