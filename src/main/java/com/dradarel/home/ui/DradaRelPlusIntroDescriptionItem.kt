package com.dradarel.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Lazy item for the description row. It needs no state beyond intro.
 */
internal class DradaRelPlusIntroDescriptionItem(val intro: DradaRelPlusIntro) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        sourceInformation(composer, "C108@4423L16:DradaRelPlusIntro.kt#k6xba0")
        // Skipped only when changed masked with 0x11 is 16 and the composer is skipping. Every
        // other pattern recomposes.
        if ((changed and 0x11) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                // The key and label identify this item in traces, and traceEventEnd below closes
                // the event.
                traceEventStart(
                    1404158689,
                    changed,
                    -1,
                    "com.dradarel.home.ui.DradaRelPlusIntro.BuildCompose.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DradaRelPlusIntro.kt:108)"
                )
            }

            intro.DescriptionRow(composer, 0)

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
