package com.dradarel.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Lazy item for the plan picker. The chosen length lives in a MutableState, so writes to it
 * recompose whatever reads that state.
 */
internal class DradaRelPlusIntroChooseYourPlanItem( val intro: DradaRelPlusIntro, val subscriptionLength: MutableState<String>) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        sourceInformation(composer, "C99@4117L37:DradaRelPlusIntro.kt#k6xba0")
        // Skipped only for a masked value of exactly 16 while the composer is skipping.
        if ((changed and 0x11) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1357772130,
                    changed,
                    -1,
                    "com.dradarel.home.ui.DradaRelPlusIntro.BuildCompose.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DradaRelPlusIntro.kt:99)"
                )
            }

            // 6 is the change mask passed for the subscriptionLength argument. Rows without
            // arguments pass 0.
            intro.ChooseYourPlanRow(subscriptionLength, composer, 6)

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
