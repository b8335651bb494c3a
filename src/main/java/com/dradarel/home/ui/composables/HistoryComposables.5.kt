package com.dradarel.home.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dradarel.data.network.Session
import com.dradarel.home.R
import com.dradarel.ui.BrandedFonts

/**
 * Composable used to allow the user to select a session.
 */
@Composable
fun CheckBox(
    session: Session,
    isChecked: MutableState<Boolean>,
    addSelectedSession: (Session, Boolean) -> Unit,
) {

    // The box is fully controlled by the caller's state, so this handler must write the new value
    // or the box never visibly toggles. The session is then reported with the same new state,
    // letting the caller add or remove it.
    Checkbox(
        checked = isChecked.value,
        onCheckedChange = {
            isChecked.value = it
            addSelectedSession(session, it)
        },
        modifier = Modifier.padding(0.dp),
        colors = CheckboxDefaults.colors(
            checkedColor = MaterialTheme.colorScheme.secondary,
            uncheckedColor = MaterialTheme.colorScheme.primary,
            checkmarkColor = Color.White
        )
    )
}

/**
 * Defines the title row ui representation
 */
@Composable
fun HistoryTitleRow(title: String) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Falls back to a generic session name when the title is empty
        val titleText = if (title.isEmpty()) {
            // Only an empty title falls back; a title of spaces is shown as is.
            stringResource(R.string.pocket_radar_session)
        } else {
            title
        }
        // The text takes the full row width but sits at its start, and cannot grow past the row.
        // It has no top padding and 16dp below.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentWidth(Alignment.Start, false)
                .padding(
                    start = 8.dp,
                    top = 0.dp,
                    end = 16.dp,
                    bottom = 16.dp
                ),
            text = AnnotatedString(titleText),
            style = TextStyle(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BrandedFonts.montserratFamily
            )
        )
    }
}
