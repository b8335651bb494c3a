/*
 * Bundles an EmployeeSetting, possibly null, with a close callback and a change callback.
 */
package com.dradarel.home.ui.composables

import com.dradarel.data.EmployeeSetting

data class SettingDialogState(
    val setting: EmployeeSetting?,
    val onClose: () -> Unit,
    val onSettingChanged: (EmployeeSetting, Boolean) -> Unit

)
