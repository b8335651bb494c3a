/*
 * Wraps intro.TitleRow as lazy list item content; it holds only the intro reference and ignores
 * the item scope.
 */
package com.dradarel.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class DradaRelPlusIntroTitleRowItem( val intro: DradaRelPlusIntro) :
    @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        intro.TitleRow()
    }
}
