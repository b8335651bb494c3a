/*
 * Compose rows and a header for viewing and editing a player profile. Each text-entry row keeps
 * its own `TextFieldValue` state, seeded once from the caller's value, and sends the plain text of
 * every accepted edit back through its `onValueChange` callback. The grad-year and weight rows
 * drop edits that are too long, and the grad-year row also checks each accepted edit and shows an
 * error line when it fails. The metadata and date rows pass their values and click handling on to
 * `FormHintOrValue` and `FormBottomSheetRow`. The header and the two format helpers turn raw
 * profile values into display strings, returning empty text when there is nothing to show.
 */
package com.dradarel.userprofile.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dradarel.data.network.MetadataField
import com.dradarel.ui.BrandedFonts
import com.dradarel.ui.CircledText
import com.dradarel.ui.TextFieldTheme
import com.dradarel.userprofile.R
import com.dradarel.utils.DateUtils
import com.dradarel.utils.ValidationUtils
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.Period
import java.util.Calendar

// A labelled text field row whose value, hint and text colours are supplied by
// the caller, followed by a divider.
@Composable
internal fun PlayerEditTextRow(
    field: String,
    hint: String,
    value: String,
    onValueChange: (String) -> Unit,
    textColor: Color,
    hintColor: Color,
    isDisabled: Boolean
) {
    // Read here so the IME Done action can clear focus from the field when the user finishes
    // typing.
    val focusManager = LocalFocusManager.current
    // Holds the whole `TextFieldValue`, so cursor and selection survive recomposition. Because
    // `remember` has no key, `value` is read only on first composition, and later changes to it
    // from the caller do not reset the field.
    val nicknameState = remember { mutableStateOf(TextFieldValue(value)) }
    Row(
        Modifier
            .fillMaxWidth()
            .padding(start = 8.dp),
        Arrangement.SpaceBetween,
        Alignment.CenterVertically
    ) {
        // Label on the leading side. `SpaceBetween` pushes the field to the trailing side.
        Text(
            text = field,
            style = TextStyle(
                color = textColor,
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BrandedFonts.montserratFamily
            )
        )
        // Each edit updates the local state first, so the field shows it at once, then passes only
        // the text upward. The text colour is left unspecified, so the colours from
        // `TextFieldTheme` apply. `enabled` is the inverse of `isDisabled`.
        TextField(
            value = nicknameState.value,
            onValueChange = {
                nicknameState.value = it
                onValueChange(it.text)
            },
            textStyle = TextStyle(
                color = Color.Unspecified,
                fontSize = 17.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = BrandedFonts.montserratFamily,
                textAlign = TextAlign.End,
            ),
            modifier = Modifier.offset(x = 8.dp),
            enabled = isDisabled.not(),
            placeholder = {
                Row(
                    Modifier.fillMaxWidth(),
                    Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // The hint is end-aligned inside a full-width row, so it lines up with the
                    // end-aligned input text.
                    Text(
                        text = hint,
                        style = TextStyle(
                            color = hintColor,
                            fontFamily = BrandedFonts.montserratFamily,
                            fontWeight = FontWeight.Normal,
                            fontSize = 17.sp
                        ),
                        textAlign = TextAlign.End
                    )
                }
            },
            singleLine = true,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = { focusManager.clearFocus() },
            ),
            colors = TextFieldTheme(),
        )
    }
    // A full-width divider in the outline colour, inset 8dp on each side, closes the row.
    Row {
        Divider(
            Modifier.fillMaxWidth().padding(horizontal = 8.dp),
            color = MaterialTheme.colorScheme.outline
        )
    }
}

@Composable
internal fun PlayerGradYearRow(
    value: String,
    onValueChange: (String) -> Unit,
    textColor: Color,
    hintColor: Color,
    isDisabled: Boolean
) {
    // Local copy of the field value, seeded once from `value` and then driven only by accepted
    // edits.
    var text by remember { mutableStateOf(
        TextFieldValue(value)
    ) }

    // True when the current text passes `validGradYear`. It starts from the initial value, so an
    // invalid year that is already filled in shows the error on first composition.
    var isGradYearFocusedOut by remember { mutableStateOf(ValidationUtils.validGradYear(value)) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.enter_grad_year_star),
            style = TextStyle(
                color = textColor,
                fontFamily = BrandedFonts.montserratFamily,
                fontWeight = FontWeight.SemiBold,
                fontSize = 17.sp
            )
        )
        // Number keyboard, single line. `isError` is the inverse of the validity flag, so the
        // field's error styling and the message below switch together.
        TextField(
            value = text,
            onValueChange = {
                // A graduation year has at most four digits
                if (it.text.length <= 4) {
                    // Validity is checked on every accepted edit, including partial ones, so
                    // typing "20" flags an error until the year is complete. An edit that makes
                    // the text five characters long is dropped entirely: state, validity and
                    // callback all stay as they were, and the field keeps its previous four
                    // characters.
                    isGradYearFocusedOut = ValidationUtils.validGradYear(it.text)
                    text = it
                    onValueChange(it.text)
                }
            },
            modifier = Modifier.offset(x = 8.dp, y = 0.dp),
            enabled = !isDisabled,
            textStyle = TextStyle(
                fontFamily = BrandedFonts.montserratFamily,
                fontWeight = FontWeight.Normal,
                fontSize = 17.sp,
                textAlign = TextAlign.End
            ),
            placeholder = {
                Text(
                    text = stringResource(R.string.enter_grad_year),
                    color = hintColor,
                    style = TextStyle(
                        fontFamily = BrandedFonts.montserratFamily,
                        fontWeight = FontWeight.Normal,
                        fontSize = 17.sp,
                        textAlign = TextAlign.End
                    )
                )
            },
            isError = !isGradYearFocusedOut,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number
            ),
            singleLine = true,
            colors = TextFieldTheme()
        )
    }
    // The range message appears only while the current text is invalid and disappears on the next
    // edit that passes.
    if (isGradYearFocusedOut.not()) {
        // Read on each composition while the message is shown. The message bounds are this year
        // minus 80 and plus 15, so a current year of Y gives Y-80 and Y+15.
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            // End-aligned red text directly under the field, with the two computed years filled
            // into the `enter_valid_year` string.
            Text(
                text = stringResource(
                    id = R.string.enter_valid_year,
                    currentYear - 80,
                    currentYear + 15
                ),
                style = TextStyle(
                    fontFamily = BrandedFonts.montserratFamily,
                    fontWeight = FontWeight.Normal,
                    fontSize = 13.sp,
                    color = colorResource(com.dradarel.core.common.R.color.style_guide_red)
                ),
                textAlign = TextAlign.End
            )
        }
    }
    // Divider after the row, and after the error message when it is shown.
    Row {
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 0.dp),
            color = MaterialTheme.colorScheme.outline
        )
    }
}

//-------------------------------grad year row----------------
@Composable
private fun playerGradYearRowContent(
    color: Color,
) {

        // Shows the `enter_year` hint in the given colour, pushed to the trailing edge of a
        // full-width row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = R.string.enter_year),
                color = color,
                fontWeight = FontWeight.Normal,
                fontFamily = BrandedFonts.montserratFamily,
                textAlign = TextAlign.End,
                style = TextStyle(fontSize = 17.sp)
            )
        }
}
//--------------------------weight row content------------
@Composable
internal fun PlayerWeightRow(
    value: String,
    units: String,
    onValueChange: (String) -> Unit,
    textColor: Color,
    hintColor: Color,
    isDisabled: Boolean
) {

    // Seeded once from `value`. Later changes to `value` from the caller do not reset it.
    var weight by remember {
        mutableStateOf(TextFieldValue(value))
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp, 0.dp, 8.dp, 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.weight),
            style = TextStyle(
                color = textColor,
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = BrandedFonts.montserratFamily

            )
        )
        // `weight(1f)` lets the field take all the width left between the label and the units
        // text. Only edits of six characters or fewer are kept: a seventh character leaves both
        // the field and the callback unchanged. For example, typing onto "123456" keeps "123456".
        TextField(
            value = weight,
            onValueChange = { newWeight ->
                val newWeightValue = newWeight.text
                // Input longer than 6 characters is ignored
                if (newWeightValue.length <= 6) {
                    weight = newWeight
                    onValueChange(newWeightValue)
                }
            },
            modifier = Modifier
                .weight(1f),
            enabled = !isDisabled,
            textStyle = TextStyle(
                fontSize = 17.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = BrandedFonts.montserratFamily,
                textAlign = TextAlign.End
            ),
            placeholder = {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.enter_weight),
                    fontWeight = FontWeight.Normal,
                    fontFamily = BrandedFonts.montserratFamily,
                    textAlign = TextAlign.End,
                    style = TextStyle(
                        fontSize = 17.sp,
                        color = hintColor
                    )
                )
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            colors = TextFieldTheme(),
        )
        // The unit label, from `units`, sits after the field on a single line, with end padding
        // that matches the row's own inset.
        Text(
            modifier = Modifier
                .padding(end = 8.dp),
            text = units, maxLines = 1, style = TextStyle(
                color = textColor, fontSize = 17.sp, fontWeight = FontWeight.Normal,
                fontFamily = BrandedFonts.montserratFamily, textAlign = TextAlign.End
            )
        )
    }
    // Divider that separates the weight row from whatever follows.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 0.dp),
            color = MaterialTheme.colorScheme.outline
        )
    }
}

// Weight hint text, aligned to the end of the weight row.
@Composable
private fun PlayerWeightRowContent(
    textColor: Color
) {
    // `CenterEnd` inside a full-width box keeps the hint on the trailing edge whatever its length.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.CenterEnd
    ) {
        Text(
            text = stringResource(R.string.enter_weight),
            color = textColor,
            fontWeight = FontWeight.Normal,
            fontFamily = BrandedFonts.montserratFamily,
            style = TextStyle(fontSize = 17.sp)
        )
    }
}

/**
 * Draws one clickable row and one divider for each metadata field, in list order. An empty list
 * draws nothing. Tapping anywhere on a row, or on its value area, calls `onMetadataClick` with
 * that field.
 */
@Composable
internal fun PlayerMetadataRows(
    metadataList: List<MetadataField>,
    selectedMetadata: Map<String, String>,
    onMetadataClick: (MetadataField) -> Unit,
    keyboardController: SoftwareKeyboardController?,
    textColor: Color,
    hintColor: Color,
    iconColor: Color,
    isDisabled: Boolean
) {
    metadataList.forEach { field ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 8.dp,
                    vertical = 16.dp
                )
                .clickable { onMetadataClick(field) },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A field with a null `displayName` gets no label, only its value area.
            field.displayName?.let { label ->
                Text(
                    text = label,
                    color = textColor,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BrandedFonts.montserratFamily
                )
            }
            // The shown value is looked up by `field.name`. A field with no selection gets an
            // empty string, which is passed along with the shared "select" hint. The value area's
            // own click calls the same `onMetadataClick(field)` as the row.
            val fieldValue = selectedMetadata[field.name].orEmpty()
            FormHintOrValue(
                fieldValue,
                stringResource(id = com.dradarel.core.common.R.string.select),
                null,
                { onMetadataClick(field) },
                keyboardController,
                textColor,
                hintColor,
                iconColor,
                isDisabled
            )
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Unlike the other rows, this divider gives no colour and so takes the `Divider`
            // default.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 0.dp)
            )
        }
    }
}

/**
 * A notice that the profile is locked for editing: a warm-gray lock icon, a message, and a red
 * button whose only action is `onEditProfile`.
 */
@Composable
internal fun LockedEditBanner(onEditProfile: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Lock icon
        Column(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 0.dp)
        ) {
            // The content description comes from a string resource, so screen readers announce the
            // lock.
            Icon(
                painter = painterResource(R.drawable.ic_lock),
                contentDescription = stringResource(com.dradarel.core.common.R.string.edit_player_lock),
                tint = colorResource(com.dradarel.core.common.R.color.warm_gray)
            )
        }
        // Message and button are stacked in one column beside the icon. The 24dp bottom padding on
        // the message spaces it from the button.
        Column(
            modifier = Modifier
        ) {
            // Locked message
            Text(
                modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 24.dp),
                text = stringResource(R.string.default_player_change),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = BrandedFonts.montserratFamily
                )
            )
            // Edit Profile Button
            Button(
                onClick = onEditProfile,
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(com.dradarel.core.common.R.color.style_guide_red),
                ),
            ) {
                // The button label is upper-cased at runtime, so the string resource can be stored
                // in any case.
                Text(
                    text = stringResource(id = R.string.edit_profile).uppercase(),
                    style = TextStyle(
                        color = colorResource(id = com.dradarel.core.common.R.color.white),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = BrandedFonts.montserratFamily
                    )
                )
            }
        }
    }
    // Unlike the row dividers, this divider has no horizontal padding, so it spans the banner's
    // full width.
    Divider(
        color = MaterialTheme.colorScheme.outline
    )
}

@Composable
internal fun PlayerDobRow(
    dateIsoString: String,
    onDateClick: () -> Unit,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    fillerTextColor: Color,
    floatingTextColor: Color,
    rowIconColor: Color,
    isDisabled: Boolean,
    checkForNullString: (String) -> String
) {
    // An unparseable date falls back to the current date
    val dobFormattedString = if (checkForNullString(dateIsoString).isNotEmpty()) {
        // `checkForNullString` is used only to decide whether there is a date. The raw
        // `dateIsoString` is what gets parsed.
        val offsetDateTime = DateUtils.ISO8601StringToOffSetDateTime(dateIsoString)
            ?: OffsetDateTime.now()
        // Formats the parsed date for display. An empty `dobFormattedString` is passed on when
        // there is no date.
        DateUtils.getMontDayYearFromOffset(offsetDateTime)
    } else ""

    // Arguments are positional: label, hint, display value, then the click handler, followed by
    // focus, keyboard, colours and the disabled flag.
    FormBottomSheetRow(
        stringResource(R.string.date_of_birth),
        stringResource(R.string.enter_date),
        dobFormattedString,
        onDateClick,
        focusManager,
        keyboardController,
        fillerTextColor,
        floatingTextColor,
        rowIconColor,
        isDisabled
    )
}

/**
 * Centred header showing the initials in a circle, the upper-cased name, and an optional caption
 * of age, level and positions. Each derived string is remembered against only the inputs it uses.
 */
@Composable
fun PlayerProfileHeader(
    firstName: String?,
    lastName: String?,
    dobISO: String,
    level: String?,
    positions: List<String>,
) {
    val colors = MaterialTheme.colorScheme
    // A blank or unparseable `dobISO` gives null, so no age is shown. `Period.between` counts only
    // whole years, so a birth date one day short of its tenth anniversary gives "9 yrs". The value
    // is recomputed only when `dobISO` changes.
    val ageText = remember(dobISO) {
        if (dobISO.isBlank()) {
            null
        } else {
            DateUtils.ISO8601StringToOffSetDateTime(dobISO)?.let {
                Period.between(
                    it.toLocalDate(),
                    LocalDate.now()
                ).years.toString() + " yrs"
            }
        }
    }
    // Each part is trimmed, the two are joined with a space, and the result is trimmed again, so a
    // missing part leaves no stray space. For example, " ann " and null become "ANN". If both
    // parts are blank, "PLAYER NAME" is shown.
    val playerName = remember(firstName, lastName) {
        listOf(firstName?.trim() ?: "", lastName?.trim() ?: "")
            .joinToString(" ")
            .trim()
            .uppercase()
            .ifEmpty { "PLAYER NAME" }
    }
    // Adds only the pieces that are present, in the order age, level, positions, and joins them
    // with bullets. For example, age 12, level "Varsity" and positions [Forward, Goalie] give "12
    // yrs • Varsity • Forward, Goalie".
    val captionText = remember(ageText, level, positions) {
        buildList {
            if (!ageText.isNullOrBlank()) add(ageText)
            if (!level.isNullOrBlank()) add(level)
            if (positions.isNotEmpty()) add(positions.joinToString(", "))
        }.joinToString(" • ")
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Initials come from `ValidationUtils.playerInitials` and are drawn on the secondary
        // colour in a 100dp circle.
        CircledText(
            text = ValidationUtils.playerInitials(firstName, lastName),
            textSize = 42.sp,
            textColor = colors.onSecondary,
            backgroundColor = colors.secondary,
            width = 100.dp,
            height = 100.dp
        )

        Spacer(Modifier.height(12.dp))

        Text(
            text = playerName,
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = colors.primary,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = BrandedFonts.montserratFamily
            )
        )

        // When no piece is present, the caption is an empty string, so both the spacer and the
        // caption text are skipped.
        if (captionText.isNotBlank()) {
            Spacer(Modifier.height(4.dp))
            Text(
                text = captionText,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = colors.secondary,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = BrandedFonts.montserratFamily
                )
            )
        }
    }
}

/**
 * This is a composable only because it reads string resources. A non-empty list is read at indexes
 * 0 and 1, and only the `Int` halves are used, as the two numbers filled into the imperial or
 * metric height string.
 */
@Composable
internal fun formatHeightText(
    playerHeight: List<Pair<Int, String>>,
    isImperial: Boolean,
): String {
    if (playerHeight.isEmpty()) return ""
    return when {
        // If both numbers are zero, the result is an empty string rather than a zero height.
        playerHeight[0].first == 0 && playerHeight[1].first == 0 -> ""
        isImperial -> {
            stringResource(
                id = com.dradarel.userprofile.R.string.height_readable_imperial,
                playerHeight[0].first, playerHeight[1].first,
            )
        }

        else -> {
            stringResource(
                id = com.dradarel.userprofile.R.string.height_readable_metric,
                playerHeight[0].first, playerHeight[1].first,
            )
        }
    }
}

/**
 * Only the exact text "0" becomes empty. Text such as "0.0" or an empty string is returned
 * unchanged.
 */
internal fun formatWeightText(weight: String) = if (weight == "0") "" else weight
