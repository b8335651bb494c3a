/*
 * Compose state for settings: a SettingsEntity that may be null, whether a recording is active,
 * and callbacks for changes and dismissal.
 */
package com.dradarel.home.ui.composables

import com.dradarel.data.SettingsEntity
import com.dradarel.ui.BaseComposeDataBindingFragment

data class SettingState(
    val setting: SettingsEntity?,
    val activeRecording: Boolean,
    val onSettingChanged: (SettingsEntity) -> Unit,
    val dismiss: () -> Unit
): BaseComposeDataBindingFragment.ComposeState()
