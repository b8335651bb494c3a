/*
 * Compose sheets for picking a sport, an activity and a player for a session, driven by
 * PlayerViewModel state and by fragment sheets shown through the host FragmentActivity's fragment
 * manager. The sport and activity sheets collect the view model's flows as state, load settings
 * once on entry, and list rows built by SportSelectionItemContent and
 * ActivitySelectionItemContent. Those rows get a flag, and an effect keyed on it shows the edit
 * fragment and clears it. The player picker draws nothing itself: it shows a fragment and ties
 * onDismiss to that fragment's destruction. SelectionRow, SelectionSheetTitle and AddSelectionRow
 * give the rows and headers their shared look.
 */
package com.dradarel.home.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.dradarel.data.network.Sport
import com.dradarel.data.network.SportActivity
import com.dradarel.ui.OurTextStyle
import com.dradarel.userprofile.R
import com.dradarel.userprofile.ui.ActivityBottomSheetFragment.BottomSheetCompanion
import com.dradarel.userprofile.ui.AddActivityBottomSheetFragment
import com.dradarel.userprofile.ui.AddSportBottomSheetFragment
import com.dradarel.userprofile.ui.PlayerManagementBottomSheetFragment
import com.dradarel.userprofile.ui.UpdateSportActivityBottomSheet
import com.dradarel.userprofile.ui.UpdateSportBottomSheet
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel

/**
 * Sport picker for a new session. Sports marked for deletion or deleted are not listed. Custom
 * sports can be edited in the update sheet, and a new sport added from the last row.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SportsSelectionBottomSheet(
    onDismissRequest: () -> Unit,
    viewModel: PlayerViewModel,
) {
    // The as? cast yields null when the context is not a FragmentActivity; every fragment show
    // below is then skipped without notice.
    val fragmentManager = (LocalContext.current as? FragmentActivity)?.supportFragmentManager
    val newSports = viewModel.sports.collectAsState()
    // Runs on each recomposition over the latest list; a sport that filterSports keeps is still
    // dropped here if it is pending deletion or has a deletedAt time.
    val sports = viewModel.filterSports(newSports.value).filter { !it.deletePending && it.deletedAt == null }
    val selectedSessionSport = viewModel.selectedSessionSport.collectAsState()
    // remember keeps the flag across recompositions; it starts over at false when the sheet leaves
    // composition.
    val showEditSport = remember { mutableStateOf(false) }

    // As the sport sheet does: the user's settings are loaded so a pick can be saved as the latest
    // sport.
    LaunchedEffect(Unit) {
        viewModel.user.value?.userId?.let { viewModel.getSettingsForUser(it) }
    }

    // The item content only raises the flag; the update sheet is a fragment, shown here.
    LaunchedEffect(showEditSport.value) {
        if (showEditSport.value) {
            fragmentManager?.let { UpdateSportBottomSheet().show(it, BottomSheetCompanion.UPDATE_SHEET) }
            // Putting the flag back to false is what lets a later tap change the key to true again
            // and relaunch this effect; left at true, a second edit tap would show nothing.
            showEditSport.value = false
        }
    }

    ModalBottomSheet(onDismissRequest = onDismissRequest) {
        SelectionSheetTitle(stringResource(R.string.select_sport))
        // The list is capped at 75% of the available height; the add row is its last item, so it
        // scrolls into view after the sports.
        LazyColumn(modifier = Modifier.fillMaxHeight(0.75f)) {
            // Called directly: the compiler gives a class with a composable function supertype no
            // bridge for the lazy list's untyped call.
            items(sports.size) {
                // The index from items is passed to the item content, which builds the row for
                // sports at that index.
                SportSelectionItemContent(sports, viewModel, onDismissRequest, selectedSessionSport, showEditSport).invoke(this, it)
            }
            item {
                AddSelectionRow(stringResource(R.string.do_not_see_sport), stringResource(R.string.add_new_sport)) {
                    // The add sheet is shown under its own tag, not BottomSheetCompanion's.
                    fragmentManager?.let { AddSportBottomSheetFragment().show(it, "addSportBottomSheet") }
                }
            }
        }
    }
}

/**
 * Activity picker for the selected sport. With isNewActivity the pick changes only the current
 * measurement's activity, as the activity sheet does when it edits a measurement.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ActivitySelectionBottomSheet(
    onDismissRequest: () -> Unit,
    viewModel: PlayerViewModel,
    isNewActivity: Boolean,
) {
    val fragmentManager = (LocalContext.current as? FragmentActivity)?.supportFragmentManager
    val sportActivities = viewModel.sportActivities.collectAsState()
    val selectedActivity = viewModel.selectedActivity.collectAsState()
    val showEditActivity = remember { mutableStateOf(false) }

    // As the activity sheet does: the user's settings and their latest measurement are loaded
    // first.
    LaunchedEffect(Unit) {
        viewModel.user.value?.userId?.let { viewModel.getSettingsForUser(it) }
        // Reads whatever userSettings holds at this moment; without a latest measurement id no
        // measurement is loaded.
        viewModel.userSettings.value?.latestMeasurementId?.let { viewModel.getMeasurementById(it) }
    }

    // Same show-then-clear pattern as the sport sheet's edit flag, so each raise of the flag shows
    // the update sheet once.
    LaunchedEffect(showEditActivity.value) {
        if (showEditActivity.value) {
            fragmentManager?.let { UpdateSportActivityBottomSheet().show(it, BottomSheetCompanion.UPDATE_SHEET) }
            showEditActivity.value = false
        }
    }

    ModalBottomSheet(onDismissRequest = onDismissRequest) {
        SelectionSheetTitle(stringResource(R.string.select_activity))
        // This list is capped at 65% of the available height, with the add row last.
        LazyColumn(modifier = Modifier.fillMaxHeight(0.65f)) {
            items(sportActivities.value.size) {
                // isNewActivity is passed through unchanged; the item content decides what a pick
                // changes.
                ActivitySelectionItemContent(
                    sportActivities.value, isNewActivity, viewModel, onDismissRequest, selectedActivity, showEditActivity
                ).invoke(this, it)
            }
            item {
                AddSelectionRow(stringResource(R.string.do_not_see_activity), stringResource(R.string.add_new_activity)) {
                    fragmentManager?.let { AddActivityBottomSheetFragment().show(it, BottomSheetCompanion.ADD_ACTIVITY_SHEET) }
                }
            }
        }
    }
}

/**
 * Player picker: shows the player-management sheet in session-start mode while this is composed,
 * and calls onDismiss once that sheet is gone.
 */
@Composable
fun PlayerSelectionBottomSheet(onDismiss: () -> Unit) {
    val fragmentManager = (LocalContext.current as? FragmentActivity)?.supportFragmentManager
    // Keyed on the fragment manager: if it changes, this effect is disposed and a fresh fragment
    // is built and shown.
    DisposableEffect(fragmentManager) {
        val fragment = PlayerManagementBottomSheetFragment().apply {
            arguments = android.os.Bundle().apply { putBoolean("sessionStart", true) }
        }
        // Any way the fragment ends, by the user or by the manager, reaches ON_DESTROY, so the
        // caller is told once the sheet is gone.
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) onDismiss()
        })
        // With no fragment manager the sheet cannot be shown, so onDismiss runs at once rather
        // than never.
        if (fragmentManager != null) fragment.show(fragmentManager, "playersheet") else onDismiss()
        // On leaving composition the fragment built here is handed to
        // PlayerSelectionDisposeEffect's dispose.
        onDispose(PlayerSelectionDisposeEffect(fragment)::dispose)
    }
}

/**
 * One sport line: the selection toggle, the name, and an edit button when onEditClick is given.
 */
@Composable
fun SportRow(
    sport: Sport,
    isSelected: Boolean,
    onClick: () -> Unit,
    onEditClick: (() -> Unit)?,
) {
    // Both row kinds share SelectionRow, so sports and activities look the same.
    SelectionRow(sport.name, isSelected, onClick, onEditClick)
}

/**
 * One activity line: the selection toggle, the name, and an edit button when onEditClick is given.
 */
@Composable
fun ActivityRow(
    activity: SportActivity,
    isSelected: Boolean,
    onClick: () -> Unit,
    onEditClick: (() -> Unit)?,
) {
    SelectionRow(activity.name, isSelected, onClick, onEditClick)
}

@Composable
private fun SelectionRow(name: String?, isSelected: Boolean, onClick: () -> Unit, onEditClick: (() -> Unit)?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, end = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onClick) {
            // Both toggle states are 30dp high, so the row does not change height when selection
            // flips.
            if (isSelected) Image(
                painter = painterResource(id = R.drawable.ic_toggle_selected),
                contentDescription = "selected",
                modifier = Modifier.height(30.dp),
            )
            else Icon(
                tint = MaterialTheme.colorScheme.primary,
                painter = painterResource(id = R.drawable.ic_toggle),
                contentDescription = "unselected",
                modifier = Modifier.height(30.dp)
            )
        }
        // A null name leaves a weighted Spacer, which still pushes the edit button to the end of
        // the row.
        name?.let {
            Text(
                text = it,
                style = OurTextStyle(fontWeight = FontWeight.SemiBold, fontSize = 17),
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 16.dp)
            )
        } ?: Spacer(Modifier.weight(1f))
        // With no onEditClick no edit button is drawn, and the row ends after the name.
        onEditClick?.let {
            IconButton(onClick = it) {
                Icon(
                    painter = painterResource(R.drawable.ic_action_edit),
                    contentDescription = "Edit",
                )
            }
        }
    }
}

@Composable
private fun SelectionSheetTitle(title: String) {
    Text(
        text = title,
        style = OurTextStyle(fontWeight = FontWeight.SemiBold, fontSize = 17),
        modifier = Modifier.padding(start = 24.dp, bottom = 8.dp)
    )
}

@Composable
private fun AddSelectionRow(question: String, action: String, onAdd: () -> Unit) {
    // The question and the button below it are two siblings in the caller's list item.
    Text(
        text = question,
        style = OurTextStyle(fontWeight = FontWeight.Normal, fontSize = 13),
        modifier = Modifier.padding(start = 24.dp, top = 24.dp)
    )
    // onAdd comes from the caller, which shows the matching add sheet.
    TextButton(onClick = onAdd, modifier = Modifier.padding(start = 12.dp, bottom = 16.dp)) {
        Text(text = action, color = colorResource(id = R.color.style_guide_red), fontWeight = FontWeight.SemiBold)
    }
}
