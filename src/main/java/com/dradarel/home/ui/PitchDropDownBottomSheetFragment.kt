package com.dradarel.home.ui

import android.app.Dialog
import android.os.Bundle
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dradarel.data.network.Measurement
import com.dradarel.ui.BaseComposeBottomSheetFragment
import com.dradarel.home.ui.composables.BuildPitchDropDown

class PitchDropDownBottomSheetFragment(
    val pitchMap: Map<String, List<Measurement>>,
    val selectedPitch: MutableState<String>
) :
    BaseComposeBottomSheetFragment() {
    @Composable
    override fun BuildCompose() {
        BuildPitchDropDown(pitchMap = pitchMap, selectedPitch = selectedPitch, { dismiss() })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.let {
            // Material only honours STATE_HALF_EXPANDED when fit-to-contents is off. With it on,
            // the sheet skips the half state.
            it.isFitToContents = false
            it.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }
        return dialog
    }
}
