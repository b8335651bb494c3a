package com.dradarel.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Lazy item for the buy button. Like the plan and price items, it takes a subscriptionLength
 * state.
 */
internal class DradaRelPlusIntroBuyNowItem( val intro: DradaRelPlusIntro, val subscriptionLength: MutableState<String>): Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        sourceInformation(composer, "C102@4228L32:DradaRelPlusIntro.kt#k6xba0")
        // Skipped only for a masked value of exactly 16 while the composer is skipping. Otherwise
        // the button is redrawn.
        if ((changed and 0x11) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1868784289,
                    changed,
                    -1,
                    "com.dradarel.home.ui.DradaRelPlusIntro.BuildCompose.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DradaRelPlusIntro.kt:102)"
                )
            }

            // The mask 6 describes the subscriptionLength argument, as in the plan and price
            // items.
            intro.BuyNowButton(subscriptionLength, composer, 6)

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
