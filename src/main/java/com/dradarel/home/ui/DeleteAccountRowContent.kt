package com.dradarel.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.dradarel.userprofile.R

/**
 * Renders the account deletion row section in the account fragment's LazyColumn.
 * Displays a label indicating account deletion functionality and a button to trigger it.
 * A confirmation dialog is shown before executing the deletion.
 *
 * @param fragment Associated AccountFragment instance.
 */
class DeleteAccountRowContent(private val fragment: AccountFragment) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The label uses com.dradarel.home.R, the other strings the userprofile R. The button
        // only opens the dialog, and deleteAccount runs when the dialog invokes the action.
        fragment.TextRow(
            text = fragment.getString(com.dradarel.home.R.string.account_deletion),
            button = fragment.getString(R.string.delete_account),
            onClick = {
                fragment.dialog(
                    fragment.getString(R.string.confirm_delete),
                    fragment.getString(R.string.delete_account_confirmation),
                    DeleteAccountAction(fragment.homeViewModel)
                )
            }
        )
    }
}
