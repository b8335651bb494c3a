/*
 * Wraps a selection count in a composable lambda, so it can be passed wherever a @Composable () ->
 * Unit slot is expected; for example, a count of 3 shows "3 Selected".
 */
package com.dradarel.userprofile.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.dradarel.ui.BrandedFonts

internal class DeleteCountLabel(
    private val deleteCount: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = "$deleteCount Selected",
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentWidth(Alignment.CenterHorizontally)
                .wrapContentHeight(Alignment.CenterVertically),
            fontWeight = FontWeight.Normal,
            fontFamily = BrandedFonts.montserratFamily,
        )
    }
}
