/*
 * Combines the settings list and the tap callback into one state for the settings screen.
 */
package com.dradarel.home.ui.composables

import com.dradarel.data.EmployeeSetting
import com.dradarel.ui.BaseComposeDataBindingFragment

data class EmployeeSettingsState(
    val settings: List<EmployeeSetting>,
    val showSettings: (EmployeeSetting) -> Unit,
) : BaseComposeDataBindingFragment.ComposeState()
