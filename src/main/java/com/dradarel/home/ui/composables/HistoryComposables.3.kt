package com.dradarel.home.ui.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dradarel.data.HistorySession
import com.dradarel.data.network.Session
import com.dradarel.navigation.HomeNavigationFlow
import com.dradarel.navigation.NavigationFlow
import com.dradarel.ui.BrandedFonts

@Composable
internal fun homeEmptyHistoryNavIcon(
    onNavigate: (NavigationFlow) -> Unit
) {
    // Always returns to the home tab, whatever the current flow is.
    IconButton(
        onClick = { onNavigate(HomeNavigationFlow.HomeTab) },
        content = ComposableSingletonsHistoryComposables.homeTabIconContent
    )
}

internal fun homeEmptyHistoryMoveSession(
    isEmulator: Boolean,
    startSession: () -> Unit,
    clearCurrentSession: () -> Unit,
    navigateToFlow: (NavigationFlow) -> Unit,
    radarConnected: Boolean
) {
    // startSession and clearCurrentSession share the type () -> Unit, so swapping them here would
    // still compile but call the wrong one.
    moveToNewSession(
        isEmulator,
        startSession,
        navigateToFlow,
        clearCurrentSession,
        radarConnected
    )
}


@Composable
fun RedButton(buttonText: String, onClick: () -> Unit) {
    androidx.compose.material.Button(
        onClick = onClick,
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        colors = androidx.compose.material.ButtonDefaults.buttonColors(
            backgroundColor = colorResource(
                com.dradarel.userprofile.R.color.style_guide_red
            )
        )
    ) {
        Text(
            text = buttonText,
            style = TextStyle(
                color = colorResource(
                    com.dradarel.userprofile.R.color.white
                ),
                fontWeight = FontWeight.Bold,
                fontSize = 17.sp,
                fontFamily = BrandedFonts.montserratFamily,
            )
        )
    }
}

// On an emulator the current session is kept and the new-session screen opens directly.
fun moveToNewSession(
    emulator: Boolean,
    startSession: () -> Unit,
    navigateToFlow: (NavigationFlow) -> Unit,
    clearCurrentSession: () -> Unit,
    radarConnected: Boolean = false
) {
    if (emulator) {
        // Here startSession is never called and radarConnected is ignored.
        navigateToFlow(HomeNavigationFlow.NewSession(null))
    } else {
        // The current session is cleared before startSession runs, so nothing startSession sets up
        // is then cleared.
        clearCurrentSession()
        startSession.invoke()
        // radarConnected defaults to false, so callers that omit it always go to EnableBluetooth.
        if (radarConnected) {
            navigateToFlow(HomeNavigationFlow.NewSession(null))
        } else {
            navigateToFlow(HomeNavigationFlow.EnableBluetooth)
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LogoutToSync(
    signOut: () -> Unit,
    navigateToFlow: (NavigationFlow) -> Unit
) {
    Row(
        modifier = Modifier.padding(
            horizontal = 8.dp,
            vertical = 8.dp
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // signOut runs before the sign-in flow opens, so that flow starts signed out.
        Card(
            onClick = {
                signOut()
                navigateToFlow(HomeNavigationFlow.SignInFlow)
            },
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = MaterialTheme.colorScheme.secondaryContainer,
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.secondary),
            elevation = 8.dp,
            content = ComposableSingletonsHistoryComposables.logoutToSyncCardContent
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SelectAllHeader(
    displayData: List<HistorySession>,
    selectionMode: Boolean,
    isChecked: Boolean,
    toggleAllSelectedSessions: (List<Session>, Boolean) -> Unit
) {
    // Built from displayData on each recomposition, so the click always covers the list as
    // currently displayed.
    val sessions = displayData.map { it.session }
    // The label names the action a click will take, not the current state.
    val label =
        if (isChecked) {
            stringResource(id = com.dradarel.userprofile.R.string.unselect_all)
        } else {
            stringResource(id = com.dradarel.userprofile.R.string.select_all)
        }
    // A click passes every displayed session with the negated check state. Checked means unselect
    // all; unchecked means select all.
    Card(
        onClick = { toggleAllSelectedSessions.invoke(sessions, !isChecked) },
        backgroundColor = MaterialTheme.colorScheme.background,
        elevation = 8.dp,
        content = {
            selectAllHeaderContent(selectionMode, isChecked, toggleAllSelectedSessions, sessions, label)
        }
    )
}
