package com.dradarel.home.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.dradarel.ui.TopNavigationBar
import com.dradarel.userprofile.R

/**
 * Handles the TopNavigationBar display for the AccountFragment. Uses the fragment's dependencies
 * to configure navigation-related behaviors and display content.
 *
 * @param fragment Associated AccountFragment instance.
 */
class TopBarContent(private val fragment: AccountFragment) {
    /**
     * Called from a composition as an invokable object; the back arrow pops one entry off the
     * fragment's navi back stack.
     */
    @Composable
    operator fun invoke() {
        TopNavigationBar(
            leftIcon = R.drawable.ic_back_nav_arrow,
            navigationOnClick = { fragment.navi.popBackStack() },
            titleText = stringResource(R.string.account)
        )
    }
}
