/*
 * Draws the "practice" text of the session-type switch and colours it by which session type is
 * selected.
 */
package com.dradarel.home.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.dradarel.data.SessionType
import com.dradarel.home.R
import com.dradarel.ui.OurTextStyle

internal class InGamePracticeSwitchPracticeLabel(
    private val selectedSessionType: SessionType,
) {

    @Composable
    operator fun invoke(content: RowScope) {
        Text(
            text = stringResource(R.string.practice),
            style = OurTextStyle(
                fontWeight = FontWeight.SemiBold,
                color = getTextColorSwitchRight(selectedSessionType),
            ),
        )
    }

    /**
     * Black when InGame is selected and white for Practice, mirroring the in-game label so only
     * one side is white at a time. With no else branch, every SessionType subtype must be listed
     * here.
     */
    private fun getTextColorSwitchRight(
        selectedSessionType: SessionType
    ) = when(selectedSessionType) {
        is SessionType.InGame -> Color.Black
        is SessionType.Practice -> Color.White
    }
}
