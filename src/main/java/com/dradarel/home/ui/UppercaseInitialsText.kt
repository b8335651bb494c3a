/*
 * Renders state-backed initials in uppercase as a semibold, primary-colored label in a row, and
 * recomposes when the initials state changes.
 */
package com.dradarel.home.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.sp
import com.dradarel.ui.BrandedFonts

internal class UppercaseInitialsText(
    private val initials: State<String>
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(
        receiver: RowScope
    ) {
        // Uppercasing uses the current Compose locale, so case rules follow that locale's
        // language; for example, "ab" becomes "AB".
        Text(
            text = initials.value.toUpperCase(Locale.current),
            color = MaterialTheme.colorScheme.primary,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = BrandedFonts.montserratFamily,
            textAlign = TextAlign.Start
        )
    }
}
