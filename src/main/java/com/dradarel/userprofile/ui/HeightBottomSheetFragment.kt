/*
 * A bottom sheet edits the player's height using two number pickers and saves the result into the
 * activity-scoped PlayerViewModel, which other screens of the same activity share. setup() sets
 * each picker's range by unit system and then preselects the stored height. It shows the current
 * display values, and on save it writes a two-entry list and closes the sheet.
 */
package com.dradarel.userprofile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.dradarel.ui.BaseDataBindingBottomSheetFragment
import com.dradarel.userprofile.R
import com.dradarel.userprofile.databinding.BottomSheetHeightBinding
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel

class HeightBottomSheetFragment : BaseDataBindingBottomSheetFragment<BottomSheetHeightBinding>() {

	val viewModel: PlayerViewModel by activityViewModels()

	override fun getTypedBinding(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): BottomSheetHeightBinding {
		return BottomSheetHeightBinding.inflate(
			inflater, container, false
		)
	}

	override fun setup() {
		// The header title is blanked on purpose, and the add button is reused as the save action.
		binding.sheetHeader.titleView.text = ""
		binding.sheetHeader.addButton.visibility = View.VISIBLE
		binding.sheetHeader.addButton.text = getString(R.string.save)
		// The container layout also holds a date-of-birth selector, which this sheet hides.
		binding.sportsContainer.selectDob.visibility = View.GONE

		val feetPicker = binding.sportsContainer.feetPicker
		// Ranges are set before values because NumberPicker clamps a value to its current min and
		// max, so setting the value first could cut it short.
		if (viewModel.isImperial.value == true) {
			feetPicker.maxValue = 7
			feetPicker.minValue = 0
		} else {
			feetPicker.maxValue = 2
			feetPicker.minValue = 0
		}
		// A non-empty stored height must have two entries: index 0 is the large unit and index 1
		// the small unit.
		if (viewModel.playerHeight.value!!.isNotEmpty()) {
			feetPicker.value = viewModel.playerHeight.value!![0].first!!
		}

		val inchPicker = binding.sportsContainer.inchPicker
		if (viewModel.isImperial.value == true) {
			inchPicker.maxValue = 11
			inchPicker.minValue = 0
		} else {
			inchPicker.maxValue = 99
			inchPicker.minValue = 0
		}
		if (viewModel.playerHeight.value!!.isNotEmpty()) {
			inchPicker.value = viewModel.playerHeight.value!![1].first!!
		}

		// show the current height values
		binding.sportsContainer.feetDisplay.text = viewModel.heightValuePair.value?.first
		binding.sportsContainer.inchDisplay.text = viewModel.heightValuePair.value?.second

		binding.sheetHeader.addButton.setOnClickListener {
			var feetLabel = "FT"
			var inchLabel = "IN"
			// The labels become M/CM only when isImperial is exactly false.
			if (viewModel.isImperial.value == false) {
				feetLabel = "M"
				inchLabel = "CM"
			}
			// For example, imperial pickers at 5 and 11 save [(5, "FT"), (11, "IN")].
			val feetPair = Pair(binding.sportsContainer.feetPicker.value, feetLabel)
			val inchPair = Pair(binding.sportsContainer.inchPicker.value, inchLabel)
			val mutablePairList = mutableListOf<Pair<Int, String>>()
			mutablePairList.add(feetPair)
			mutablePairList.add(inchPair)
			viewModel.setHeight(mutablePairList)
			dismiss()
		}
	}
}
