/*
 * Shows a full-screen radio list of pitch types, built from the keys of the measurement map plus a
 * localized "all" entry. BuildPitchDropDown builds the option list and the local highlight, then
 * passes both to PitchDropDownItems along with the caller's selectedPitch state. Each row click
 * writes straight to selectedPitch, so the caller sees the choice before Apply is pressed. Apply
 * and the back arrow both only call dismiss.
 */
package com.dradarel.home.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.dradarel.data.network.Measurement
import com.dradarel.home.R
import com.dradarel.ui.FullWidthRow
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.OurTextStyle
import com.dradarel.ui.TopNavigationBar

@Composable
fun BuildPitchDropDown(pitchMap: Map<String, List<Measurement>>, selectedPitch: MutableState<String>, dismiss: () -> Unit) {
    // Options keep the map's key order, and the localized "all" string is appended last, so it
    // appears at the bottom of the list.
    val pitchTypeList = pitchMap.keys.toMutableStateList()
    pitchTypeList.add(stringResource(R.string.all))
    // remember computes this only once, so the highlighted row starts from the value selectedPitch
    // has at first composition. That value must equal one of the keys or the "all" string, or
    // first throws NoSuchElementException.
    val (selectedOption, onOptionSelected) = remember { mutableStateOf(pitchTypeList.first{ it== selectedPitch.value}) }
        OurAppTheme {
            Scaffold(
                topBar = {
                    TopNavigationBar(
                        leftIcon = R.drawable.ic_back_nav_arrow,
                        navigationOnClick = { dismiss.invoke() },
                        titleText = stringResource(R.string.select_pitch_type)
                    )
                },
            ) { paddingValues ->
                Column(modifier = Modifier.padding(paddingValues)) {
                    PitchDropDownItems(pitchTypeList, selectedOption, onOptionSelected, selectedPitch)
                    ApplyPitchType(dismiss)
                }
            }
        }
}



@Composable
fun PitchDropDownItems(
    pitchTypeList: SnapshotStateList<String>,
    selectedOption: String?,
    onOptionSelected: (String) -> Unit,
    selectedPitch: MutableState<String>
) {
    pitchTypeList.filterNotNull().forEach { text ->
        Row(
            modifier = Modifier
                .selectable(
                    selected = (text == selectedOption),
                    onClick = { (onOptionSelected(text)); selectedPitch.value =text },
                    role = Role.RadioButton
                )
                .padding(bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // With onClick set to null, the button takes no input of its own and only mirrors the
            // row's selection.
            RadioButton(
                selected = (text == selectedOption),
                onClick = null,
                colors = RadioButtonDefaults.colors(
                    selectedColor = MaterialTheme.colorScheme.secondary,
                    unselectedColor = MaterialTheme.colorScheme.primary
                )
            )
            // The label shows getFullPitchName of the key, but the raw key is what gets stored in
            // selectedPitch.
            Text(
                text = getFullPitchName(text),
                modifier = Modifier.padding(start = 16.dp),
                style = OurTextStyle(fontWeight = FontWeight.SemiBold)
            )
        }

    }
}

/**
 * Apply saves nothing itself, because the row click has already written the choice to
 * selectedPitch, so it only closes the screen.
 */
@Composable
fun ApplyPitchType(dismiss: () -> Unit) {
    FullWidthRow {
        Text(
            text = stringResource(R.string.apply),
            modifier = Modifier.clickable(onClick = { dismiss.invoke() }),
            style = OurTextStyle(
                fontWeight = FontWeight.SemiBold,
                color = MaterialTheme.colorScheme.secondary
            )
        )
    }
}
