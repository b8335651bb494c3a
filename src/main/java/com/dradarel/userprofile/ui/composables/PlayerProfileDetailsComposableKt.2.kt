package com.dradarel.userprofile.ui.composables

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import com.dradarel.ui.getDisplayText
import com.dradarel.userprofile.R

// Adds the player form rows (level, sport and personal information) to the list.
internal fun LazyListScope.playerDetailsListT(
    state: PlayerFormState,
    callbacks: PlayerFormCallbacks,
    colors: CardViewColors,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?
) {
    // Player Level (dropdown popup select)
    playerLevelItem(state, callbacks, focusManager, keyboardController, colors.textColor, colors.cardColor)

    // Grad Year
    playerGradYearItem(state, callbacks, colors.textColor, colors.cardColor)

    // Section headers are separate list items, so the rows below them can be reordered without
    // touching the header.
    item {
        FormSectionHeader(
            title = stringResource(R.string.sport_information),
            textColor = colors.textColor
        )
    }

    // Player Organization
    playerOrganizationItem(state, callbacks, colors.textColor, colors.cardColor)

    // Player Team
    playerTeamItem(state, callbacks, colors.textColor, colors.cardColor)

    // Player positions
    playerPositionsItem(state, callbacks, focusManager, keyboardController, colors.textColor, colors.cardColor)

    //Sports-specific meta data
    playerMetadataItem(
        state,
        callbacks,
        keyboardController,
        colors.cardColor,
        colors.textColor
    )

    // Player seasons
    playerSeasonsItem(state, callbacks, focusManager, keyboardController, colors.textColor, colors.cardColor)

    item {
        FormSectionHeader(
            title = stringResource(id = R.string.personal_information),
            textColor = colors.textColor
        )
    }

    // Player Date of birth
    playerDobItem(
        state,
        callbacks,
        focusManager,
        keyboardController,
        colors.textColor,
        colors.cardColor
    )

    // Player gender
    playerGenderItem(state, callbacks, focusManager, keyboardController, colors.textColor, colors.cardColor)

    // Player Height
    playerHeightItem(state, callbacks, focusManager, keyboardController, colors.textColor, colors.cardColor)

    // Player Weight
    playerWeightItem(callbacks, state, colors.textColor, colors.cardColor)
}

private fun LazyListScope.playerLevelItem(
    state: PlayerFormState,
    callbacks: PlayerFormCallbacks,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    textColor: Color,
    cardColor: Color
) {
    // `stringResource` is composable, so it has to be called inside the `item` lambda and not in
    // the `LazyListScope` extension body.
    item {
        // `state.isDefaultPlayer` is passed positionally after named arguments. Kotlin accepts
        // that only while the named arguments sit in their own positions, so it lands in the
        // parameter right after `iconTint`.
        FormBottomSheetRow(
            label = stringResource(R.string.enter_level_star),
            placeholder = stringResource(R.string.enter_level),
            enteredValue = state.selectedLevel.orEmpty(),
            onClick = callbacks.onOpenLevelPicker,
            focusManager = focusManager,
            keyboardController = keyboardController,
            textColor = textColor,
            gradientColors = cardColor,
            iconTint = textColor,
            state.isDefaultPlayer
        )
    }
}

private fun LazyListScope.playerGradYearItem(
    state: PlayerFormState,
    callbacks: PlayerFormCallbacks,
    textColor: Color,
    cardColor: Color
) {
    // Unlike the picker rows, this row edits text in place and takes no focus manager or keyboard
    // controller.
    item {
        PlayerGradYearRow(
            value = state.gradYear.orEmpty(),
            onValueChange = callbacks.onGradYearChange,
            textColor = textColor,
            cardColor = cardColor,
            state.isDefaultPlayer
        )
    }
}

private fun LazyListScope.playerOrganizationItem(
    state: PlayerFormState,
    callbacks: PlayerFormCallbacks,
    textColor: Color,
    cardColor: Color
) {
    // A null organization name is shown as an empty string.
    item {
        PlayerEditTextRow(
            label = stringResource(R.string.organization),
            placeholder = stringResource(R.string.enter_name),
            value = state.organizationName.orEmpty(),
            onValueChange = callbacks.onOrganizationChange,
            textColor = textColor,
            gradientColors = cardColor,
            state.isDefaultPlayer
        )
    }
}

private fun LazyListScope.playerTeamItem(
    state: PlayerFormState,
    callbacks: PlayerFormCallbacks,
    textColor: Color,
    cardColor: Color
) {
    item {
        PlayerEditTextRow(
            label = stringResource(R.string.team),
            placeholder = stringResource(R.string.enter_name),
            value = state.teamName.orEmpty(),
            onValueChange = callbacks.onTeamChange,
            textColor = textColor,
            gradientColors = cardColor,
            state.isDefaultPlayer
        )
    }
}

private fun LazyListScope.playerPositionsItem(
    state: PlayerFormState,
    callbacks: PlayerFormCallbacks,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    textColor: Color,
    cardColor: Color
) {
    // The selected positions are turned into a single display string by `getDisplayText`.
    item {
        FormBottomSheetRow(
            label = stringResource(R.string.enter_positions),
            placeholder = stringResource(R.string.positions),
            enteredValue = getDisplayText(state.selectedPositions),
            onClick = callbacks.onOpenPositionPicker,
            focusManager = focusManager,
            keyboardController = keyboardController,
            textColor = textColor,
            gradientColors = cardColor,
            iconTint = textColor,
            state.isDefaultPlayer
        )
    }
}

/**
 * This helper takes `gradientColor` before `textColor`, the reverse of its siblings. The call site
 * passes `cardColor` and then `textColor` to match.
 */
private fun LazyListScope.playerMetadataItem(
    state: PlayerFormState,
    callbacks: PlayerFormCallbacks,
    keyboardController: SoftwareKeyboardController?,
    gradientColor: Color,
    textColor: Color
) {
    // All metadata fields go into one list item, so the whole group is composed or skipped
    // together while scrolling.
    item {
        // With no sport selected this is an empty list, and the row gets no fields.
        val metadataFields = state.sport?.metadataFields.orEmpty()
        PlayerMetadataRows(
            fields = metadataFields,
            metaDataMap = state.selectedMetaData,
            onOpenMetadataPicker = callbacks.onOpenMetadataPicker,
            keyboardController = keyboardController,
            gradientColors = gradientColor,
            textColor = textColor,
            iconTint = textColor,
            isDefaultPlayer = state.isDefaultPlayer
        )
    }
}

private fun LazyListScope.playerSeasonsItem(
    state: PlayerFormState,
    callbacks: PlayerFormCallbacks,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    textColor: Color,
    cardColor: Color
) {
    item {
        FormBottomSheetRow(
            label = stringResource(R.string.seasonal_use),
            placeholder = stringResource(R.string.select_seasons),
            enteredValue = getDisplayText(state.selectedSeasons),
            onClick = callbacks.onOpenSeasonPicker,
            focusManager = focusManager,
            keyboardController = keyboardController,
            textColor = textColor,
            gradientColors = cardColor,
            iconTint = textColor,
            state.isDefaultPlayer
        )
    }
}

private fun LazyListScope.playerDobItem(
    state: PlayerFormState,
    callbacks: PlayerFormCallbacks,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    textColor: Color,
    cardColor: Color
) {
    // `dobISO` is passed unformatted. `checkForNullString` goes along with it so the row can clean
    // the value itself.
    item {
        PlayerDobRow(
            funValue = state.dobISO,
            onOpenPicker = callbacks.onOpenDobPicker,
            manager = focusManager,
            keyboardController = keyboardController,
            textColor = textColor,
            cardColor = cardColor,
            iconTint = textColor,
            enabled = state.isDefaultPlayer,
            checkForNullString = callbacks.checkForNullString
        )
    }
}

private fun LazyListScope.playerGenderItem(
    state: PlayerFormState,
    callbacks: PlayerFormCallbacks,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    textColor: Color,
    cardColor: Color
) {
    item {
        FormBottomSheetRow(
            label = stringResource(R.string.gender),
            placeholder = stringResource(R.string.select_gender),
            enteredValue = state.selectedGender.orEmpty(),
            onClick = callbacks.onOpenGenderPicker,
            focusManager = focusManager,
            keyboardController = keyboardController,
            textColor = textColor,
            gradientColors = cardColor,
            iconTint = textColor,
            state.isDefaultPlayer
        )
    }
}

private fun LazyListScope.playerHeightItem(
    state: PlayerFormState,
    callbacks: PlayerFormCallbacks,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    textColor: Color,
    cardColor: Color
) {
    // The height text depends on `isImperial`, so the same stored height shows differently when
    // the unit setting changes.
    item {
        FormBottomSheetRow(
            label = stringResource(R.string.height),
            placeholder = stringResource(R.string.enter_height),
            enteredValue = formatHeightText(state.playerHeight, state.isImperial),
            onClick = callbacks.onOpenHeightPicker,
            focusManager = focusManager,
            keyboardController = keyboardController,
            textColor = textColor,
            gradientColors = cardColor,
            iconTint = textColor,
            state.isDefaultPlayer
        )
    }
}

/**
 * `callbacks` comes before `state` here, unlike every other helper.
 */
private fun LazyListScope.playerWeightItem(
    callbacks: PlayerFormCallbacks,
    state: PlayerFormState,
    textColor: Color,
    cardColor: Color
) {
    // `playerWeight` is a pair of value and unit. When it is null, both the value text and the
    // unit are empty strings. Only the value goes through `formatWeightText`, and its result is
    // then passed through `checkForNullString`.
    item {
        PlayerWeightRow(
            value = callbacks.checkForNullString(
                state.playerWeight?.first?.let { formatWeightText(it) }.orEmpty()
            ),
            unit = state.playerWeight?.second.orEmpty(),
            onValueChange = callbacks.onWeightChange,
            textColor = textColor,
            gradientColors = cardColor,
            state.isDefaultPlayer
        )
    }
}
