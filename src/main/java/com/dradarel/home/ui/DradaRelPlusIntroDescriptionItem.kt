/*
 * Wraps intro.DescriptionRow as lazy list item content; it keeps no state of its own and ignores
 * the item scope.
 */
package com.dradarel.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class DradaRelPlusIntroDescriptionItem(val intro: DradaRelPlusIntro) :
    @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        intro.DescriptionRow()
    }
}
