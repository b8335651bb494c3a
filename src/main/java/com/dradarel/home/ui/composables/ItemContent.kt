/*
 * Item-content lambda for a lazy list: for each index it looks up the Measurement and renders
 * MeasurementItem with the shared settings, player map and capture data.
 */
package com.dradarel.home.ui.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.dradarel.data.SettingsEntity
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.Player

private class ItemContent(private val items: List<Measurement>, private val settingEntity: SettingsEntity, private val playersById: State<Map<String, Player>>, private val sessionCaptureData: SessionCaptureData) :
    @Composable
    (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // scope.run { index } just yields index, so an index outside items throws.
        val item = items[scope.run { index }]
        MeasurementItem(index, item, settingEntity, playersById, sessionCaptureData)
    }
}
