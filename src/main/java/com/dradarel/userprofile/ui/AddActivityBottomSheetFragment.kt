/*
 * Shows a bottom sheet where the user names a custom activity for the sport currently selected in
 * PlayerViewModel. Because the view model comes from activityViewModels, it is the host activity's
 * instance and is shared with the other sheets. The Save button stays disabled until the name
 * field has text. On Save the sheet builds a SportActivity, passes it to the view model and marks
 * it as the selected and latest activity. It then clears the field and closes.
 */
package com.dradarel.userprofile.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.dradarel.data.Sports
import com.dradarel.data.network.SportActivity
import com.dradarel.ui.BaseDataBindingBottomSheetFragment
import com.dradarel.userprofile.R
import com.dradarel.userprofile.databinding.BottomSheetAddActivityBinding
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import java.util.UUID

class AddActivityBottomSheetFragment : BaseDataBindingBottomSheetFragment<BottomSheetAddActivityBinding>() {
    val viewModel: PlayerViewModel by activityViewModels()
    var sports: Sports? = null

    override fun getTypedBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = BottomSheetAddActivityBinding.inflate(inflater, container, false)

    override fun setup() {
        binding.sheetHeader.titleView.text = getString(R.string.add_activity)
        binding.sheetHeader.addButton.text = getString(R.string.save)
        binding.sheetHeader.addButton.visibility = View.VISIBLE
        binding.sportsContainer.textField.hint = resources.getString(R.string.activity_name).toString()
        // Save starts out disabled because the name field is empty until the watcher below sees
        // input.
        binding.sheetHeader.addButton.isEnabled = false
        binding.sportsContainer.nameToAdd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.sheetHeader.addButton.isEnabled = !s.isNullOrEmpty()
            }
        })
        binding.sheetHeader.addButton.setOnClickListener {
            val sport = viewModel.selectedSessionSport.value
            val sportId = sport?.sportId
            // A new activity needs both a selected sport and its id. If either is null,
            // activityToAdd is null and the three view model calls below receive null.
            val activityToAdd = if (sport != null && sportId != null) SportActivity(
                activityId = UUID.randomUUID().toString(),
                sportId = sportId,
                name = binding.sportsContainer.nameToAdd.text.toString(),
                isCustom = true,
                userId = viewModel.userId,
                updatePending = true
            )
            else null
            viewModel.addSportActivity(activityToAdd)
            viewModel.setSelectedActivity(activityToAdd)
            viewModel.setLatestActivity(activityToAdd?.activityId)
            binding.sportsContainer.nameToAdd.setText(null)
            dismiss()
        }

    }
}
