/*
 * DAO-backed EmployeeSettingsRepository, plus the built-in catalog of employee settings. Reads run
 * the DAO flows on Dispatchers.Default and share them in the caller's scope. Collectors of one
 * returned flow share a single upstream, and a late subscriber gets the latest value. The
 * companion turns the sealed Setting objects, by reflection, into default EmployeeSetting rows for
 * a user.
 */
package com.dradarel.repository

import com.dradarel.data.EmployeeSetting
import com.dradarel.repository.EmployeeSettingsRepository.Companion.POCKET_RADAR_PLUS_PAID_SUBSCRIPTION
import com.dradarel.repository.EmployeeSettingsRepository.Companion.SHOW_SEND_LOGS
import com.dradarel.room.EmployeeSettingsDao
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.shareIn

@Singleton
class EmployeeSettingsImplRepository @Inject constructor(
    private val employeeSettingsDao: EmployeeSettingsDao
) : EmployeeSettingsRepository {
    /**
     * Each call builds a new shared flow. WhileSubscribed() stops the upstream when the last
     * collector leaves, while replay = 1 keeps the last list for the next collector.
     */
    override fun getSettings(userId: String, scope: CoroutineScope): Flow<List<EmployeeSetting>> =
        employeeSettingsDao
            .getAllFlow(userId)
            .flowOn(Dispatchers.Default)
            .shareIn(scope, started = SharingStarted.WhileSubscribed(), replay = 1)

    override fun getSettingById(userId: String, settingId: String, scope: CoroutineScope): Flow<EmployeeSetting> =
        employeeSettingsDao
            .getSettingWithIdFlow(userId, settingId)
            .flowOn(Dispatchers.Default)
            .shareIn(scope, started = SharingStarted.WhileSubscribed(), replay = 1)

    override fun updateSettings(setting: EmployeeSetting, scope: CoroutineScope) {
        employeeSettingsDao.insertOrUpdate(setting)
    }

    companion object {
        /**
         * Each setting's id is a constant from EmployeeSettingsRepository, which ties a catalog
         * entry to a stored settingId.
         */
        sealed class Setting(val title: String, val description: String, val id: String) {
            object ShowRateApp : Setting(
                "Show Send logs",
                "controls the display of the send logs button",
                SHOW_SEND_LOGS
            )

            object DradaRelConnectSubscriptionPurchase: Setting(
                "Grant Pocket Radar Plus Access",
                "If enabled the user will behave as if it has a paid PR Plus subscription",
                POCKET_RADAR_PLUS_PAID_SUBSCRIPTION
            )

            /**
             * Only these four fields are set; the other EmployeeSetting properties take their
             * declared defaults.
             */
            fun toEmployeeSetting(userId: String) =
                EmployeeSetting(
                    userId = userId,
                    title = title,
                    description = description,
                    settingId = id
                )
        }

        fun getDefaultEmployeeSettings(userId: String) =
            mutableListOf<EmployeeSetting>().apply {
                var r = ArrayList<EmployeeSettingsImplRepository.Companion.Setting>()
                // Every nested class of Setting must be an object: for any other class
                // objectInstance is null and the cast throws. With the two objects here, a user
                // gets two rows, show_send_logs and pocket_radar_connect_purchase.
                Setting::class.nestedClasses.toList().map { it ->  r.add(it.objectInstance as Setting) }


                r.map {  add(it.toEmployeeSetting(userId))}
            }
    }
}
