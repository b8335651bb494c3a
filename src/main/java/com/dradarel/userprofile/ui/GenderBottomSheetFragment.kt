/*
 * Shows a bottom sheet that lists genders as radio buttons; picking one stores it in the
 * activity-scoped PlayerViewModel and closes the sheet. setup sets the header title, then builds
 * one button for each entry of the genders string array.
 */
package com.dradarel.userprofile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.activityViewModels
import com.dradarel.ui.BaseDataBindingBottomSheetFragment
import com.dradarel.userprofile.R
import com.dradarel.userprofile.databinding.BottomSheetGenderBinding
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel

class GenderBottomSheetFragment : BaseDataBindingBottomSheetFragment<BottomSheetGenderBinding>() {

    /**
     * Scoped to the activity, so the chosen gender is visible to other screens that use the same
     * PlayerViewModel.
     */
    val viewModel by activityViewModels<PlayerViewModel>()

    override fun getTypedBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): BottomSheetGenderBinding {
        return BottomSheetGenderBinding.inflate(inflater, container, false)
    }

    override fun setup() {

        binding.sheetHeader.titleView.text = getString(R.string.select_gender)
        buildGenderButtonGroup()
    }

    private fun buildGenderButtonGroup(){

        resources.getStringArray(R.array.genders).let { genderArray ->

            genderArray.forEach {

                // The layout is inflated with no parent, and the radio button is looked up inside
                // it; the cast throws if that view is not a RadioButton.
                val radioButton = LayoutInflater
                    .from(context).inflate(R.layout.radio_button,null)
                    .findViewById<View>(R.id.radio_button) as RadioButton

                radioButton.let { radio ->

                    radio.text = it
                    // A generated id gives each button a distinct id, so checkedRadioButtonId maps
                    // back to exactly one button.
                    radio.id = View.generateViewId()

                    // Detach from the inflated wrapper before adding to the group
                    (radio.parent as ViewGroup).removeView(radio)
                    binding.sportsContainer.selectGenderButtonGroup.addView(radio)
                }
            }

            binding.sportsContainer.selectGenderButtonGroup.setOnCheckedChangeListener { group, _ ->
                val selectedBtn = group.findViewById<RadioButton>(group.checkedRadioButtonId)!!
                // An empty label is passed as null, so setGender receives either a non-empty
                // string or null.
                viewModel.setGender(selectedBtn.text.toString().let { text ->
                    if (text.isEmpty()) {
                        null
                    } else {
                        text
                    }
                })
                // The sheet closes after the first selection.
                this@GenderBottomSheetFragment.dismiss()
            }

        }

    }
}
