/*
 * Starts parallel collectors in the fragment's lifecycle scope that push view-model state into the
 * bottom sheet's views and feed derived values back into the view model. Player and report
 * emissions pass through view-model setters, while last name and grad year changes rerun the
 * add-button check, whose result comes back through readyToAddPlayer. Settings pick the unit
 * system used to show heightInchesFlow, and pastStats and reportAdded set the add button's label
 * and icon. Every collector stops when the lifecycle scope is cancelled.
 */
package com.dradarel.userprofile.ui

import android.widget.ArrayAdapter
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun PlayerBottomSheetFragment.setObserversScope() = lifecycleScope.launch {
    launch {
        // collectLatest cancels the running block, including the nested collect below, whenever a
        // new player arrives, so only one inner collector runs at a time.
        viewModel.playerListener.collectLatest { user ->
            user?.let {
                viewModel.setPlayer(user)
                val allPositions = PlayerPosition.entries
                binding.sheetHeader.positionAutoComplete.setAdapter(
                    ArrayAdapter(
                        requireContext(),
                        R.layout.auto_complete_whole_item,
                        allPositions
                    )
                )
                // The player is stored and the position choices are set up before the nested
                // collector starts rendering.
                checkIfReady()
                // Keeps refreshing the info, notes and images on later player emissions until the
                // outer collectLatest restarts; a null image list shows as empty.
                viewModel.playerListener.collect {
                    setPlayerInfo(it!!)
                    populateNoteList(it.notes)
                    populateImageList(it.images ?: emptyList())
                }
            }
        }
    }
    launch {
        viewModel.reportListener.collectLatest { report ->
            report?.let {
                // A non-null report is formatted field by field into the view model's stat
                // strings; a null one clears the shown stats instead.
                viewModel.setBench(it.bench.toStringFormatted())
                viewModel.setSquat(it.squat.toStringFormatted())
                viewModel.setDeadlift(it.deadlift.toStringFormatted())
                viewModel.setLargeTens(it.largeTens.toStringFormatted())
                viewModel.setLayups5Mins(it.layups5Mins.toStringFormatted())
                viewModel.setBroadJump(it.broadJump.toStringFormatted())
                viewModel.setVerticalJump(it.verticalJump.toStringFormatted())
                viewModel.setLaneAgility(it.laneAgility.toStringFormatted())
                viewModel.setThreeQuarterSprint(it.threeQuarterSprint.toStringFormatted())
                viewModel.setDateCreated(it.dateCreated)
            } ?: resetStatsText()
        }
    }
    launch {
        viewModel.lastName.collect {
            addButtonEnabled()
        }
    }
    launch {
        viewModel.gradYear.collect {
            addButtonEnabled()
        }
    }
    launch {
        viewModel.readyToAddPlayer.collect {
            binding.sheetHeader.addButton.isEnabled = it
        }
    }
    launch {
        viewModel.userSettings.collect {
            it?.let { viewModel.setIsImperial(it.measureUnit) }
        }
    }
    launch {
        viewModel.heightInchesFlow.collectLatest { inches ->
            if (viewModel.isImperial.value) {
                val toFeet = inches / 12
                binding.sheetData.playerHeight.setText(toFeet.toStringFormatted())
            } else {
                val toMeters = (inches * 2.54).times(0.01)
                binding.sheetData.playerHeight.setText(toMeters.toStringFormatted())
            }
        }
    }
    launch {
        viewModel.pastStats.collectLatest {
            // A non-null pastStats switches the button to the add-stats label.
            if (it != null) {
                binding.sheetHeader.addButton.text = getString(R.string.add_stats)
            } else {
                binding.sheetHeader.addButton.text = getString(R.string.profile_details_change_add)
            }
        }
    }
    launch {
        viewModel.reportAdded.collect {
            if (it) binding.sheetHeader.addButton.setIconResource(R.drawable.check)
            else binding.sheetHeader.addButton.setIconResource(R.drawable.add_icon)
        }
    }
}
