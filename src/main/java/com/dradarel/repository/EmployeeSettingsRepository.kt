/*
 * Contract for reading and writing per-user employee settings, plus the string ids of the known
 * settings. Reads return Flows tied to a CoroutineScope the caller supplies.
 */
package com.dradarel.repository

import com.dradarel.data.EmployeeSetting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface EmployeeSettingsRepository {
    companion object {
        const val SHOW_SEND_LOGS = "show_send_logs"
        const val POCKET_RADAR_PLUS_PAID_SUBSCRIPTION = "pocket_radar_connect_purchase"
    }

    fun getSettings(userId: String, scope: CoroutineScope) : Flow<List<EmployeeSetting>>
    fun getSettingById(userId: String, settingId: String, scope: CoroutineScope) : Flow<EmployeeSetting>
    fun updateSettings(setting: EmployeeSetting, scope: CoroutineScope)
}
