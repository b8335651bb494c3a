/*
 * Keeps the signed-in user's settings for the UI and writes changes back through the repositories.
 * loadUser, started from init, collects the existing-user flow; when the user id changes,
 * getSettingsForUser swaps in a new collection job that mirrors each SettingsEntity into
 * userSettings and three plain vars. Most update helpers copy a SettingsEntity and pass it to
 * setSettingsForUser, which does nothing until a user has been loaded. All writes run on
 * Dispatchers.IO in viewModelScope, so they stop when the ViewModel is cleared.
 */
package com.dradarel.home.ui.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dradarel.data.SessionType
import com.dradarel.data.SettingsEntity
import com.dradarel.data.network.User
import com.dradarel.repository.SettingsUpdateType
import com.dradarel.repository.SignInRepository
import com.dradarel.repository.UserDeviceAndSettingsRepository
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SettingsViewModel @Inject constructor(
    val signInRepository: SignInRepository,
    private val userDeviceAndSettingsRepository: UserDeviceAndSettingsRepository,
) : ViewModel() {
    companion object {
        const val MPH = "MPH"
    }

    private val _userSettings: MutableStateFlow<SettingsEntity?> = MutableStateFlow(null)
    private val _user: MutableStateFlow<User?> = MutableStateFlow(null)
    /**
     * Plain copies of three settings fields, refreshed by getSettingsForUser and
     * setSettingsForUser; they are not observable, so readers only see the value current at read
     * time.
     */
    var meausmentUnits = MPH
    var broadCast: Boolean = false
    var announceSpeed: Boolean = true
    private var settingsJob: Job? = null

    val userSettings: StateFlow<SettingsEntity?>
        get() = _userSettings

    fun loadUser() {
        viewModelScope.launch(Dispatchers.IO) {
            signInRepository.getExistingUser().collect { user ->
                val oldId = _user.value?.userId
                _user.value = user
                // Settings are reloaded only when the signed-in user changes
                user?.run {
                    if (userId != oldId) {
                        getSettingsForUser(userId)
                    }
                }
            }
        }
    }

    fun getSettingsForUser(userId: String) {
        // Cancelling the earlier job stops the previous user's settings flow from overwriting
        // values for the new user.
        settingsJob?.cancel()
        settingsJob = viewModelScope.launch(Dispatchers.IO) {
            userDeviceAndSettingsRepository.getDeviceSettingsForUser(userId).collect { settings ->
                // No stored settings yet: save the defaults for this user
                if (settings == null) setSettingsForUser(getDefaultSettingsEntity(userId))
                // A null result is still emitted here; the defaults reach userSettings through
                // setSettingsForUser.
                _userSettings.emit(settings)
                meausmentUnits = settings?.measureUnit.toString()
                broadCast = settings?.broadcastToPartners ?: false
                announceSpeed = settings?.announceSpeedEnabled ?: true
            }
        }
    }

    /**
     * Defaults to LOCAL_AND_SERVER; the helper methods below pass LOCAL_ONLY.
     */
    fun setSettingsForUser(
        settingsEntity: SettingsEntity,
        updateType: SettingsUpdateType = SettingsUpdateType.LOCAL_AND_SERVER
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            _user.value?.run {
                userDeviceAndSettingsRepository.updateUserSettings(
                    user = this,
                    settingsEntity = settingsEntity,
                    updateType = updateType
                )
                // The cached fields change only after updateUserSettings returns, so if it throws
                // they keep their old values.
                meausmentUnits = settingsEntity.measureUnit
                broadCast = settingsEntity.broadcastToPartners
                announceSpeed = settingsEntity.announceSpeedEnabled
                _userSettings.value = settingsEntity
            }
        }
    }

    fun changeConnectSubscribed(subscribed: Boolean, settingsEntity: SettingsEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            // Skipped when no user is loaded; otherwise the subscription change also sets the
            // beta-ending popup flag to true for that user.
            _user.value?.userId?.run {
                userDeviceAndSettingsRepository.updateConnectSubscribed(
                    userId = this,
                    subscribed = subscribed
                )
                userDeviceAndSettingsRepository.updateConnectionBetaEndingPopup(
                    userId = this,
                    popup = true
                )
            }
        }
    }

    fun changeConnectionBetaEndingPopup(settingsEntity: SettingsEntity, betaEndingPopUp: Boolean) {
        setSettingsForUser(
            settingsEntity.copy(connectionBetaEndingPopup = betaEndingPopUp),
            SettingsUpdateType.LOCAL_ONLY
        )
    }

    fun setLatestSportActivityPlayer(
        sportId: String?,
        activityId: String?,
        playerId: String?,
        settingsEntity: SettingsEntity
    ) {
        setSettingsForUser(
            settingsEntity.copy(
                latestSportId = sportId,
                latestActivityId = activityId,
                latestPlayerId = playerId
            ),
            SettingsUpdateType.LOCAL_ONLY
        )
    }

    fun updateVideoQualityFrameRate(
        qualityFramePair: Pair<Int?, Int?>,
        settingsEntity: SettingsEntity
    ) {
        // Both values must be present: (720, 30) saves videoQuality 720 and frameRate 30, while
        // (1080, null) leaves settings null and nothing is saved.
        var settings: SettingsEntity? = null
        qualityFramePair.first?.run quality@{
            qualityFramePair.second?.run {
                settings = settingsEntity.copy(frameRate = this, videoQuality = this@quality)
            }
        }
        settings?.run {
            setSettingsForUser(this, SettingsUpdateType.LOCAL_ONLY)
        }
    }

    /**
     * Each call creates a new random UUID for the second argument, so every defaults save carries
     * a different value there.
     */
    private fun getDefaultSettingsEntity(userId: String): SettingsEntity {
        return SettingsEntity(
            userId,
            UUID.randomUUID().toString(),
            "MPH",
            6,
            2,
            true,
            30.0f,
            130.0f,
            true,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            30,
            1080,
            SessionType.Practice(),
            false,
            connectionBetaEndingPopup = false
        )
    }

    /**
     * Reads the signed-in user's stored settings at call time instead of waiting for userSettings
     * to be loaded. Null when no user is signed in or nothing is stored yet.
     */
    suspend fun getUserNow(): SettingsEntity? =
        signInRepository.getExistingUserNow()?.let { userDeviceAndSettingsRepository.getUsersSettings(it.userId) }

    fun getFrameRate(): Int {
        // Gives 30 until settings have loaded or when none exist.
        return userSettings.value?.frameRate ?: 30
    }

    fun updateSessionType(sessionType: SessionType) {
        // Does nothing until userSettings holds a value, because the new entity is copied from it.
        _userSettings.value?.copy(sessionType = sessionType)
            ?.run { setSettingsForUser(this, SettingsUpdateType.LOCAL_ONLY) }
    }

    fun setLatestMeasurement(measurementId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _user.value?.userId?.run {
                // Written straight to the repository, so userSettings is not updated here.
                userDeviceAndSettingsRepository.updateLatestMeasurementId(measurementId, this)
            }
        }
    }

    init {
        // init runs after the property initializers, so these repeat the declared defaults;
        // loadUser starts collecting as soon as the ViewModel is created.
        meausmentUnits = MPH
        announceSpeed = true
        loadUser()
    }
}
