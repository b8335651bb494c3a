/*
 * Wraps intro.PartnersRow as lazy list item content and follows the row with a divider.
 */
package com.dradarel.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal class DradaRelPlusIntroPartnersItem(val intro: DradaRelPlusIntro) :
    @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        intro.PartnersRow()

        // The divider is emitted in the same item as the row, so the two always scroll together;
        // it uses the theme's outline color.
        Divider(
            color = MaterialTheme.colorScheme.outline,
        )
    }
}
