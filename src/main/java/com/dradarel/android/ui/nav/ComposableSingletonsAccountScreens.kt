/*
 * Keeps four composable lambdas as object fields so callers reuse the same instances: the RowScope
 * ones fill button-style content slots with localized delete and cancel labels, and the plain ones
 * supply a delete-confirmation title and message.
 */
package com.dradarel.android.ui.nav

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.dradarel.android.R

internal object ComposableSingletonsAccountScreensKt {
    val deleteButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.delete))
    }

    val cancelButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel))
    }

    val confirmDeleteTitle: @Composable () -> Unit = {
        Text(stringResource(R.string.confirm_delete))
    }

    val deleteVideosConfirmationText: @Composable () -> Unit = {
        Text(stringResource(R.string.delete_videos_confirmation))
    }
}
