package com.dradarel.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dradarel.navigation.HomeNavigationFlow
import com.talsano.surveys.Talsano

// Bottom navigation tab items (home, history, players, more) and their click handlers.
@Composable
internal fun HomeTabItem(currentScreen: String) {
    // The icon and the label pass the same key "Home" to getSelectedColor, so they change colour
    // together. The key must change in both places at once, or the icon and text will disagree.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The label string also serves as the content description, so screen readers announce the
        // tab by its visible title.
        Icon(
            painter = painterResource(id = R.drawable.ic_home),
            contentDescription = stringResource(R.string.title_home),
            modifier = Modifier.size(24.dp),
            tint = getSelectedColor(currentScreen, "Home"),
        )
        Text(
            text = stringResource(R.string.title_home),
            style = OurTextStyle(FontWeight.Normal, getSelectedColor(currentScreen, "Home"), 11),
        )
    }
}

/**
 * This is a plain function rather than a composable, so it can be called from an onClick lambda.
 */
internal fun onHomeTabClick(onNavigate: (HomeNavigationFlow) -> Unit) {
    onNavigate(HomeNavigationFlow.HomeTab)
}

@Composable
internal fun HistoryTabItem(currentScreen: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(
            painter = painterResource(id = R.drawable.ic_history),
            contentDescription = stringResource(R.string.title_history),
            modifier = Modifier.size(24.dp),
            tint = getSelectedColor(currentScreen, "History"),
        )
        Text(
            text = stringResource(R.string.title_history),
            style = OurTextStyle(FontWeight.Normal, getSelectedColor(currentScreen, "History"), 11),
        )
    }
}

internal fun onHistoryTabClick(onNavigate: (HomeNavigationFlow) -> Unit) {
    onNavigate(HomeNavigationFlow.HistoryTab)
}

@Composable
internal fun PlayersTabItem(currentScreen: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(
            painter = painterResource(id = R.drawable.ic_player_tab),
            contentDescription = stringResource(R.string.title_players),
            modifier = Modifier.size(24.dp),
            tint = getSelectedColor(currentScreen, "Players"),
        )
        Text(
            text = stringResource(R.string.title_players),
            style = OurTextStyle(FontWeight.Normal, getSelectedColor(currentScreen, "Players"), 11),
        )
    }
}

internal fun onPlayersTabClick(onNavigate: (HomeNavigationFlow) -> Unit) {
    // Every click opens ManagePlayers with the same fixed arguments, false and null.
    onNavigate(HomeNavigationFlow.ManagePlayers(false, null))
    // The survey event fires after navigation is requested, and only the players tab reports one;
    // the event name "player_profiles_tab" has to match the name set up in Talsano.
    Talsano.invokeEvent("player_profiles_tab")
}

@Composable
internal fun MoreTabItem(currentScreen: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(
            painter = painterResource(id = R.drawable.ic_icon_menu),
            contentDescription = stringResource(R.string.more),
            modifier = Modifier.size(24.dp),
            tint = getSelectedColor(currentScreen, "More"),
        )
        Text(
            text = stringResource(R.string.more),
            style = OurTextStyle(FontWeight.Normal, getSelectedColor(currentScreen, "More"), 11),
        )
    }
}

internal fun onMoreTabClick(onNavigate: (HomeNavigationFlow) -> Unit) {
    onNavigate(HomeNavigationFlow.MoreTab)
}
