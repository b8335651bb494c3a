package com.dradarel.home.ui.composables

import androidx.compose.material.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.dradarel.home.R

/**
 * This is the same back arrow, but tinted with the theme's secondary colour instead of keeping the
 * drawable's own colours.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
internal fun `lambda-1922454959`(): Unit =
    Icon(
        painter = painterResource(R.drawable.ic_back_nav_arrow),
        contentDescription = stringResource(id = R.string.back),
        tint = MaterialTheme.colorScheme.secondary,
    )
