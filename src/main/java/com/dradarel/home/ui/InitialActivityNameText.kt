/*
 * Renders the current activity's name as a small, primary-colored, semibold label inside a row, as
 * a composable object that takes the row scope as its receiver.
 */
package com.dradarel.home.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.dradarel.data.network.SportActivity
import com.dradarel.ui.BrandedFonts

internal class InitialActivityNameText(
    private val activityName: State<SportActivity?>
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(
        receiver: RowScope
    ) {
        // Nothing is drawn while the state holds null or the activity's name is null. Reading
        // value here makes recomposition follow that state.
        activityName.value?.name?.let {
            Text(
                text = it,
                color = MaterialTheme.colorScheme.primary,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BrandedFonts.montserratFamily,
                textAlign = TextAlign.Start
            )
        }
    }
}
