package com.dradarel.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Lazy item for the terms text. Its content depends only on intro.
 */
internal class DradaRelPlusIntroTermsItem(val intro: DradaRelPlusIntro) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        sourceInformation(composer, "C121@4863L7:DradaRelPlusIntro.kt#k6xba0")
        // Skipped only when changed masked with 0x11 is 16 and the composer is skipping. Every
        // other pattern recomposes.
        if ((changed and 0x11) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                // The key and label identify this item in traces, and traceEventEnd below closes
                // the event.
                traceEventStart(
                    -639889947,
                    changed,
                    -1,
                    "com.dradarel.home.ui.DradaRelPlusIntro.BuildCompose.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DradaRelPlusIntro.kt:121)"
                )
            }

            intro.Terms(composer, 0)

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
