package com.dradarel.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.dradarel.userprofile.R

/**
 * Renders the password change row section in the account fragment's LazyColumn.
 * Displays a label showing the password and a button to navigate to the password change screen.
 *
 * @param fragment Associated AccountFragment instance.
 */
class PasswordRowContent(private val fragment: AccountFragment) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Keyed on fragment, remember keeps one MoveToPasswordChange across recompositions, so
        // TextRow gets the same onClick until the fragment changes.
        fragment.TextRow(
            text = fragment.getString(R.string.password_with_stars),
            button = fragment.getString(R.string.change),
            onClick = remember(fragment) { MoveToPasswordChange(fragment) }
        )
        Divider()
    }
}
