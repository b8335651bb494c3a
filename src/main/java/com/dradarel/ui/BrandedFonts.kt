/*
 * Holds one shared Montserrat font family for Compose text, reached through the companion object
 * without an instance.
 */
package com.dradarel.ui

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

class BrandedFonts {

    companion object {
        /**
         * Regular and bold are listed twice, once with an explicit FontStyle.Normal and once with
         * the default style, which is also Normal.
         */
        val montserratFamily = FontFamily(
            Font(R.font.montserrat_regular, FontWeight.Normal, FontStyle.Normal),
            Font(R.font.montserrat_bold, FontWeight.Bold, FontStyle.Normal),
            Font(R.font.montserrat_semibold, FontWeight.SemiBold, FontStyle.Normal),
            Font(R.font.montserrat_regular, FontWeight.Normal),
            Font(R.font.montserrat_bold, FontWeight.Bold)
        )
    }

}
