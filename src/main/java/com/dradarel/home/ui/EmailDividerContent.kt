package com.dradarel.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

import com.dradarel.data.network.UserProfile

/**
 * Renders the email row section in the account fragment's LazyColumn.
 * Retrieves the current user's email address from the ViewModel's state and displays it.
 *
 * @param fragment Associated AccountFragment instance.
 */
class EmailDividerContent(private val fragment: AccountFragment) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // collectAsState recomposes this item whenever userProfile emits.
        val userProfile: UserProfile? = fragment.homeViewModel.userProfile.collectAsState().value
        // A null profile or email skips both the row and its divider, leaving no empty gap in the
        // list.
        userProfile?.email?.let { email ->
            fragment.EmailRow(text = email)
            Divider()
        }
    }
}
