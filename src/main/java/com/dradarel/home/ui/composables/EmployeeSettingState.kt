/*
 * Carries an optional employee setting and its change handler as compose state for a data-binding
 * fragment.
 */
package com.dradarel.home.ui.composables

import com.dradarel.data.EmployeeSetting
import com.dradarel.ui.BaseComposeDataBindingFragment

data class EmployeeSettingState(
    val setting: EmployeeSetting?,
    val onSettingChanged: (EmployeeSetting, Boolean?) -> Unit
) : BaseComposeDataBindingFragment.ComposeState()
