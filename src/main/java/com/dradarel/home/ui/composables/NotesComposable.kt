/*
 * Renders a note-editing screen that shows a timestamp, a one-line title field and a multi-line
 * notes field. Title, notes and dateTime are collected from the session view model's state
 * holders. The two text fields are seeded from those values and then kept in local remembered
 * state. Each edit updates that local state and also passes the plain text to the matching setter
 * in notesActions. The back arrow in the top bar calls popBackStack.
 */
package com.dradarel.home.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Scaffold
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue

import com.dradarel.home.R
import com.dradarel.ui.BrandedFonts
import com.dradarel.ui.FullWidthRow
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.OurTextStyle
import com.dradarel.ui.TextFieldTheme
import com.dradarel.ui.TopNavigationBar
import com.dradarel.utils.DateUtils

@Composable
internal fun NotesComposable(notesData: NotesData) {
    // collectAsState makes this composable recompose whenever title, notes or dateTime emits a new
    // value.
    val title = notesData.notesViewModels.sessionViewModel.title.collectAsState().value
    val notes = notesData.notesViewModels.sessionViewModel.notes.collectAsState().value
    // The timestamp is reformatted on every recomposition from the current dateTime value.
    val timeDateStamp =
        DateUtils.getLocalizedTimeDate(
            notesData.notesViewModels.sessionViewModel.dateTime.collectAsState().value
        )
    // remember has no keys, so the initial text is taken only on the first composition. Later
    // title or notes emissions do not replace what the field shows, and a null value at that
    // moment starts the field empty.
    val titleTextState = remember { mutableStateOf(TextFieldValue(title ?: "")) }
    val notesTextState = remember{ mutableStateOf(TextFieldValue(notes ?: ""))}
    OurAppTheme {
        Scaffold(
            topBar = {
                TopNavigationBar(
                    leftIcon = R.drawable.ic_back_nav_arrow,
                    { notesData.notesActions.popBackStack() },
                    titleText = stringResource(R.string.edit_notes)
                )
            },
        ) { screenInnerPadding ->
            Box(
                modifier = Modifier
                    .padding(screenInnerPadding)
                    .fillMaxSize()
                    .background(color = MaterialTheme.colorScheme.background)
            ) {
                Column(
                    modifier = Modifier.fillMaxSize()
                ) {
                    FullWidthRow(arrangement = Arrangement.Start, start = 16) {
                        Text(
                            text = timeDateStamp,
                            style = OurTextStyle(fontWeight = FontWeight.Normal, fontSize = 13),
                            )
                    }

                    // The title field is single-line with a larger font (28) than the notes field.
                    FullWidthRow{
                        NotesAndTitleText(
                            textState = titleTextState,
                            setTextValue = notesData.notesActions.setTitle,
                            hint = stringResource(R.string.title),
                            singleLine = true,
                            fontSize = 28
                        )
                    }
                    // The notes field is multi-line with font size 15.
                    FullWidthRow {
                        NotesAndTitleText(
                            textState = notesTextState,
                            setTextValue = notesData.notesActions.setNotes,
                            hint = stringResource(R.string.notes),
                            singleLine = false,
                            fontSize = 15
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun NotesAndTitleText(
    textState: MutableState<TextFieldValue>,
    setTextValue: (String) -> Unit,
    hint: String,
    singleLine: Boolean,
    fontSize: Int
) {
    // The field is fully controlled: it shows only textState.value, so every keystroke must be
    // written back in onValueChange or typing has no visible effect.
    TextField(
        value = textState.value,
        onValueChange = remember(textState, setTextValue) {
            {
                // Local state is updated first, so the field shows the new text together with its
                // cursor and selection. Only the string is forwarded, so selection is never sent
                // to the setter.
                textState.value = it
                setTextValue(it.text)
            }
        },
        modifier = Modifier.fillMaxWidth(),
        textStyle = OurTextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = fontSize
        ),

        label = {
            Text(
                text = hint, style = TextStyle(
                    color = MaterialTheme.colorScheme.outline,
                    fontWeight = FontWeight.Normal,
                    fontFamily = BrandedFonts.montserratFamily,
                )
            )
        },
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
        ),
        singleLine = singleLine,
        colors = TextFieldTheme()
    )
}
