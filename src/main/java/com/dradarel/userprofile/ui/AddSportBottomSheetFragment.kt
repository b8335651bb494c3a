/*
 * Shows a bottom sheet for creating a custom sport and making it current in the activity-scoped
 * PlayerViewModel that the host shares. On Save it builds a Sport from a random UUID, the typed
 * name and the levels string array. It passes that sport to the view model as the session sport,
 * the sport to edit and the current sport, and clears the selected and latest activity before
 * closing the sheet.
 */
package com.dradarel.userprofile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.dradarel.data.Sports
import com.dradarel.data.network.Sport
import com.dradarel.ui.BaseDataBindingBottomSheetFragment
import com.dradarel.userprofile.R
import com.dradarel.userprofile.databinding.BottomSheetAddSportBinding
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import java.util.UUID

class AddSportBottomSheetFragment : BaseDataBindingBottomSheetFragment<BottomSheetAddSportBinding>() {
    var sports: Sports? = null
    val sportsMap = HashMap<String, String>()
    val viewModel: PlayerViewModel by activityViewModels()

    override fun getTypedBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = BottomSheetAddSportBinding.inflate(inflater, container, false)

    override fun setup() {
        binding.sheetHeader.titleView.text = getString(R.string.add_sport)
        binding.sheetHeader.addButton.text = getString(R.string.save)
        binding.sheetHeader.addButton.visibility = View.VISIBLE
        binding.sheetHeader.backButton.visibility = View.VISIBLE
        binding.sheetHeader.backButton.setOnClickListener {
            this.dismiss()
        }
        binding.sheetHeader.addButton.setOnClickListener {
            val sportToAdd = Sport(
                sportId = UUID.randomUUID().toString(),
                name = binding.sportsContainer.nameToAdd.text.toString(),
                levels = resources.getStringArray(R.array.levels).asList(),
                isCustom = true,
                userId = viewModel.userId,
                updatePending = true
            )
            viewModel.setSelectedSessionSport(sportToAdd)
            // Activities belong to a sport, so the previous activity selection is cleared before
            // the new sport is added.
            viewModel.setLatestActivity(null)
            viewModel.setSelectedActivity(null)
            viewModel.addSport(sportToAdd)
            viewModel.setSelectedSessionSport(sportToAdd)
            viewModel.setSportToEdit(sportToAdd)
            viewModel.setSport(sportToAdd)
            // The latest sport is recorded only when user settings are already loaded; otherwise
            // this step is skipped.
            viewModel.userSettings.value?.let { viewModel.setLatestSport(sportToAdd.sportId, it) }
            this.dismiss()
        }
    }
}
