package com.dradarel.home.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dradarel.userprofile.R

/**
 * Renders the warning row in the account fragment's LazyColumn.
 * Displays informational text about the consequences of account deletion,
 * and separates it with a divider.
 *
 * @param fragment Associated AccountFragment instance.
 */
class DeleteWarningContent(private val fragment: AccountFragment) {
    @Composable
    operator fun LazyItemScope.invoke() {
        fragment.WarningTextRow(
            text = fragment.getString(R.string.delete_account_warning)
        )
        // A 4dp divider with 16dp top padding, set apart from the default dividers between the
        // other rows.
        Divider(
            modifier = Modifier.padding(top = 16.dp),
            thickness = 4.dp
        )
    }
}
