/*
 * Bottom sheets and one dialog let a user pick profile values: gender, level, role and a metadata
 * value each take one entry, positions and seasons toggle several, height uses two native wheel
 * pickers and date of birth uses a date dialog. Each picker takes the current value from its
 * caller and hands the choice back through callbacks, keeping no state outside its own
 * composition. The gender, level and role sheets report the choice and then call onDismiss, in
 * that order, while the metadata sheet only reports. The positions and seasons sheets edit a
 * remembered mutable copy of the current list and report it only when the sheet is dismissed.
 * ToggleRow draws the checkable rows for the level, positions, seasons, role and metadata sheets,
 * and stringArrayResource loads the fixed option arrays.
 */
package com.dradarel.userprofile.ui.composables

import android.widget.NumberPicker
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.gson.internal.bind.util.ISO8601Utils
import com.dradarel.core.common.R
import com.dradarel.data.network.MetadataField
import com.dradarel.ui.OurTextStyle
import com.dradarel.utils.DateUtils
import java.text.ParsePosition
import java.time.Instant
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.Date

/**
 * Fallback options for LevelPickerSheet, used whenever the caller passes no levels or an empty
 * list.
 */
private val GENERIC_LEVELS_LIST =
    listOf("Professional", "Amateur", "Recreational", "College", "High School", "Junior High School", "Other")

@Composable
fun GenderPickerSheet(currentGender: String?, onDismiss: () -> Unit, onGenderSelected: (String?) -> Unit) {
    // Entries come from a string array resource, so their order and text are set there, not here.
    val genders = stringArrayResource(R.array.genders)

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(bottom = 16.dp),
        ) {
            Text(
                text = stringResource(id = com.dradarel.userprofile.R.string.select_gender),
                modifier = Modifier.padding(16.dp),
                style = OurTextStyle(fontWeight = FontWeight.Bold),
            )

            genders.forEach { gender ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // An empty entry in the array stands for no gender and is reported as
                            // null; any other entry is reported as its own text. The choice is
                            // reported before onDismiss runs.
                            onGenderSelected(if (gender.isEmpty()) null else gender)
                            onDismiss()
                        }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The radio button repeats the row's click handling, so a tap on either one
                    // selects. It shows as selected only on an exact text match with
                    // currentGender, so a null currentGender leaves every button unselected.
                    RadioButton(
                        selected = gender == currentGender,
                        onClick = {
                            onGenderSelected(if (gender.isEmpty()) null else gender)
                            onDismiss()
                        },
                        colors = RadioButtonDefaults.colors(
                            selectedColor = MaterialTheme.colorScheme.secondary,
                        ),
                    )
                    Text(
                        text = gender,
                        modifier = Modifier.padding(start = 8.dp),
                        style = OurTextStyle(fontWeight = FontWeight.Normal),
                    )
                }
            }
        }
    }
}

@Composable
fun LevelPickerSheet(
    levels: List<String>?,
    currentLevel: String?,
    onDismiss: () -> Unit,
    onLevelSelected: (String?) -> Unit,
) {
    // A null or empty levels list both fall back to the generic list, so the sheet always has
    // options to show.
    val levelList = if (levels.isNullOrEmpty()) GENERIC_LEVELS_LIST else levels

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(bottom = 16.dp),
        ) {
            Text(
                text = stringResource(id = com.dradarel.userprofile.R.string.select_level),
                modifier = Modifier.padding(16.dp),
                style = OurTextStyle(fontWeight = FontWeight.Bold),
            )

            LazyColumn {
                // Unlike the gender sheet, the level is passed on as it is; null is never reported
                // from here.
                items(levelList) { level ->
                    ToggleRow(
                        text = level,
                        isChecked = level == currentLevel,
                        onClick = {
                            onLevelSelected(level)
                            onDismiss()
                        },
                    )
                }
            }
        }
    }
}

@Composable
fun DobPickerSheet(
    currentDobISO: String,
    onDismiss: () -> Unit,
    onDobSelected: (String) -> Unit,
    onMakeReadableDate: (Date) -> Unit,
    checkForNullString: (String) -> String,
) {
    // checkForNullString runs first, and an empty result falls back to the current moment, so the
    // dialog always opens on a real date.
    val dobISOFormat = checkForNullString(currentDobISO).ifEmpty {
        DateUtils.getISO8601StringFromOffsetDateTime(OffsetDateTime.now())
    }
    // If the stored string cannot be parsed, the dialog also falls back to now rather than
    // failing.
    val currentDate = DateUtils.ISO8601StringToOffSetDateTime(dobISOFormat) ?: OffsetDateTime.now()

    // The stored value becomes the initial selection through its instant. A day stored at midnight
    // at -18:00 is 18:00 UTC of the same calendar day, so its UTC day matches the stored day.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = currentDate.toInstant().toEpochMilli(),
    )

    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    datePickerState.selectedDateMillis?.let { millis ->
                        // The picker's millis are the picked day's midnight in UTC. The day is
                        // written at midnight at -18:00, as the date of birth sheet writes it.
                        val day = Instant.ofEpochMilli(millis).atOffset(ZoneOffset.UTC).toLocalDate()
                        // For a pick of 5 March 2001 the day becomes 2001-03-05T00:00-18:00, the
                        // same instant as 2001-03-05T18:00Z.
                        val selectedDate = OffsetDateTime.of(day, LocalTime.MIDNIGHT, ZoneOffset.MIN)
                        val isoDate = DateUtils.getISO8601StringFromOffsetDateTime(selectedDate)
                        // The Date is parsed back from the same ISO string, so the readable-date
                        // callback and the stored ISO value describe the same moment.
                        val date = ISO8601Utils.parse(isoDate, ParsePosition(0))

                        // The readable date is reported before the ISO value. When no day is
                        // selected, neither callback runs and the dialog only closes.
                        onMakeReadableDate(date)
                        onDobSelected(isoDate)
                    }
                    onDismiss()
                },
            ) { Text(text = stringResource(android.R.string.ok)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(text = stringResource(android.R.string.cancel)) }
        },
    ) {
        // The picker is recolored from the theme: the secondary color fills the selected day, and
        // today's border is hidden.
        DatePicker(
            state = datePickerState,
            colors = DatePickerDefaults.colors(
                selectedDayContainerColor = MaterialTheme.colorScheme.secondary,
                selectedDayContentColor = MaterialTheme.colorScheme.primary,
                todayContentColor = MaterialTheme.colorScheme.primary,
                todayDateBorderColor = Color.Transparent,
            ),
        )
    }
}

@Composable
fun HeightPickerSheet(
    currentHeight: List<Pair<Int, String>>,
    isImperial: Boolean,
    heightUnitLabels: Pair<String, String>?,
    onDismiss: () -> Unit,
    onHeightSelected: (List<Pair<Int, String>>) -> Unit,
) {
    // The upper bounds of the two wheels: imperial gives 0..7 feet and 0..11 inches, metric gives
    // 0..2 meters and 0..99 centimeters.
    val maxUnit1 = if (isImperial) 7 else 2
    val maxUnit2 = if (isImperial) 11 else 99
    // These labels are written into the reported pairs; the captions shown above the wheels come
    // from heightUnitLabels.
    val unitLabel1 = if (isImperial) "FT" else "M"
    val unitLabel2 = if (isImperial) "IN" else "CM"

    // When currentHeight is not empty, the code reads both index 0 and index 1, so it must hold at
    // least two pairs; an empty list starts both wheels at 0.
    val initialValue1 = if (currentHeight.isNotEmpty()) currentHeight[0].first else 0
    val initialValue2 = if (currentHeight.isNotEmpty()) currentHeight[1].first else 0

    // These are seeded only on the first composition and then change only through the wheel
    // listeners.
    var selectedValue1 by remember { mutableIntStateOf(initialValue1) }
    var selectedValue2 by remember { mutableIntStateOf(initialValue2) }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(bottom = 16.dp),
        ) {
            // Header row with a blank title on the left and the only confirm button on the right.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "",
                    style = OurTextStyle(fontWeight = FontWeight.Bold),
                )
                // Only this button reports a height. Closing the sheet any other way calls
                // onDismiss alone and the wheel positions are dropped. For 5 ft 11 in imperial it
                // reports [(5, "FT"), (11, "IN")].
                TextButton(
                    onClick = {
                        onHeightSelected(
                            mutableListOf(
                                Pair(selectedValue1, unitLabel1),
                                Pair(selectedValue2, unitLabel2),
                            ),
                        )
                        onDismiss()
                    },
                ) { Text(text = stringResource(android.R.string.ok)) }
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp, vertical = 16.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Left column holds the whole-unit wheel (feet or meters), captioned with the
                // first label when one is given.
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = heightUnitLabels?.first ?: "",
                        style = OurTextStyle(fontWeight = FontWeight.Normal),
                    )
                    // The factory runs only when the view is created, so the range and starting
                    // value are fixed then. A later change to isImperial or currentHeight does not
                    // reconfigure this wheel.
                    AndroidView(
                        factory = { context ->
                            NumberPicker(context).apply {
                                minValue = 0
                                maxValue = maxUnit1
                                value = initialValue1
                                // Each scroll writes the new wheel value into Compose state, which
                                // the OK button reads when pressed.
                                setOnValueChangedListener { _, _, newVal ->
                                    selectedValue1 = newVal
                                }
                            }
                        },
                    )
                }

                // Right column holds the sub-unit wheel (inches or centimeters), built the same
                // way with its own bound and state.
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = heightUnitLabels?.second ?: "",
                        style = OurTextStyle(fontWeight = FontWeight.Normal),
                    )
                    AndroidView(
                        factory = { context ->
                            NumberPicker(context).apply {
                                minValue = 0
                                maxValue = maxUnit2
                                value = initialValue2
                                setOnValueChangedListener { _, _, newVal ->
                                    selectedValue2 = newVal
                                }
                            }
                        },
                    )
                }
            }
        }
    }
}

@Composable
fun PositionsPickerSheet(
    positions: List<String>,
    currentPositions: List<String>,
    onDismiss: (List<String>) -> Unit,
) {
    // A plain mutable copy, not observable state: it is the list that gets reported, and rows
    // redraw through their own flags. Since it is remembered, later changes to currentPositions
    // are not picked up while the sheet stays composed.
    val selectedPositions = remember { currentPositions.toMutableList() }

    ModalBottomSheet(
        onDismissRequest = { onDismiss(selectedPositions) },
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(bottom = 16.dp),
        ) {
            Text(
                text = stringResource(id = com.dradarel.userprofile.R.string.select_positions),
                modifier = Modifier.padding(16.dp),
                style = OurTextStyle(fontWeight = FontWeight.Bold),
            )

            LazyColumn {
                // The row flag is seeded from the shared list, so a row that scrolls away and is
                // rebuilt reads its state again from that list.
                items(positions) { position ->
                    var isChecked by remember { mutableStateOf(selectedPositions.contains(position)) }
                    // A tap first updates the shared list, then flips the flag that redraws the
                    // row, keeping the two in step.
                    ToggleRow(
                        text = position,
                        isChecked = isChecked,
                        onClick = {
                            if (isChecked) selectedPositions.remove(position) else selectedPositions.add(position)
                            isChecked = !isChecked
                        },
                    )
                }
            }
        }
    }
}

@Composable
fun SeasonsPickerSheet(currentSeasons: List<String>, onDismiss: (List<String>) -> Unit) {
    // Options come from a string array resource, and the sheet keeps the same shared-list and
    // dismiss rules as the positions sheet.
    val seasons = stringArrayResource(R.array.seasons)
    // Remembered copy of the caller's seasons; only this list is handed to onDismiss.
    val selectedSeasons = remember { currentSeasons.toMutableList() }

    ModalBottomSheet(
        onDismissRequest = { onDismiss(selectedSeasons) },
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(bottom = 16.dp),
        ) {
            Text(
                text = stringResource(id = com.dradarel.userprofile.R.string.select_seasons),
                modifier = Modifier.padding(16.dp),
                style = OurTextStyle(fontWeight = FontWeight.Bold),
            )

            LazyColumn {
                // Rows rebuilt after scrolling get their checked state again from the shared list.
                items(seasons) { season ->
                    var isChecked by remember { mutableStateOf(selectedSeasons.contains(season)) }
                    ToggleRow(
                        text = season,
                        isChecked = isChecked,
                        onClick = {
                            if (isChecked) selectedSeasons.remove(season) else selectedSeasons.add(season)
                            isChecked = !isChecked
                        },
                    )
                }
            }
        }
    }
}

@Composable
fun RolePickerSheet(
    currentRole: String?,
    onDismiss: () -> Unit,
    onRoleSelected: (String?) -> Unit,
) {
    // Roles come from a string array resource with no fallback, so an empty array shows only the
    // title.
    val roles = stringArrayResource(R.array.roles)

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(bottom = 16.dp),
        ) {
            Text(
                text = stringResource(id = com.dradarel.userprofile.R.string.select_role),
                modifier = Modifier.padding(16.dp),
                style = OurTextStyle(fontWeight = FontWeight.Bold),
            )

            LazyColumn {
                // Selection works like the level sheet: exact text match for the check, report,
                // then onDismiss.
                items(roles) { role ->
                    ToggleRow(
                        text = role,
                        isChecked = role == currentRole,
                        onClick = {
                            onRoleSelected(role)
                            onDismiss()
                        },
                    )
                }
            }
        }
    }
}

@Composable
fun MetadataPickerSheet(
    metadata: MetadataField,
    currentValue: String?,
    onDismiss: () -> Unit,
    onMetadataSelected: (String?, String) -> Unit,
) {
    // A sheet for a single metadata field, titled with its display name or blank when that is
    // null.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(bottom = 16.dp),
        ) {
            Text(
                text = metadata.displayName ?: "",
                modifier = Modifier.padding(16.dp),
                style = OurTextStyle(fontWeight = FontWeight.Bold),
            )

            // A null values list becomes empty, which leaves only the title on screen.
            val valuesList = metadata.values ?: emptyList<Any>()
            LazyColumn {
                // Values may be of any type, so each is turned into a string with toString, and
                // that string is both compared with currentValue and reported.
                items(valuesList.size) { index ->
                    val valueStr = valuesList[index].toString()
                    // A tap reports the field name and the chosen string but does not call
                    // onDismiss; the sheet stays open until the caller closes it.
                    ToggleRow(
                        text = valueStr,
                        isChecked = valueStr == currentValue,
                        onClick = { onMetadataSelected(metadata.name, valueStr) },
                    )
                }
            }
        }
    }
}

@Composable
internal fun ToggleRow(text: String, isChecked: Boolean, onClick: () -> Unit) {
    // The whole row takes the tap, not only the icon.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative (no content description); the checked state shows through both
        // the drawable and the tint.
        Icon(
            painter = if (isChecked) {
                painterResource(com.dradarel.userprofile.R.drawable.ic_toggle_selected)
            } else {
                painterResource(com.dradarel.userprofile.R.drawable.ic_toggle)
            },
            contentDescription = null,
            tint = if (isChecked) {
                MaterialTheme.colorScheme.secondary
            } else {
                MaterialTheme.colorScheme.primary
            },
        )
        Text(
            text = text,
            modifier = Modifier.padding(start = 16.dp),
            style = OurTextStyle(fontWeight = FontWeight.SemiBold),
        )
    }
}

@Composable
private fun stringArrayResource(id: Int): Array<String> {
    val context = LocalContext.current
    return context.resources.getStringArray(id)
}
