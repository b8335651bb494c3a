package com.dradarel.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Renders the email change row section in the account fragment's LazyColumn.
 * Displays a label and a button to navigate to the email change screen.
 *
 * @param fragment Associated AccountFragment instance.
 */
class EmailChangeRowContent(private val fragment: AccountFragment) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Both texts are literals, not string resources. The callback is remembered per fragment,
        // so recomposition reuses it.
        fragment.TextRow(
            text = "Change Email",
            button = "Change Email",
            onClick = remember(fragment) { MoveToEmailChange(fragment) }
        )
        Divider()
    }
}
