/*
 * Compose state that holds an optional context, an optional settings entity and a dismiss
 * callback.
 */
package com.dradarel.home.ui.composables

import android.content.Context
import com.dradarel.data.SettingsEntity
import com.dradarel.ui.BaseComposeDataBindingFragment

data class VideoQualityState(
    val context: Context?,
    val setting: SettingsEntity?,
    val dismiss: () -> Unit
) : BaseComposeDataBindingFragment.ComposeState()
