/*
 * Wraps intro.BuyNowButton as lazy list item content and forwards the subscriptionLength state
 * this item holds; the LazyItemScope passed in is never used.
 */
package com.dradarel.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class DradaRelPlusIntroBuyNowItem( val intro: DradaRelPlusIntro, val subscriptionLength: MutableState<String>): @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        intro.BuyNowButton(subscriptionLength)
    }
}
