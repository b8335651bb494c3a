/*
 * Publishes each settings emission to the view model; when the user has no settings, it first
 * saves default settings.
 */
package com.dradarel.userprofile.ui.viewModels

import com.dradarel.data.SettingsEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector used by getSettingsForUser.
 */
internal class UserSettingsCollector(
    private val model: PlayerViewModel,
    private val userId: String,
) : FlowCollector<SettingsEntity?> {
    override suspend fun emit(value: SettingsEntity?) {
        if (value == null) {
            val defaultSettings = model.getDefaultSettingsEntity(userId)
            model.setSettingsForUser(defaultSettings)
        }
        // Null is still published when settings are missing, because the saved defaults are not
        // assigned here.
        model._userSettings.value = value
    }
}
