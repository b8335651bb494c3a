/*
 * Provides reusable composable lambdas for the pitch-charting screen: text labels for cancel and
 * save buttons, icon-plus-label content for switching between catcher's and pitcher's views, an
 * empty placeholder, and a strike/ball color legend. The button lambdas have a RowScope receiver,
 * so they can be passed as the content of Row-based button slots. The legend has no receiver and
 * emits its children into whatever layout the caller wraps it in.
 */
package com.dradarel.home.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.dradarel.home.R
import com.dradarel.ui.OurTextStyle

/**
 * Uses the theme's secondary color at SemiBold weight, the same style saveButtonContent uses, so
 * the two buttons match.
 */
@Suppress("ktlint")
internal val cancelButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.cancel),
        style = OurTextStyle(
            fontWeight = FontWeight.SemiBold,
            color = MaterialTheme.colorScheme.secondary,
        )
    )
}

@Suppress("ktlint")
internal val saveButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.save),
        style = OurTextStyle(
            fontWeight = FontWeight.SemiBold,
            color = MaterialTheme.colorScheme.secondary,
        )
    )
}

/**
 * The 16.dp end padding on the icon is the only spacing between the icon and its label.
 */
@Suppress("ktlint")
internal val catchersViewButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_catchers_view),
        contentDescription = stringResource(id = R.string.catchers_view),
        modifier = Modifier.padding(end = 16.dp),
        tint = MaterialTheme.colorScheme.outlineVariant
    )
    Text(stringResource(R.string.catchers_view))
}

@Suppress("ktlint")
internal val pitchersViewButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_pitchers_view),
        contentDescription = stringResource(id = R.string.pitchers_view),
        modifier = Modifier.padding(end = 16.dp),
        tint = MaterialTheme.colorScheme.outlineVariant
    )
    Text(stringResource(R.string.pitchers_view))
}

/**
 * Lets a button render with no content at all.
 */
@Suppress("ktlint")
internal val emptyOutlinedButtonContent: @Composable RowScope.() -> Unit = {}

/**
 * The padding sits after background, so it lies inside the 25.dp colored square and adds no gap.
 * The visible gap comes from each Text's start padding. Red marks strikes and blue marks balls.
 */
@Suppress("ktlint")
internal val strikeBallLegend: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .size(25.dp)
            .background(Color.Red)
            .padding(end = 8.dp)
    )
    Text(
        stringResource(R.string.strike),
        modifier = Modifier.padding(start = 8.dp, end = 16.dp)
    )
    Box(
        modifier = Modifier
            .size(25.dp)
            .background(Color.Blue)
            .padding(end = 8.dp)
    )
    Text(
        stringResource(R.string.ball),
        modifier = Modifier.padding(horizontal = 8.dp)
    )
}
