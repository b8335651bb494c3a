/*
 * Shows an example pitching summary as a Compose bottom sheet. It gives
 * `BuildExamplePitchingSummary` two actions: one dismisses the sheet, and one opens the pitch
 * guide link through an `ACTION_VIEW` intent.
 */
package com.dradarel.home.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import com.dradarel.home.ui.composables.BuildExamplePitchingSummary
import com.dradarel.home.ui.composables.EmptyPitchingSessionSummaryEnum
import dagger.hilt.android.AndroidEntryPoint
import com.dradarel.ui.BaseComposeBottomSheetFragment

@AndroidEntryPoint
class ExamplePitchingSummarySheetFragment : BaseComposeBottomSheetFragment() {

    @Composable
    override fun BuildCompose() {
        // The intent is rebuilt on every recomposition. `ACTION_VIEW` with a URI lets the system
        // choose which app handles the link.
        val intent = Intent(Intent.ACTION_VIEW).apply {
            Uri.parse(EmptyPitchingSessionSummaryEnum.PITCH_GUIDE_LINK.value).also {
                data = it
            }
        }
        // If the fragment has no context, for example when it is detached, nothing is composed.
        context?.let { context ->
            BuildExamplePitchingSummary(
                {
                    dismiss()
                },
                {
                    context.startActivity(
                        intent
                    )
                },
                parentFragmentManager
            )
        }
    }

}
