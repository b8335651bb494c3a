/*
 * Shows the change-email Compose screen as a bottom sheet: one callback dismisses it, the other
 * opens the email-code sheet.
 */
package com.dradarel.home.ui

import androidx.compose.runtime.Composable
import com.dradarel.home.ui.composables.BuildChangeEmail
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChangeEmailBottomSheetFragment : Hilt_ChangeEmailBottomSheetFragment() {

    companion object {
        /**
         * Tag the email-code sheet is shown under in the parent fragment manager.
         */
        const val EMAIL_CODE_FRAGMENT = "Email Code Fragment"
    }

    @Composable
    override fun BuildCompose() {
        BuildChangeEmail(
            { this.dismiss() },
            { EmailCodeBottomSheetFragment().show(this.parentFragmentManager, EMAIL_CODE_FRAGMENT)}
        )
    }
}
