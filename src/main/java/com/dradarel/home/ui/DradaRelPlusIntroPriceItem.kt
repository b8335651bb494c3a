package com.dradarel.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Lazy item that shows the price for the chosen subscriptionLength. A change to that state redraws
 * the price.
 */
internal class DradaRelPlusIntroPriceItem(val intro: DradaRelPlusIntro, val subscriptionLength: MutableState<String>) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        sourceInformation(composer, "C118@4764L25:DradaRelPlusIntro.kt#k6xba0")
        // Skipped only for a masked value of exactly 16 while the composer is skipping.
        if ((changed and 0x11) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -128877788,
                    changed,
                    -1,
                    "com.dradarel.home.ui.DradaRelPlusIntro.BuildCompose.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DradaRelPlusIntro.kt:118)"
                )
            }

            // The mask 6 describes the subscriptionLength argument, as in the plan and buy-now
            // items.
            intro.Price(subscriptionLength, composer, 6)

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
