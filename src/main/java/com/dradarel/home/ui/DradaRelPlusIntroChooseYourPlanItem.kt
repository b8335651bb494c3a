/*
 * Wraps intro.ChooseYourPlanRow as lazy list item content and forwards its subscriptionLength
 * state; whatever the row does with that state happens inside DradaRelPlusIntro.
 */
package com.dradarel.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class DradaRelPlusIntroChooseYourPlanItem( val intro: DradaRelPlusIntro, val subscriptionLength: MutableState<String>) :
    @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        intro.ChooseYourPlanRow(subscriptionLength)
    }
}
