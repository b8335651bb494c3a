/*
 * Copies partner authorization into user settings. broadcastToPartners becomes true when any
 * application is authorized, and the copy is saved with LOCAL_ONLY.
 */
package com.dradarel.android.ui.nav

import com.dradarel.data.PartnerApplicationList
import com.dradarel.home.ui.viewModels.SettingsViewModel
import com.dradarel.repository.SettingsUpdateType
import kotlinx.coroutines.flow.FlowCollector

internal class ConnectScreenPartnerCollector(
    private val settingsViewModel: SettingsViewModel
) : FlowCollector<PartnerApplicationList> {
    override suspend fun emit(value: PartnerApplicationList) {
        // An empty application list gives false, which turns broadcasting off.
        val partnerIsApproved = value.applications.any { it.authorized }
        val settings = settingsViewModel.userSettings.value
        // If settings are null, the emission is dropped without saving.
        if (settings != null) {
            val updated = settings.copy(broadcastToPartners = partnerIsApproved)
            settingsViewModel.setSettingsForUser(updated, SettingsUpdateType.LOCAL_ONLY)
        }
    }
}
