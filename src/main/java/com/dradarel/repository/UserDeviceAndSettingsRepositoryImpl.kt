/*
 * Stores per-device user settings in the local settings and device tables and sends device details
 * and settings to the server through the data source, wrapping each server call in
 * getWithReauthorization for the given user. The device and settings updates first get a device id
 * from getDeviceId, which returns the stored Device row's id or creates and saves a new one under
 * a lock. A settings update is written locally before any server call, so a LOCAL_ONLY update or a
 * failed server call still leaves the local row changed. The remaining methods pass straight
 * through to SettingsDao.
 */
package com.dradarel.repository

import android.os.Build
import com.dradarel.android.ninterface.FileProvider
import com.dradarel.data.Device
import com.dradarel.data.FeaturesList
import com.dradarel.data.SettingsEntity
import com.dradarel.data.api.AutoEdit
import com.dradarel.data.api.DeviceRequest
import com.dradarel.data.network.Result
import com.dradarel.data.network.SpeedRange
import com.dradarel.data.network.User
import com.dradarel.data.network.VideoQuality
import com.dradarel.domain.datasource.UserDeviceAndSettingsDataSource
import com.dradarel.room.DeviceDao
import com.dradarel.room.SettingsDao
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import java.util.UUID
import java.util.concurrent.locks.ReentrantLock
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.concurrent.withLock

@Singleton
class UserDeviceAndSettingsRepositoryImpl @Inject constructor(
    private val settingsDao: SettingsDao,
    private val deviceDao: DeviceDao,
    private val datasource: UserDeviceAndSettingsDataSource,
    private val fileProvider: FileProvider,
    signInRepository: SignInRepository,
) : AuthenticatingRepository(signInRepository), UserDeviceAndSettingsRepository {

  /**
   * Guards the read-then-insert in getDeviceId so that two concurrent first calls on this instance
   * cannot each save a different random id.
   */
  private val deviceLock = ReentrantLock()


  override suspend fun updateUserDevice(
    user: User,
  ): Result<ResponseBody> {
    // Read once up front so the same id goes into both the request path and the DeviceRequest
    // body.
    val deviceId = getDeviceId()
    // The block receives the auth value from getWithReauthorization and builds the request from
    // the fixed device id, the app version and the OS build fields.
    return getWithReauthorization(user) { cognitoID ->
      datasource.updateUserDevice(
        cognitoID, deviceId, DeviceRequest(
          deviceId,
          fileProvider.versionName,
          osVersion = Build.VERSION.RELEASE.toString(),
          model = Build.DEVICE,
          useCellularData = true
        )
      )
    }
  }

  override suspend fun updateUserSettings(
    user: User, settingsEntity: SettingsEntity, updateType: SettingsUpdateType
  ): Result<ResponseBody> {
    val deviceId = getDeviceId()
    // Stamps the entity with this device's id before saving, so the local row and the server
    // request carry the same id.
    settingsEntity.deviceId = deviceId
    // Runs for both update types, so the local copy is updated even when the server call later
    // fails.
    settingsDao.insertOrUpdate(settingsEntity)
    return when (updateType) {
      SettingsUpdateType.LOCAL_ONLY -> {
        // Builds an OK body locally; no network call is made.
        Result.Companion.success("OK".toResponseBody())
      }

      SettingsUpdateType.LOCAL_AND_SERVER -> {
        // The server payload comes from the entity, with autoPause always false; units is derived
        // from measureUnit, so "MPH" gives "imperial" and any other value gives "metric".
        getWithReauthorization(user) { cognitoID ->
          datasource.updateUserSettings(
            auth = cognitoID,
            deviceId = deviceId,
            autoEdit = AutoEdit(
              enabled = settingsEntity.autoEditEnabled,
              clipSecondsBefore = settingsEntity.before,
              clipSecondsAfter = settingsEntity.after
            ),
            autoPause = false,
            speedAnnouncements = settingsEntity.announceSpeedEnabled,
            speedRange = SpeedRange(
              min = settingsEntity.minSpeed,
              max = settingsEntity.maxSpeed,
              units = settingsEntity.measureUnit
            ),
            units = if (settingsEntity.measureUnit == "MPH") "imperial" else "metric",
            exportToPhotos = settingsEntity.exportToPhotos,
            videoQuality = if (settingsEntity.isOptimized) {
              // isOptimized alone chooses the video quality sent.
              VideoQuality.Optimized
            } else {
              VideoQuality.Original
            }
          )
        }
      }

    }
  }

  override suspend fun updateFeatures(userId: String, features: FeaturesList) =
    settingsDao.updateFeatures(features, userId)

  override suspend fun updateConnectSubscribed(userId: String, subscribed: Boolean) =
    settingsDao.updateConnectSubscribed(subscribed, userId)

  override suspend fun updateConnectionBetaEndingPopup(userId: String, popup: Boolean) =
    settingsDao.updateConnectionBetaEndingPopup(popup, userId)

  override suspend fun updateLatestMeasurementId(
    measurementId: String,
    userId: String,
  ): Result<ResponseBody> {
    // Only the local row is changed, through a LatestMeasurementUpdate holder filled with both
    // ids.
    settingsDao.updateMeasurementId(
      SettingsDao.LatestMeasurementUpdate().apply {
        this.latestMeasurementId = measurementId
        this.userId = userId
      })
    // Reports success without contacting the server.
    return Result.Companion.success("OK".toResponseBody())
  }

  override suspend fun getDeviceSettingsForUser(userId: String) =
    settingsDao.getSettingsFlowForUser(userId)

  override suspend fun getUsersSettings(userId: String) =
    settingsDao.getSettingsForUser(userId)

  override suspend fun getAllSettings(): List<SettingsEntity> =
    settingsDao.getAll()

  /**
   * Returns the stored id if a Device row exists; otherwise it saves a new Device with a random
   * UUID and returns that id, so later calls get the same value.
   */
  private fun getDeviceId(): String {
    return deviceLock.withLock {
      deviceDao.getDevice()?.deviceId ?: with(
        Device(UUID.randomUUID().toString())
      ) {
        deviceDao.insert(this)
        deviceId
      }
    }
  }
}
