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
import com.dradarel.userprofile.R

private const val FUTURE_GRAD_MAX = 15

private const val PAST_GRAD_MIN = 80

@Composable
fun PlayerDetailsComposableScreen(
    state: PlayerFormState,
    callbacks: PlayerFormCallbacks,
) {
    val focusManager = LocalFocusManager.current
    // May be null, so it is passed down as a nullable controller.
    val keyboardController = LocalSoftwareKeyboardController.current

    // The default player gets gray descriptions and everyone else gets the theme's primary color.
    // The edit text stays gray in both cases.
    val descColor = if (state.isDefaultPlayer) {
        colorResource(R.color.initials_gray)
    } else {
        MaterialTheme.colorScheme.primary
    }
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

@Composable
private fun PlayerDetailsScaffold(
    state: PlayerFormState,
    callbacks: PlayerFormCallbacks,
    descColor: Color,
    editTextColor: Color,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
) {
    // Padding comes before background, so the 8dp side margins are left unpainted. `imePadding`
    // comes last, so the keyboard inset is added inside the painted area.
    LazyColumn(
        modifier = Modifier
            .fillMaxHeight()
            .nestedScroll(rememberNestedScrollInteropConnection())
            .padding(horizontal = 8.dp, vertical = 0.dp)
            .background(color = MaterialTheme.colorScheme.background)
            .imePadding()
    ) {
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
 * Not composable itself. It only registers items, and each item lambda is composed when it scrolls
 * into view. The order of the calls below is the on-screen order.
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
        // When present, the banner is always the first row and offers the edit action.
        item { LockedBannerItem(callbacks = callbacks) }
    }

    item { FirstNameItem(state, callbacks, descColor, editTextColor) }

    item { LastNameItem(state, callbacks, descColor, editTextColor) }

    item { SportItem(state, callbacks, focusManager, keyboardController, descColor, editTextColor) }

    item { PlayerDetailsItem4(state, callbacks, focusManager, keyboardController, descColor, editTextColor) }

    item { PlayerDetailsItem5(state, callbacks, descColor, editTextColor) }

    item { PlayerDetailsItem6(descColor) }

    item { PlayerDetailsItem7(state, callbacks, descColor, editTextColor) }

    item { PlayerDetailsItem8(state, callbacks, descColor, editTextColor) }

    // Only `state.sport` is checked here. A sport that comes solely from `selectedSessionSport`
    // shows in the sport row but does not add the positions row. A null sport, null positions or
    // an empty list also leaves the row out.
    state.sport?.positions?.let {
        if (it.isNotEmpty()) {
            item { PlayerDetailsItem9(state, callbacks, focusManager, keyboardController, descColor, editTextColor) }
        }
    }

    item { PlayerDetailsItem10(state, callbacks, keyboardController, descColor, editTextColor) }

    item { PlayerDetailsItem11(state, callbacks, focusManager, keyboardController, descColor, editTextColor) }

    item { PlayerDetailsItem12(descColor) }

    item { PlayerDetailsItem13(state, callbacks, focusManager, keyboardController, descColor, editTextColor) }

    item { PlayerDetailsItem14(state, callbacks, focusManager, keyboardController, descColor, editTextColor) }

    item { PlayerDetailsItem15(state, callbacks, focusManager, keyboardController, descColor, editTextColor) }

    item { PlayerDetailsItem17(callbacks, state, descColor, editTextColor) }
}

@Composable
private fun LazyItemScope.LockedBannerItem(callbacks: PlayerFormCallbacks) {
    LockedEditBanner(onEdit = callbacks.onEditProfile)
}

@Composable
private fun LazyItemScope.FirstNameItem(
    state: PlayerFormState,
    callbacks: PlayerFormCallbacks,
    descColor: Color,
    editTextColor: Color,
) {
    PlayerEditTextRow(
        title = stringResource(R.string.enter_first_name_star),
        description = stringResource(R.string.enter_name),
        value = state.firstName ?: "",
        onValueChange = callbacks.onFirstNameChange,
        descColor = descColor,
        editTextColor = editTextColor,
        isDefaultPlayer = state.isDefaultPlayer,
    )
}

@Composable
private fun LazyItemScope.LastNameItem(
    state: PlayerFormState,
    callbacks: PlayerFormCallbacks,
    descColor: Color,
    editTextColor: Color,
) {
    PlayerEditTextRow(
        title = stringResource(R.string.enter_last_name_star),
        description = stringResource(R.string.enter_name),
        value = state.lastName ?: "",
        onValueChange = callbacks.onLastNameChange,
        descColor = descColor,
        editTextColor = editTextColor,
        isDefaultPlayer = state.isDefaultPlayer,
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
    FormBottomSheetRow(
        title = stringResource(R.string.enter_sport_star),
        description = stringResource(R.string.enter_sport),
        value = state.sport?.name
            ?: state.selectedSessionSport?.name
            ?: "",
        onClick = callbacks.onOpenSportsPicker,
        focusManager = focusManager,
        keyboardController = keyboardController,
        descColor = descColor,
        titleColor = editTextColor,
        valueColor = descColor,
        isDefaultPlayer = state.isDefaultPlayer,
    )
}
