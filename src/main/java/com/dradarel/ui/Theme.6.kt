package com.dradarel.ui

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dradarel.navigation.NavigationFlow

/**
 * Buttons appear in call order: multi-select, select all, delete, then the optional share.
 */
@Composable
fun MultiSelectActions(
    multiSelectClick: () -> Unit,
    selectAllClick: () -> Unit,
    deleteClick: () -> Unit,
    shareClick: () -> Unit,
    shareVisibility: Boolean
){
    IconButton(
        onClick = { multiSelectClick() },
        content = ComposableSingletonsTheme.lambda1014755140
    )

    IconButton(
        onClick = { selectAllClick() },
        content = ComposableSingletonsTheme.lambda944326363
    )

    IconButton(
        onClick = { deleteClick() },
        content = ComposableSingletonsTheme.lambda2090866876
    )

    // Share is only composed while shareVisibility is true. The other three buttons always show,
    // so the row shrinks from four buttons to three.
    if (shareVisibility) {
        IconButton(
            onClick = { shareClick() },
            content = ComposableSingletonsTheme.lambda1117804161
        )
    }

}

/**
 * Two buttons in call order: swap player, then swap activity.
 */
@Composable
fun SwapPlayerActivityActions(
    swapPlayerClick: () -> Unit,
    swapActivityClick: () -> Unit
){

    IconButton(
        onClick = { swapPlayerClick() },
        content = ComposableSingletonsTheme.lambda167858102
    )

    IconButton(
        onClick = { swapActivityClick() },
        content = ComposableSingletonsTheme.lambda2002249811
    )
}

@Composable
fun BottomNavigationBar (navi: (NavigationFlow) -> Unit,currentScreen:String){
    // Taken from the theme so the bar follows the active color scheme.
    val backgroundColor = MaterialTheme.colorScheme.background
    // navigationBarsPadding keeps the items above the system navigation bar inset.
    BottomNavigation(
        modifier = Modifier.navigationBarsPadding(),
        backgroundColor = backgroundColor
    ){
        // settings
        BottomNavigationItem(
            selected = true,
            onClick = { navi(NavigationFlow.Settings) },
            icon = { ComposableSingletonsTheme.it5BottomNavigationBar(currentScreen) }
        )

        // matches
        BottomNavigationItem(
            selected = true,
            onClick = { navi(NavigationFlow.Matches) },
            icon = {  ComposableSingletonsTheme.it4BottomNavigationBar(currentScreen) }
        )

        // create
        BottomNavigationItem(
            selected = true,
            onClick = { navi(NavigationFlow.Create) },
            icon = { ComposableSingletonsTheme.it3BottomNavigationBar(currentScreen) }
        )

        // avail. This is the fourth and last item; like the others, its icon gets currentScreen.
        BottomNavigationItem(
            selected = true,
            onClick = { navi(NavigationFlow.Avail) },
            icon = { ComposableSingletonsTheme.it2BottomNavigationBar(currentScreen) }
        )
    }

}
