package com.dradarel.home.ui

import android.app.Dialog
import android.os.Bundle
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dradarel.data.network.Measurement
import com.dradarel.ui.BaseComposeBottomSheetFragment
import com.dradarel.home.ui.composables.BuildPitchDropDown

/**
 * The map and the picked pitch are the caller's and are not kept: a sheet the system recreates (after
 * a rotation, for one) gets the defaults, and lists nothing.
 */
class PitchDropDownBottomSheetFragment(
    val pitchMap: Map<String, List<Measurement>> = emptyMap(),
    val selectedPitch: MutableState<String> = mutableStateOf("")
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
