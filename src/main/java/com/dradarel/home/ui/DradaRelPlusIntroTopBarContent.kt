package com.dradarel.home.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import com.dradarel.home.R
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.ui.TopNavigationBar

/**
 * Top bar content for DradaRelPlusIntro, used as a two-argument composable body. It reads only
 * intro, so it redraws only when the changed mask or the composer asks for it.
 */
internal class DradaRelPlusIntroTopBarContent( val intro: DradaRelPlusIntro) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        sourceInformation(composer, "C86@3571L51,87@3660L42,84@3444L280:DradaRelPlusIntro.kt#k6xba0")
        // The bar is skipped only when the low two bits of changed equal 2 and the composer is
        // skipping. Any other value redraws it.
        if ((changed and 3) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -700083879,
                    changed,
                    -1,
                    "com.dradarel.home.ui.DradaRelPlusIntro.BuildCompose.<anonymous>.<anonymous> (DradaRelPlusIntro.kt:84)"
                )
            }
            TopNavigationBar(
                backButton = R.drawable.ic_back_nav_arrow,
                onBackButtonPress = {
                    intro.navi.navigateToFlow(HomeNavigationFlow.MoreTab)
                },
                title =  stringResource( R.string.pocket_radar_plus)
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

}
