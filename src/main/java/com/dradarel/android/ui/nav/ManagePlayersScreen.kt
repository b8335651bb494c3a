/*
 * Shows the player management list, feeding a PlayerViewModel's flows into PlayerManagementContent
 * and routing its callbacks back into view-model calls and navigation. The collected flows are
 * bundled into PlayerManagementState on each recomposition. Picking a player either reassigns a
 * measurement or makes that player the current one, then pops back. Adding or editing a player
 * navigates to AddEditPlayerRoute, and a completion flag from the view model can pop this screen
 * when it was opened at session start. Deleting waits for a confirmation dialog.
 */
package com.dradarel.android.ui.nav

import android.app.Activity
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.dradarel.navigation.routes.AddEditPlayerRoute
import com.dradarel.userprofile.ui.composables.ConfirmDeletePlayersDialog
import com.dradarel.userprofile.ui.composables.PlayerManagementActions
import com.dradarel.userprofile.ui.composables.PlayerManagementContent
import com.dradarel.userprofile.ui.composables.PlayerManagementState
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel

@Composable
fun ManagePlayersScreen(
    navController: NavHostController,
    sessionStart: Boolean,
    editMeasurement: Boolean? = null
) {
    val context = LocalContext.current
    // The view model is scoped to the activity rather than to this destination, so its selections
    // and flags are shared with other screens that use the same activity owner.
    val vm: PlayerViewModel = hiltViewModel(context as AppCompatActivity)
    val filteredPlayers by vm.filteredPlayerResponse.collectAsStateWithLifecycle()
    val multiSelectEnabled by vm.multiSelectEnabled.collectAsStateWithLifecycle()
    val selectAllState by vm.selectAllState.collectAsStateWithLifecycle()
    val playersToDelete by vm.playersToDelete.collectAsStateWithLifecycle()
    val finishedNewPlayerCreation by vm.finishedNewPlayerCreation.collectAsStateWithLifecycle()

    // Search text is held only in this composition to show the typed query; the filtering itself
    // goes through vm.filter in onFilterQuery.
    var searchText by remember { mutableStateOf("") }
    var showDeleteDialog by remember { mutableStateOf(false) }

    // Pan the window for the keyboard while this screen is shown, restoring the previous mode afterwards
    DisposableEffect(Unit) {
        val activity = context as? Activity
        val window = activity?.window
        val originalMode = window?.attributes?.softInputMode
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        onDispose { originalMode?.let { window?.setSoftInputMode(it) } }
    }

    // Runs once when the screen first composes; if no user is loaded, no settings are requested.
    LaunchedEffect(Unit) { vm.user.value?.userId?.let { vm.getSettingsForUser(it) } }

    // Keyed on the flag, so it reruns whenever the flag changes; resetting it to false first keeps
    // one finished creation from popping the screen again, and the pop happens only when the
    // screen was opened at session start.
    LaunchedEffect(finishedNewPlayerCreation) {
        if (finishedNewPlayerCreation) {
            vm.setFinishedPlayerCreation(false)
            if (sessionStart) navController.popBackStack()
        }
    }

    PlayerManagementContent(
        state = PlayerManagementState(
            groupedPlayers = filteredPlayers,
            multiSelectEnabled = multiSelectEnabled,
            selectAllState = selectAllState,
            playersToDelete = playersToDelete,
            sessionStart = sessionStart,
        ),
        actions = PlayerManagementActions(
            onBack = { navController.popBackStack() },
            onAddPlayer = {
                vm.setCreated(false)
                vm.clearPlayerManagementList()
                navController.navigate(AddEditPlayerRoute(true))
            },
            onDeletePlayers = { showDeleteDialog = true },
            onToggleMultiSelect = { vm.toggleMultiselectEnabled() },
            onFilterQuery = { vm.filter.filter(it) },
            onPlayerSelected = { player ->
                if (editMeasurement == true) {
                    // Only an explicit true takes this branch; null or false falls through to
                    // making the player the selected, latest and swap player.
                    vm.changeMeasurementPlayer(player.playerId)
                } else {
                    vm.setSelectedPlayer(player)
                    vm.setLatestPlayer(player.playerId)
                    vm.setPlayerToSwap(player)
                }
                navController.popBackStack()
            },
            onPlayerEdit = { player ->
                vm.setCreated(true)
                vm.setPresetPlayer(player)
                navController.navigate(AddEditPlayerRoute(false))
            },
            onPlayerCheckChanged = { player, selected ->
                vm.addPlayerToDelete(player, selected)
            },
            onToggleAllPlayers = { players, selectAll ->
                vm.toggleAllPlayersToDelete(players, selectAll)
            }
        ),
        query = searchText,
        onQueryChange = { searchText = it }
    )

    // The dialog's count is read from playersToDelete at composition time; confirming deletes and
    // closes the dialog, while dismissing only closes it.
    if (showDeleteDialog) {
        ConfirmDeletePlayersDialog(
            playerCount = playersToDelete.size,
            onConfirm = {
                vm.deletePlayers()
                showDeleteDialog = false
            },
            onDismiss = { showDeleteDialog = false }
        )
    }
}
