package com.dradarel.android.ui.nav

import androidx.compose.runtime.DisposableEffectResult

import com.dradarel.userprofile.ui.viewModels.PlayerViewModel

/** Clears the metadata selection when the host composable leaves composition. */
internal class MetaDataClearer(
    private val playerViewModel: PlayerViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        playerViewModel.clearSelectedMetaDataValue()
        // Replaces the list with a new empty one instead of clearing the old one in place.
        playerViewModel.setMetaData(arrayListOf())
    }
}
