/*
 * Draws the "in game" text of the session-type switch and colours it by which session type is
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

internal class InGamePracticeSwitchInGameLabel(
    private val selectedSessionType: SessionType,
) {

    @Composable
    operator fun invoke(content: RowScope) {
        Text(
            text = stringResource(R.string.in_game),
            style = OurTextStyle(
                fontWeight = FontWeight.SemiBold,
                color = getTextColorSwitchLeft(selectedSessionType),
            ),
        )
    }

    /**
     * White when InGame is selected and black for Practice, the inverse of the practice label, so
     * only the selected side is white. The when has no else branch, so any new SessionType subtype
     * must be handled here.
     */
    private fun getTextColorSwitchLeft(
        selectedSessionType: SessionType
    ) = when(selectedSessionType) {
        is SessionType.InGame -> Color.White
        is SessionType.Practice -> Color.Black
    }
}
