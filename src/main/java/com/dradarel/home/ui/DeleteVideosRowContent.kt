package com.dradarel.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable

import com.dradarel.userprofile.R

/**
 * Renders the video deletion row section in the account fragment's LazyColumn.
 * Displays a label describing the action and a button to trigger deletion of cached video files.
 * A confirmation dialog is shown before executing the deletion.
 *
 * @param fragment Associated AccountFragment instance.
 */
class DeleteVideosRowContent(private val fragment: AccountFragment) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The button only opens the dialog, and deletion runs when the dialog invokes
        // DeleteVideoFilesAction. This onClick is not remembered, so each recomposition builds a
        // new lambda.
        fragment.TextRow(
            text = fragment.getString(R.string.delete_cached_videos),
            button = fragment.getString(R.string.delete_videos),
            onClick = {
                fragment.dialog(
                    fragment.getString(R.string.confirm_delete),
                    fragment.getString(R.string.delete_videos_confirmation),
                    DeleteVideoFilesAction(fragment)
                )
            }
        )
        Divider()
    }
}
