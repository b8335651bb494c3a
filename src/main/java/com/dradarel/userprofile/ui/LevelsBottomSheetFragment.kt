/*
 * A bottom sheet lists skill levels as radio buttons and saves the tapped level into the shared
 * PlayerViewModel, then closes itself. The level list comes from the session sport, then the
 * profile sport, then a generic list.
 */
package com.dradarel.userprofile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.activityViewModels
import com.dradarel.ui.BaseBottomSheetFragment
import com.dradarel.ui.BaseDataBindingBottomSheetFragment
import com.dradarel.userprofile.R
import com.dradarel.userprofile.databinding.BottomSheetSelectLevelBinding
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel

class LevelsBottomSheetFragment : BaseDataBindingBottomSheetFragment<BottomSheetSelectLevelBinding>() {

	val viewModel: PlayerViewModel by activityViewModels()

	override fun getTypedBinding(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): BottomSheetSelectLevelBinding {
		return BottomSheetSelectLevelBinding.inflate(
			inflater, container, false
		)
	}

	override fun setup() {
		binding.sheetHeader.titleView.text = getString(R.string.select_level)
		buildSportsButtonGroup()
	}

	private fun buildSportsButtonGroup() {
		// prefer the selected session sport's levels, otherwise the profile sport's levels;
		// fall back to the generic list when neither has any.
		val list = viewModel.selectedSessionSport.value?.levels ?: viewModel.sport.value?.levels
		// An empty list also falls back, so the group always gets some choices.
		val levelsList = if (list == null || list.isEmpty()) BaseBottomSheetFragment.GENERIC_LEVELS_LIST else list
		for (level in levelsList) {
			// Each button comes from its own layout inflated without a parent, and the view inside
			// is taken out of it.
			val radioButton = LayoutInflater.from(context).inflate(R.layout.radio_button, null)
				.findViewById<RadioButton>(R.id.radio_button)!!
			radioButton.text = level
			// Each button gets a fresh unique id so RadioGroup's checkedRadioButtonId resolves to
			// that exact button.
			radioButton.id = View.generateViewId()
			(radioButton.parent as ViewGroup).removeView(radioButton)
			// The button is first detached from its inflated parent, because addView throws if the
			// child already has a parent.
			binding.sportsContainer.selectLevelButtonGroup.addView(radioButton)
			// The stored level is pre-checked before the listener exists, so opening the sheet
			// neither saves nor dismisses it.
			if (level == viewModel.selectedLevel.value) {
				radioButton.isChecked = true
			}
		}

		// Any change in the checked button saves that button's text as the level and closes the
		// sheet right away.
		binding.sportsContainer.selectLevelButtonGroup.setOnCheckedChangeListener { group, _ ->
			viewModel.setSelectedLevel((group
				.findViewById<RadioButton>(group.checkedRadioButtonId))!!.text.toString())
			dismiss()
		}
	}
}
