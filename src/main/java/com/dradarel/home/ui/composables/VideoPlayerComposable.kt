package com.dradarel.home.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dradarel.home.R
import com.dradarel.ui.darkWhiteFontColor

/**
 * Color.Unspecified leaves the drawable's own colours untinted. The second argument is passed by
 * position as the contentDescription.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
internal fun `lambda-1127999777`(): Unit =
    Icon(
        painter = painterResource(R.drawable.ic_back_nav_arrow),
        stringResource(id = R.string.back),
        tint = Color.Unspecified,
    )

/**
 * The secondary theme colour makes this icon follow the active light or dark colour scheme.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
internal fun `lambda-979183734`(): Unit =
    Icon(
        painter = painterResource(R.drawable.ic_share),
        contentDescription = stringResource(id = R.string.share),
        tint = MaterialTheme.colorScheme.secondary,
    )

/**
 * The skip-previous and skip-next icons share the fixed 34.dp size and the same tint, so they stay
 * matched as a pair.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
internal fun `lambda-475099748`(): Unit =
    Icon(
        imageVector = Icons.Default.SkipPrevious,
        contentDescription = "Skip preivous",
        modifier = Modifier.size(34.dp),
        tint = darkWhiteFontColor(),
    )

@Suppress("ktlint:standard:function-naming")
@Composable
internal fun `lambda-1304891612`(): Unit =
    Icon(
        imageVector = Icons.Default.SkipNext,
        contentDescription = "Skip ahead",
        modifier = Modifier.size(34.dp),
        tint = darkWhiteFontColor(),
    )

/**
 * These strings come from the userprofile module's R, not this module's R, so they must stay
 * defined there.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
internal fun `lambda-58954816`(): Unit = Text(text = stringResource(com.dradarel.userprofile.R.string.preparing_video))

@Suppress("ktlint:standard:function-naming")
@Composable
internal fun `lambda-251886017`(): Unit = Text(text = stringResource(id = com.dradarel.userprofile.R.string.please_wait_prepare_video))

/**
 * Emits no UI, for slots that need content but should show nothing.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
internal fun `lambda--519838787`() {
    /* No-op action */
}

/**
 * The RowScope receiver fits Material button content slots, which are RowScope lambdas.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
internal fun RowScope.`lambda--186134084`(): Unit = Text(text = stringResource(id = com.dradarel.userprofile.R.string.cancel))

@Suppress("ktlint:standard:function-naming")
@Composable
internal fun `lambda--2057867162`(): Unit = Text(text = stringResource(id = com.dradarel.userprofile.R.string.legacy_app_permission_tile))

@Suppress("ktlint:standard:function-naming")
@Composable
internal fun `lambda-1563033349`(): Unit = Text(text = stringResource(id = com.dradarel.userprofile.R.string.legacy_app_permission))

@Suppress("ktlint:standard:function-naming")
@Composable
internal fun RowScope.`lambda--840125140`(): Unit = Text(text = stringResource(id = com.dradarel.userprofile.R.string.allow))

@Suppress("ktlint:standard:function-naming")
@Composable
internal fun RowScope.`lambda-2106708586`(): Unit = Text(text = stringResource(id = com.dradarel.userprofile.R.string.cancel))
