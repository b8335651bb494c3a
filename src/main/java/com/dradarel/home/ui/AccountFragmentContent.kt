/*
 * Lays out the account settings screen as a single vertical list of rows, each drawn by a small
 * content object built around the fragment. Both State values are read during composition, so a
 * change to either one recomposes the last item, which shows or hides the video-deletion spinner.
 */
package com.dradarel.home.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class AccountFragmentContent(
    private val fragment: AccountFragment,
    private val deletingVideos: State<Boolean>,
    private val deleteFinished: State<Boolean>
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override operator fun invoke(contentPadding: PaddingValues) {
        // The caller's contentPadding is applied inside the list, in addition to the fixed 16dp
        // horizontal padding on the modifier.
        LazyColumn(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 0.dp),
            contentPadding = contentPadding,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Rows appear in declaration order, and each with block calls invoke on its content
            // object.
            item { with(PasswordRowContent(fragment)) { invoke() } }

            item { with(EmailChangeRowContent(fragment)) { invoke() } }

            item { with(EmailDividerContent(fragment)) { invoke() } }

            item { with(DeleteVideosRowContent(fragment)) { invoke() } }

            item { with(DeleteWarningContent(fragment)) { invoke() } }

            item { with(DeleteAccountRowContent(fragment)) { invoke() } }

            item {
                fragment.PasswordChangeBox()
                // The spinner stays visible after deletion ends, because deleteFinished alone
                // keeps it shown, and it receives that same flag.
                if (deletingVideos.value || deleteFinished.value) {
                    fragment.DeletingVideosSpinner(deleteFinished.value)
                }
            }
        }
    }
}
