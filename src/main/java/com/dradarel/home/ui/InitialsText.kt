/*
 * Shows a fixed string of initials as a light-weight, primary-colored label inside a row.
 */
package com.dradarel.home.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.dradarel.ui.BrandedFonts

internal class InitialsText(
    private val initials: String
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(
        receiver: RowScope
    ) {
        // The text is a plain String fixed at construction, unlike the state-backed variants. A
        // changed value therefore needs a new instance before it shows on screen.
        Text(
            text = initials,
            color = MaterialTheme.colorScheme.primary,
            fontSize = 13.sp,
            fontWeight = FontWeight.Light,
            fontFamily = BrandedFonts.montserratFamily,
            textAlign = TextAlign.Start
        )
    }
}
