/*
 * Builds the editable player profile form as a single Compose lazy list, with the text rows,
 * picker rows and section headers drawn in a fixed order. The public screen reads the focus
 * manager and soft keyboard controller from the composition, picks the colours and hands
 * everything to a scaffold. The scaffold hosts the list, and the list adds one `LazyListScope`
 * item per form row. Rows only read `PlayerFormState`; each edit or picker request is sent back
 * through `PlayerFormCallbacks`, so the caller owns and updates the state. Each field row takes
 * `isDefaultPlayer` as its disabled flag, which locks the form for the default player.
 */
package com.dradarel.userprofile.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dradarel.data.network.Sport
import com.dradarel.ui.OurAppTheme
import com.dradarel.ui.displayText
import com.dradarel.userprofile.R

private const val FUTURE_GRAD_MAX = 15

private const val PAST_GRAD_MIN = 80

/**
 * Entry point for the form. It keeps no state of its own, so it redraws whenever the caller passes
 * a new `state`.
 */
@Composable
fun PlayerDetailsComposableScreen(
    state: PlayerFormState,
    callbacks: PlayerFormCallbacks,
) {
    // Both values come from composition locals of the calling screen. The keyboard controller can
    // be null, and that nullability is passed unchanged down to every picker row.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Labels for the default player are drawn in the same gray as the hints, so a locked form
    // reads as inactive. Any other player gets the theme's primary colour. Both colours are
    // resolved before `OurAppTheme` is applied below, so `MaterialTheme` here resolves against
    // whatever theme encloses the caller.
    val descColor = if (state.isDefaultPlayer) {
        colorResource(R.color.initials_gray)
    } else {
        MaterialTheme.colorScheme.primary
    }
    // Hint and entered-text colour, the same whether or not the player is locked.
    val editTextColor = colorResource(R.color.initials_gray)

    OurAppTheme {
        PlayerDetailsScaffold(
            state = state,
            callbacks = callbacks,
            descColor = descColor,
            editTextColor = editTextColor,
            focusManager = focusManager,
            keyboardController = keyboardController,
        )
    }
}

/**
 * Thin wrapper that holds the lazy list container and its modifiers. The content is built by the
 * `PlayerDetailsList` extension.
 */
@Composable
private fun PlayerDetailsScaffold(
    state: PlayerFormState,
    callbacks: PlayerFormCallbacks,
    descColor: Color,
    editTextColor: Color,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
) {
    // Modifier order matters here. The padding comes before the background, so the background
    // fills only the padded area. `imePadding` comes last, so the list shrinks by the on-screen
    // keyboard's height and lower rows can scroll above it. The nested-scroll interop connection
    // lets this list share scroll with a View-based scrolling parent.
    LazyColumn(
        modifier = Modifier
            .fillMaxHeight()
            .nestedScroll(rememberNestedScrollInteropConnection())
            .padding(horizontal = 8.dp, vertical = 0.dp)
            .background(color = MaterialTheme.colorScheme.background)
            .imePadding()
    ) {
        // Called in the `LazyColumn` content lambda, so each `item` call inside adds a row in the
        // order written.
        PlayerDetailsList(
            state = state,
            callbacks = callbacks,
            descColor = descColor,
            editTextColor = editTextColor,
            focusManager = focusManager,
            keyboardController = keyboardController,
        )
    }
}

/**
 * Full form layout: banner, names, sport, level and grad year, then the sport section and the
 * personal section. Unlike `playerDetailsListT`, this version also adds the banner, the names and
 * the sport row. It adds the positions row only when the chosen sport has positions.
 */
private fun LazyListScope.PlayerDetailsList(
    state: PlayerFormState,
    callbacks: PlayerFormCallbacks,
    descColor: Color,
    editTextColor: Color,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
) {
    // Locked state banner visible only for Default Player
    if (state.isDefaultPlayer) {
        item { LockedBannerItem(callbacks = callbacks) }
    }

    // A null first name shows as an empty field, so the hint appears instead.
    item { FirstNameItem(state, callbacks, descColor, editTextColor) }

    item { LastNameItem(state, callbacks, descColor, editTextColor) }

    // Sport, level, seasons, gender, height and the positions row, when shown, open pickers
    // through callbacks instead of taking typed input.
    item { SportItem(state, callbacks, focusManager, keyboardController, descColor, editTextColor) }

    playerLevelItem(state, callbacks, focusManager, keyboardController, descColor, editTextColor)

    playerGradYearItem(state, callbacks, descColor, editTextColor)

    // Header that starts the sport section; its text takes the same locked or primary colour as
    // the row labels.
    item {
        FormSectionHeader(
            header = stringResource(R.string.sport_information),
            textColor = descColor
        )
    }

    playerOrganizationItem(state, callbacks, descColor, editTextColor)

    playerTeamItem(state, callbacks, descColor, editTextColor)

    // Skips the positions row when there is no sport or the sport's position list is null or
    // empty. For example, a sport with an empty `positions` list yields no row, and the metadata
    // row follows the team row directly.
    state.sport?.positions?.let {
        if (it.isNotEmpty()) {
            playerPositionsItem(state, callbacks, focusManager, keyboardController, descColor, editTextColor)
        }
    }

    // The helper's parameter order is hint colour then text colour, so `editTextColor` is passed
    // first here on purpose.
    playerMetadataItem(state, callbacks, keyboardController, editTextColor, descColor)

    playerSeasonsItem(state, callbacks, focusManager, keyboardController, descColor, editTextColor)

    // Header that opens the personal section: date of birth, gender, height and weight.
    item {
        FormSectionHeader(
            header = stringResource(id = R.string.personal_information),
            textColor = descColor
        )
    }

    playerDobItem(state, callbacks, focusManager, keyboardController, descColor, editTextColor)

    playerGenderItem(state, callbacks, focusManager, keyboardController, descColor, editTextColor)

    playerHeightItem(state, callbacks, focusManager, keyboardController, descColor, editTextColor)

    // This helper takes callbacks before state, the reverse of the other row helpers.
    playerWeightItem(callbacks, state, descColor, editTextColor)
}

/**
 * Shown only for the default player. Its single action is the edit-profile callback.
 */
@Composable
private fun LazyItemScope.LockedBannerItem(callbacks: PlayerFormCallbacks) {
    LockedEditBanner(onEditProfile = callbacks.onEditProfile)
}

@Composable
private fun LazyItemScope.FirstNameItem(
    state: PlayerFormState,
    callbacks: PlayerFormCallbacks,
    descColor: Color,
    editTextColor: Color,
) {
    // Typed input goes straight to `onFirstNameChange`. The field shows whatever the state holds
    // on the next recomposition.
    PlayerEditTextRow(
        field = stringResource(R.string.enter_first_name_star),
        hint = stringResource(R.string.enter_name),
        value = state.firstName ?: "",
        onValueChange = callbacks.onFirstNameChange,
        textColor = descColor,
        hintColor = editTextColor,
        isDisabled = state.isDefaultPlayer,
    )
}

@Composable
private fun LazyItemScope.LastNameItem(
    state: PlayerFormState,
    callbacks: PlayerFormCallbacks,
    descColor: Color,
    editTextColor: Color,
) {
    // Same layout as the first-name row, but bound to `lastName` and `onLastNameChange`.
    PlayerEditTextRow(
        field = stringResource(R.string.enter_last_name_star),
        hint = stringResource(R.string.enter_name),
        value = state.lastName ?: "",
        onValueChange = callbacks.onLastNameChange,
        textColor = descColor,
        hintColor = editTextColor,
        isDisabled = state.isDefaultPlayer,
    )
}

@Composable
private fun LazyItemScope.SportItem(
    state: PlayerFormState,
    callbacks: PlayerFormCallbacks,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    descColor: Color,
    editTextColor: Color,
) {
    // The shown sport falls back in order. `state.sport` comes first, then the session's selected
    // sport, then an empty string. With `sport` null and a session sport present, the session
    // sport's name is displayed.
    FormBottomSheetRow(
        field = stringResource(R.string.enter_sport_star),
        hint = stringResource(R.string.enter_sport),
        value = state.sport?.name
            ?: state.selectedSessionSport?.name
            ?: "",
        onClick = callbacks.onOpenSportsPicker,
        focusManager = focusManager,
        keyboardController = keyboardController,
        textColor = descColor,
        hintColor = editTextColor,
        iconColor = descColor,
        isDisabled = state.isDefaultPlayer,
    )
}

/**
 * The two colours the player form rows are drawn with: the label and icon colour, and the colour
 * of the hint and entered text.
 */
internal data class CardViewColors(
    val textColor: Color,
    val cardColor: Color,
)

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

    /**
     * Same sport-section header as in the full list, coloured with the label colour from
     * `CardViewColors`.
     */
    item {
        FormSectionHeader(
            header = stringResource(R.string.sport_information),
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

    /**
     * Personal-section header. In this list the positions row above it is added even when the
     * sport has no positions.
     */
    item {
        FormSectionHeader(
            header = stringResource(id = R.string.personal_information),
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

/**
 * Picker row for level. A null `selectedLevel` displays as empty, and tapping calls
 * `onOpenLevelPicker`.
 */
private fun LazyListScope.playerLevelItem(
    state: PlayerFormState,
    callbacks: PlayerFormCallbacks,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    textColor: Color,
    cardColor: Color
) {
    item {
        // `state.isDefaultPlayer` is passed positionally after named arguments. Kotlin accepts
        // that only while the named arguments sit in their own positions, so it lands in the
        // parameter right after `iconColor`.
        FormBottomSheetRow(
            field = stringResource(R.string.enter_level_star),
            hint = stringResource(R.string.enter_level),
            value = state.selectedLevel.orEmpty(),
            onClick = callbacks.onOpenLevelPicker,
            focusManager = focusManager,
            keyboardController = keyboardController,
            textColor = textColor,
            hintColor = cardColor,
            iconColor = textColor,
            state.isDefaultPlayer
        )
    }
}

/**
 * Grad-year text row. A null `gradYear` becomes an empty string, and edits go to
 * `onGradYearChange`.
 */
private fun LazyListScope.playerGradYearItem(
    state: PlayerFormState,
    callbacks: PlayerFormCallbacks,
    textColor: Color,
    cardColor: Color
) {
    item {
        // `isDefaultPlayer` is passed positionally after `hintColor`, so it fills the row's
        // parameter that comes after `hintColor`.
        PlayerGradYearRow(
            value = state.gradYear.orEmpty(),
            onValueChange = callbacks.onGradYearChange,
            textColor = textColor,
            hintColor = cardColor,
            state.isDefaultPlayer
        )
    }
}

/**
 * Free-text organization field, bound to `organizationName` and `onOrganizationChange`.
 */
private fun LazyListScope.playerOrganizationItem(
    state: PlayerFormState,
    callbacks: PlayerFormCallbacks,
    textColor: Color,
    cardColor: Color
) {
    item {
        PlayerEditTextRow(
            field = stringResource(R.string.organization),
            hint = stringResource(R.string.enter_name),
            value = state.organizationName.orEmpty(),
            onValueChange = callbacks.onOrganizationChange,
            textColor = textColor,
            hintColor = cardColor,
            state.isDefaultPlayer
        )
    }
}

/**
 * Free-text team field, bound to `teamName` and `onTeamChange`.
 */
private fun LazyListScope.playerTeamItem(
    state: PlayerFormState,
    callbacks: PlayerFormCallbacks,
    textColor: Color,
    cardColor: Color
) {
    item {
        PlayerEditTextRow(
            field = stringResource(R.string.team),
            hint = stringResource(R.string.enter_name),
            value = state.teamName.orEmpty(),
            onValueChange = callbacks.onTeamChange,
            textColor = textColor,
            hintColor = cardColor,
            state.isDefaultPlayer
        )
    }
}

/**
 * Picker row for positions. Tapping calls `onOpenPositionPicker`, and the chosen positions come
 * back through the state.
 */
private fun LazyListScope.playerPositionsItem(
    state: PlayerFormState,
    callbacks: PlayerFormCallbacks,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    textColor: Color,
    cardColor: Color
) {
    // The selected positions are turned into a single display string by `displayText`.
    item {
        FormBottomSheetRow(
            field = stringResource(R.string.enter_positions),
            hint = stringResource(R.string.positions),
            value = state.selectedPositions.displayText,
            onClick = callbacks.onOpenPositionPicker,
            focusManager = focusManager,
            keyboardController = keyboardController,
            textColor = textColor,
            hintColor = cardColor,
            iconColor = textColor,
            state.isDefaultPlayer
        )
    }
}

/**
 * `gradientColor` is used as the hint colour and `textColor` as both the label and the icon
 * colour.
 */
private fun LazyListScope.playerMetadataItem(
    state: PlayerFormState,
    callbacks: PlayerFormCallbacks,
    keyboardController: SoftwareKeyboardController?,
    gradientColor: Color,
    textColor: Color
) {
    item {
        // With no sport, the list is empty. The item is still added, and `PlayerMetadataRows`
        // decides what an empty list draws.
        val metadataFields = state.sport?.metadataFields.orEmpty()
        PlayerMetadataRows(
            metadataList = metadataFields,
            selectedMetadata = state.selectedMetaData,
            onMetadataClick = callbacks.onOpenMetadataPicker,
            keyboardController = keyboardController,
            textColor = textColor,
            hintColor = gradientColor,
            iconColor = textColor,
            isDisabled = state.isDefaultPlayer
        )
    }
}

/**
 * Seasons picker row, shown as one joined string through `displayText`, the same way as positions.
 */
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
            field = stringResource(R.string.seasonal_use),
            hint = stringResource(R.string.select_seasons),
            value = state.selectedSeasons.displayText,
            onClick = callbacks.onOpenSeasonPicker,
            focusManager = focusManager,
            keyboardController = keyboardController,
            textColor = textColor,
            hintColor = cardColor,
            iconColor = textColor,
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
    // The date of birth is passed as an ISO string. `checkForNullString` is passed along so the
    // row can normalise the value itself, as the weight row does.
    item {
        PlayerDobRow(
            dateIsoString = state.dobISO,
            onDateClick = callbacks.onOpenDobPicker,
            focusManager = focusManager,
            keyboardController = keyboardController,
            fillerTextColor = textColor,
            floatingTextColor = cardColor,
            rowIconColor = textColor,
            isDisabled = state.isDefaultPlayer,
            checkForNullString = callbacks.checkForNullString
        )
    }
}

/**
 * Gender picker row. A null selection displays as empty.
 */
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
            field = stringResource(R.string.gender),
            hint = stringResource(R.string.select_gender),
            value = state.selectedGender.orEmpty(),
            onClick = callbacks.onOpenGenderPicker,
            focusManager = focusManager,
            keyboardController = keyboardController,
            textColor = textColor,
            hintColor = cardColor,
            iconColor = textColor,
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
    item {
        // The height shown depends on `isImperial`. `formatHeightText` turns the stored value into
        // the unit system the state selects.
        FormBottomSheetRow(
            field = stringResource(R.string.height),
            hint = stringResource(R.string.enter_height),
            value = formatHeightText(state.playerHeight, state.isImperial),
            onClick = callbacks.onOpenHeightPicker,
            focusManager = focusManager,
            keyboardController = keyboardController,
            textColor = textColor,
            hintColor = cardColor,
            iconColor = textColor,
            state.isDefaultPlayer
        )
    }
}

private fun LazyListScope.playerWeightItem(
    callbacks: PlayerFormCallbacks,
    state: PlayerFormState,
    textColor: Color,
    cardColor: Color
) {
    item {
        // `playerWeight` is a pair of value and unit. A non-null value is formatted by
        // `formatWeightText`, and an empty string is used otherwise. The result is then passed
        // through `checkForNullString`. The unit comes from the second element, or is empty when
        // the pair is null.
        PlayerWeightRow(
            value = callbacks.checkForNullString(
                state.playerWeight?.first?.let { formatWeightText(it) }.orEmpty()
            ),
            units = state.playerWeight?.second.orEmpty(),
            onValueChange = callbacks.onWeightChange,
            textColor = textColor,
            hintColor = cardColor,
            state.isDefaultPlayer
        )
    }
}
