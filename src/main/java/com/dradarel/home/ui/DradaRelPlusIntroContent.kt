/*
 * Lays out the intro screen as one scrolling list. Its nine items, top to bottom, each come from a
 * factory call that gets the intro receiver. The plan-choosing, price and buy-now items also get
 * subscriptionLength, one MutableState shared by all three, so a change made through it reaches
 * each of them.
 */
package com.dradarel.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

/** Scrollable body of the intro screen, laid out as nine stacked sections. */
@Composable
internal fun DradaRelPlusIntro.PlusIntroContent(
    contentPadding: PaddingValues,
    subscriptionLength: MutableState<String>,
) {
    // Fills the full width with the theme background. The caller's padding is applied inside the
    // scrolling content, not around the list.
    LazyColumn(
        modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.background),
        contentPadding = contentPadding,
    ) {
        item(content = DradaRelPlusIntroTitleRowItem(this@PlusIntroContent))
        item(content = DradaRelPlusIntroChooseYourPlanItem(this@PlusIntroContent, subscriptionLength))
        item(content = DradaRelPlusIntroPriceItem(this@PlusIntroContent, subscriptionLength))
        item(content = DradaRelPlusIntroWhatsIncludedItem(this@PlusIntroContent))
        item(content = DradaRelPlusIntroDescriptionItem(this@PlusIntroContent))
        item(content = DradaRelPlusIntroPitchChartingItem(this@PlusIntroContent))
        item(content = DradaRelPlusIntroPartnersItem(this@PlusIntroContent))
        item(content = DradaRelPlusIntroBuyNowItem(this@PlusIntroContent, subscriptionLength))
        item(content = DradaRelPlusIntroTermsItem(this@PlusIntroContent))
    }
}
