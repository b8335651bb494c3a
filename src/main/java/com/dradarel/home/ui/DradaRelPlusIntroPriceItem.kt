/*
 * Wraps intro.Price as lazy list item content and forwards its subscriptionLength state to Price;
 * the item scope passed in is never used.
 */
package com.dradarel.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class DradaRelPlusIntroPriceItem(val intro: DradaRelPlusIntro, val subscriptionLength: MutableState<String>) :
    @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        intro.Price(subscriptionLength)
    }
}
