/*
 * Renders the given pitch type string as a small label inside a Row, in uppercase, in the theme's
 * primary color and a semibold branded font.
 */
package com.dradarel.home.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.sp
import com.dradarel.ui.BrandedFonts

class PitchTypeLabel(private val pitchType: String) {
    /**
     * As a RowScope extension operator, this can only be invoked from a Row's content lambda.
     * Uppercasing uses the current locale, so the label can differ with the device language.
     */
    @Composable
    operator fun RowScope.invoke() = Text(
        text = pitchType.toUpperCase(Locale.current),
        color = MaterialTheme.colorScheme.primary,
        fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = BrandedFonts.montserratFamily,
        textAlign = TextAlign.Start
    )
}
