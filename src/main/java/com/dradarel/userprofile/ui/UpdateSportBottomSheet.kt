/*
 * Shows a bottom sheet for renaming or deleting the sport held in PlayerViewModel's sportToEdit.
 * setup writes the header, fills the name field and wires the back, Save and delete buttons. Save
 * changes the held Sport in place before handing it to the view model. Delete runs only after a
 * confirmation dialog.
 */
package com.dradarel.userprofile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import com.dradarel.data.network.Sport
import com.dradarel.ui.BaseDataBindingBottomSheetFragment
import com.dradarel.userprofile.R
import com.dradarel.userprofile.databinding.BottomSheetUpdateSportBinding
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel

class UpdateSportBottomSheet:
    BaseDataBindingBottomSheetFragment<BottomSheetUpdateSportBinding>() {

    /**
     * Shared with the host activity, which is where sportToEdit is read from.
     */
    val viewModel : PlayerViewModel by activityViewModels()
    override fun getTypedBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = BottomSheetUpdateSportBinding.inflate(inflater, container, false)

    override fun setup() {

        binding.sheetHeader.titleView.setText(resources.getString(R.string.edit_sport))
        binding.sheetHeader.addButton.setText(resources.getString(R.string.save))
        binding.sheetHeader.addButton.visibility = View.VISIBLE

        // A null sportToEdit gives a null name, and toString() then shows "null".
        binding.sportsContainer.sportName.setText(viewModel.sportToEdit.value?.name.toString())

        binding.sheetHeader.backButton.visibility = View.VISIBLE

        binding.sheetHeader.backButton.setOnClickListener {
            dismiss()
        }

        binding.sheetHeader.addButton.setOnClickListener {
            // The held object is edited first so that changeSportName and updateSport see the new
            // name and the pending flag; if the value is null, the sheet just closes.
            viewModel.sportToEdit.value?.name = binding.sportsContainer.sportName.text.toString()
            viewModel.sportToEdit.value?.updatePending = true
            viewModel.sportToEdit.value?.let { viewModel.changeSportName(it) }
            viewModel.sportToEdit.value?.let { viewModel.updateSport(it) }
            dismiss()
        }

        binding.sportsContainer.deleteButton.setOnClickListener {
          confirmDeleteSport()
        }

    }

    fun confirmDeleteSport() {
        // No dialog is built or shown while the fragment has no activity.
        val builder = activity?.let { AlertDialog.Builder(it) }
        builder?.apply {
            setMessage(R.string.confirm_delete_sport_message)
            setTitle(R.string.confirm_delete)
            // Only the Delete or Cancel button can close this dialog.
            setCancelable(false)
            setPositiveButton(R.string.delete){ dialog, _ ->
                viewModel.sportToEdit.value?.let { viewModel.deleteSport(it) }
                // After deleteSport, the whole sheet is dismissed; Cancel only closes the dialog.
                dismiss() }
            setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.cancel() }
        }
        builder?.create()?.show()
    }

}
