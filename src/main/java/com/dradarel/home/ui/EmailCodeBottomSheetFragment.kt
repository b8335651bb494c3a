/*
 * Shows the email-code Compose screen as a dismissible bottom sheet.
 */
package com.dradarel.home.ui

import androidx.compose.runtime.Composable
import com.dradarel.home.ui.composables.BuildEmailCode
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EmailCodeBottomSheetFragment : Hilt_EmailCodeBottomSheetFragment() {
    @Composable
    override fun BuildCompose() {
        context?.let {
            // Composes nothing while the fragment has no context, as when detached.
            BuildEmailCode({ this.dismiss() }, it)
        }
    }
}
