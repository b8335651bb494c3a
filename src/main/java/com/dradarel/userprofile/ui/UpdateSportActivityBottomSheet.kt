/*
 * Shows a bottom sheet for renaming or deleting the sport activity held in PlayerViewModel's
 * sportActivityToEdit. setup fills the header and name field from that value and wires the back,
 * Save and delete buttons. Save edits the held object in place and passes it to the view model.
 * Delete first asks for confirmation in a dialog.
 */
package com.dradarel.userprofile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import com.dradarel.data.network.SportActivity
import com.dradarel.ui.BaseDataBindingBottomSheetFragment
import com.dradarel.userprofile.R
import com.dradarel.userprofile.databinding.BottomSheetUpdateActivityBinding
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel

class UpdateSportActivityBottomSheet:
    BaseDataBindingBottomSheetFragment<BottomSheetUpdateActivityBinding>() {

    /**
     * Scoped to the host activity, so the sheet reads the same instance whose sportActivityToEdit
     * was set before it opened.
     */
    val viewModel : PlayerViewModel by activityViewModels()
    override fun getTypedBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = BottomSheetUpdateActivityBinding.inflate(inflater, container, false)

    override fun setup() {

        binding.sheetHeader.titleView.setText(resources.getString(R.string.edit_activity))
        binding.sheetHeader.addButton.setText(resources.getString(R.string.save))
        binding.sheetHeader.addButton.visibility = View.VISIBLE
        binding.sportsContainer.textField.setHint(resources.getString(R.string.activity_name))
        binding.sportsContainer.deleteButton.setText(resources.getString(R.string.delete_activity))

        // If no activity is held, name is null and toString() puts the text "null" in the field.
        binding.sportsContainer.sportName.setText(viewModel.sportActivityToEdit.value?.name.toString())

        binding.sheetHeader.backButton.visibility = View.VISIBLE

        binding.sheetHeader.backButton.setOnClickListener {
            dismiss()
        }

        binding.sheetHeader.addButton.setOnClickListener {
            // Name and updatePending are written into the held object before either call, so
            // changeSportActivityName and updateSportActivity both get the edited object; with a
            // null value every step is skipped, but the sheet still closes.
            viewModel.sportActivityToEdit.value?.name = binding.sportsContainer.sportName.text.toString()
            viewModel.sportActivityToEdit.value?.updatePending = true
            viewModel.sportActivityToEdit.value?.let { viewModel.changeSportActivityName(it) }
            viewModel.sportActivityToEdit.value?.let { viewModel.updateSportActivity(it) }
            dismiss()
        }

        binding.sportsContainer.deleteButton.setOnClickListener {
            confirmDeleteSportActivity()
        }

    }

    fun confirmDeleteSportActivity() {
        // activity is null when the fragment is not attached; then no builder is made and no
        // dialog appears.
        val builder = activity?.let { AlertDialog.Builder(it) }
        builder?.apply {
            setMessage(R.string.confirm_delete_sport_activity_message)
            setTitle(R.string.confirm_delete)
            // Back presses and outside taps do not close the dialog; only its two buttons do.
            setCancelable(false)
            setPositiveButton(R.string.delete){ dialog, _ ->
                viewModel.sportActivityToEdit.value?.let { viewModel.deleteSportActivity(it) }
                // Closes the bottom sheet itself, not only the dialog.
                dismiss() }
            // Cancel closes just the dialog and leaves the sheet open for editing.
            setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.cancel() }
        }
        builder?.create()?.show()
    }

}
