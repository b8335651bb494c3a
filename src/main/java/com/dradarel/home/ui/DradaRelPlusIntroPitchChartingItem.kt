/*
 * Wraps intro.PitchCharting as lazy list item content; because it implements the composable
 * function type, an instance can be passed directly as item content.
 */
package com.dradarel.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class DradaRelPlusIntroPitchChartingItem(val intro: DradaRelPlusIntro) :
    @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        intro.PitchCharting()
    }
}
