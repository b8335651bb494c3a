/*
 * Renders each emitted device list into the fragment's Compose view and hides the empty-state
 * group once any device appears.
 */
package com.dradarel.userprofile.ui

import android.view.View
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import kotlinx.coroutines.flow.FlowCollector

internal class FoundDevicesCollector(
    private val fragment: ConnectRadarFragment,
) : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        // Ties disposal of the composition to the fragment's view lifecycle.
        fragment.binding.foundDevicesCompose?.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(fragment.viewLifecycleOwner),
        )
        fragment.binding.foundDevicesCompose?.setContent {
            fragment.DevicesCompose(Modifier, value)
        }
        // An empty list leaves the group as it is and never shows it again.
        if (value.isNotEmpty()) {
            fragment.binding.noDevicesGroup.visibility = View.GONE
        }
    }
}
