/*
 * Builds the intro screen's top navigation bar, with a back-arrow icon on the left and a title
 * read from the pocket_radar_plus string resource.
 */
package com.dradarel.home.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dradarel.home.R
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.ui.TopNavigationBar

/**
 * Top bar content for DradaRelPlusIntro, the Scaffold's top bar.
 */
internal class DradaRelPlusIntroTopBarContent( val intro: DradaRelPlusIntro) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The back arrow always goes to the fixed MoreTab flow through intro.navi, whichever
        // screen opened the intro.
        TopNavigationBar(
            leftIcon = R.drawable.ic_back_nav_arrow,
            navigationOnClick = {
                intro.navi.navigateToFlow(HomeNavigationFlow.MoreTab)
            },
            titleText =  stringResource( R.string.pocket_radar_plus)
        )
    }
}
