/*
 * Shows a bottom sheet with a date picker for choosing a date of birth, shared through the
 * activity-scoped PlayerViewModel. setup() seeds the picker from the view model's stored ISO 8601
 * string, or from the current date when that string is empty or fails to parse. Save passes the
 * picked date to makeReadableDate and setSelectedDOB, then dismisses.
 */
package com.dradarel.userprofile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels

import com.google.gson.internal.bind.util.ISO8601Utils
import com.dradarel.ui.BaseDataBindingBottomSheetFragment
import com.dradarel.userprofile.R
import com.dradarel.userprofile.databinding.BottomSheetDobBinding
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel
import com.dradarel.utils.DateUtils

import java.text.ParsePosition
import java.time.OffsetDateTime
import java.time.ZoneOffset

class DobBottomSheetFragment : BaseDataBindingBottomSheetFragment<BottomSheetDobBinding>() {

    /**
     * activityViewModels scopes this to the host activity, so other fragments there see the same
     * selection.
     */
    val viewModel: PlayerViewModel by activityViewModels()

    override fun getTypedBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = BottomSheetDobBinding.inflate(inflater, container, false)

    override fun setup() {
        binding.sheetHeader.titleView.text = getString(R.string.select_dob)
        binding.sheetHeader.addButton.visibility = View.VISIBLE
        binding.sheetHeader.addButton.text = getString(R.string.save)
        binding.sportsContainer.selectDob.visibility = View.GONE

        var isoDate = viewModel.checkForNullString(viewModel.selectedDOBISO.value)
        if (isoDate.isEmpty()) {
            isoDate = DateUtils.getISO8601StringFromOffsetDateTime(OffsetDateTime.now())
        }

        var offsetDate = DateUtils.ISO8601StringToOffSetDateTime(isoDate)
        if (offsetDate == null) offsetDate = OffsetDateTime.now()


        // DatePicker months are zero-based while monthValue runs 1–12, so March (3) is passed as
        // 2.
        binding.sportsContainer.datePicker.updateDate(
            offsetDate.year,
            offsetDate.monthValue - 1,
            offsetDate.dayOfMonth
        )

        binding.sheetHeader.addButton.setOnClickListener {
            binding.sportsContainer.datePicker.apply {
                // month+1 undoes the zero-based picker month; the time is midnight at
                // ZoneOffset.MIN (-18:00).
                val offsetDateTime = OffsetDateTime.of(year, month+1, dayOfMonth, 0, 0, 0, 0, ZoneOffset.MIN)
                val newISODate = DateUtils.getISO8601StringFromOffsetDateTime(offsetDateTime)
                // Gson's ISO8601Utils turns the string into a java.util.Date, parsing from index
                // 0.
                val date = ISO8601Utils.parse(newISODate, ParsePosition(0))

                viewModel.makeReadableDate(date)
                viewModel.setSelectedDOB(newISODate)
            }

            dismiss()
        }
    }
}
