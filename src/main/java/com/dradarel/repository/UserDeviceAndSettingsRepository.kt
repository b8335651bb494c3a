/*
 * Declares suspend operations for reading and updating each user's device settings and related
 * flags. Settings can be read as a Flow for one user, as a full list, or as a single nullable
 * entity. Device, settings and latest-measurement updates return a network Result that wraps the
 * raw response body. Updates to features and the two boolean flags return an Int instead.
 */
package com.dradarel.repository

import com.dradarel.data.FeaturesList
import com.dradarel.data.SettingsEntity
import com.dradarel.data.network.Result
import com.dradarel.data.network.User
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

interface UserDeviceAndSettingsRepository {

    suspend fun getDeviceSettingsForUser(userId: String): Flow<SettingsEntity?>

    suspend fun getAllSettings(): List<SettingsEntity>

    suspend fun getUsersSettings(userId: String): SettingsEntity?

    suspend fun updateUserDevice(user: User): Result<ResponseBody>

    suspend fun updateUserSettings(
        user: User,
        settingsEntity: SettingsEntity,
        updateType: SettingsUpdateType
    ): Result<ResponseBody>

    suspend fun updateLatestMeasurementId(
        measurementId: String,
        userId: String
    ): Result<ResponseBody>

    suspend fun updateFeatures(
        userId: String,
        features: FeaturesList
    ): Int

    suspend fun updateConnectionBetaEndingPopup(
        userId: String,
        popup: Boolean
    ): Int

    suspend fun updateConnectSubscribed(
        userId: String,
        subscribed: Boolean
    ): Int
}
