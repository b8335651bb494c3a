package com.dradarel.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Lazy item that draws the partners row followed by a divider. It is the only item here that emits
 * two elements.
 */
internal class DradaRelPlusIntroPartnersItem(val intro: DradaRelPlusIntro) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        sourceInformation(composer, "C111@4513L13,112@4581L11,112@4551L50:DradaRelPlusIntro.kt#k6xba0")
        // This is the same skip rule as the other items, with the skip case tested first: a masked
        // 16 plus a skipping composer keeps the old output.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    893146530,
                    changed,
                    -1,
                    "com.dradarel.home.ui.DradaRelPlusIntro.BuildCompose.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DradaRelPlusIntro.kt:111)"
                )
            }

            intro.PartnersRow(composer, 0)

            Divider(
                color = MaterialTheme.colorScheme.outline,
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
