/*
 * Bridges a radar SDK to UI state. The ViewModel starts the SDK and collects its flows for
 * available devices, MAC address, power, units, speed and broadcast messages, then republishes
 * them as read-only StateFlow and SharedFlow properties. Collection work goes to collector and
 * handler objects that receive this ViewModel and write back through its internal mutable flows.
 * Connection state changes only in handleMessage or disconnectRadar, readiness only in
 * handleMessage, and handleNewSpeed keeps speed collection to a single job. User actions such as
 * connecting, changing units or speed range, and constant-on mode go straight to the SDK, and
 * connected device ids are saved through the DAO.
 */
package com.dorreria

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dradarel.data.DradaRel
import com.dradarel.data.SettingsEntity
import com.dradarel.data.network.User
import com.dradarel.repository.SignInRepository
import com.dradarel.repository.UserDeviceAndSettingsRepository
import com.dradarel.room.DradaRelDao
import com.dradarel.smartcoachservice.DradaRelSDKkt
import com.dradarel.ui.R
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce

/**
 * Every observer is launched in viewModelScope, so all collection stops when the ViewModel is
 * cleared. Each observe call launches a new collector, so calling one twice collects twice.
 */
class DradaRelSdkViewModel @Inject constructor(
    private val signInRepository: SignInRepository,
    val dradaRelSDK: DradaRelSDKkt,
    private val dradaRelDao: DradaRelDao,
    val settingsRepository: UserDeviceAndSettingsRepository
) : ViewModel() {
    companion object {
        /**
         * Battery level for no reading. It is the initial battery status and maps to the warning
         * icon in setBatteryIcon.
         */
        const val DISCONNECTED = 0xFF
        const val KPH = "KPH"
        const val MPH = "MPH"

        /**
         * clearSpeedFlow emits this into recentSpeedFlow, so speed subscribers receive -1 instead
         * of a speed value.
         */
        const val USB = -1

        /**
         * Battery levels 1 to 4 as matched in setBatteryIcon. Any other level except DISCONNECTED
         * leaves the icon as it was.
         */
        const val ONE = 0x1
        const val TWO = 0x2
        const val THREE = 0x3
        const val FOUR = 0x4
    }

    /**
     * connectToSmartCoach reads this for the user id, and syncIfNeeded reads it too. While it is
     * null, connected devices are not saved.
     */
    internal val _user = MutableStateFlow<User?>(null)
    internal val _availableSmartCoach = MutableStateFlow<List<String>>(emptyList())
    val availableSmartCoach: StateFlow<List<String>> = _availableSmartCoach
    /**
     * Id of the radar that a reconnect looks for. setReconnectListener never connects while it is
     * null.
     */
    internal val _previouslyConnectedSmartCoach: MutableStateFlow<String?> = MutableStateFlow(null)
    internal val _macAddress = MutableStateFlow("")
    val macAddress: StateFlow<String> = _macAddress
    // Mode flag - user toggled, not derived from device events
    private val _constantOn = MutableStateFlow(false)
    val constantOn: StateFlow<Boolean> = _constantOn
    private val _batteryStatus = MutableStateFlow(DISCONNECTED)
    val batteryStatus: StateFlow<Int> = _batteryStatus
    private val _usbPowered = MutableStateFlow(false)
    internal val _units = MutableStateFlow(MPH)
    val units: StateFlow<String> = _units
    private val _connectionState = MutableStateFlow(false)
    val connectionState: StateFlow<Boolean> = _connectionState
    /**
     * Starts as the warning icon, matching the DISCONNECTED battery status above.
     */
    private val _batteryIcon = MutableStateFlow(R.drawable.ic_warning)
    val batteryIcon: StateFlow<Int> = _batteryIcon
    // Idle mode set to true on SC_IDLE and false on SC_MEAS -- updated in handleMessage()
    private val _idleMode = MutableStateFlow(false)
    val idleMode: StateFlow<Boolean> = _idleMode
    // True only after SC_READY -- distinguishes pairing progress from truly ready
    private val _isReady = MutableStateFlow(false)
    val isReady: StateFlow<Boolean> = _isReady
    /**
     * There is no replay and 64 extra slots with DROP_OLDEST, so tryEmit never suspends or fails.
     * When the buffer is full the oldest speed is dropped, and with no subscriber an emitted speed
     * is lost.
     */
    internal val _recentSpeedFlow = MutableSharedFlow<Int>(replay = 0,64,onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val recentSpeedFlow: SharedFlow<Int> = _recentSpeedFlow
    /**
     * Held so that handleNewSpeed can cancel the previous collector before starting another.
     */
    private var speedJob: Job? = null

    internal fun userSignedIn(): Unit {
        viewModelScope.launch(Dispatchers.IO) {
            // A null user, for example after sign-out, leaves dradaRelSDK.user holding the
            // previous user.
            signInRepository.getExistingUser().filterNotNull()
                .onEach { dradaRelSDK.user = it }
                .collect(UserSignedInCollector(this@DradaRelSdkViewModel))
        }
    }

    fun startDradaRelSdk(): Unit {
        // Collect in coroutine on the viewModelScope (linked to lifecycle).
        // Once the service runs, the observers start (PowerStateCollector → ServiceRunningAction)
        viewModelScope.launch(Dispatchers.Main) {
            // debounce passes a state only after 300 ms without a newer one, so a burst of changes
            // reaches PowerStateCollector as its last value. catch handles errors from upstream
            // only, not from the collector.
            dradaRelSDK.startDradaRelSDK()
                .debounce(300)
                .catch { StartFlowErrorHandler(this@DradaRelSdkViewModel).invoke(this, it) }
                .collect(PowerStateCollector(this@DradaRelSdkViewModel))
        }
    }

    internal fun getPreviousDevicesFlow() {
        viewModelScope.launch(Dispatchers.IO) {
            dradaRelDao.getFlow().collect(PreviousDevicesCollector(this@DradaRelSdkViewModel))
        }
    }

    fun startBLEScanning(context: Context) {
        val bluetoothAdapter = context.getSystemService(BluetoothManager::class.java)?.adapter
        // A missing manager or adapter gives null, which is not STATE_ON, so no scan starts. The
        // off and turning states skip it as well.
        if (bluetoothAdapter?.state == BluetoothAdapter.STATE_ON)
            dradaRelSDK.startBLEScanning()
    }

    /** Loads the radar used before, which a reconnect looks for. */
    fun dradaRelDeviceList() = getPreviousDevicesFlow()

    /** Scans, and reconnects to the radar used before as soon as a scan finds it. */
    fun setReconnectListener(context: Context) {
        // Started before scanning so this scan's results are checked. Each call adds another
        // collector.
        viewModelScope.launch(Dispatchers.Main) {
            // StateFlow delivers the current list first, then each new one. While the remembered
            // radar is listed and connectionState is false, every new list triggers another
            // connect and DAO write, until SC_READY sets the state.
            availableSmartCoach.collect { found ->
                _previouslyConnectedSmartCoach.value
                    ?.takeIf { it in found && !connectionState.value }
                    ?.let { connectToSmartCoach(it) }
            }
        }
        startBLEScanning(context)
    }

    /** Sends the user's units and speed range to the radar. */
    fun applyUserSettings(settings: SettingsEntity?) {
        // A null settings sends nothing. Units are sent before the range.
        settings ?: return
        changeUnits(settings.measureUnit)
        adjustSpeedRange(settings.minSpeed.toInt(), settings.maxSpeed.toInt())
    }

    /** Looks for radars while none is connected and Bluetooth is on. */
    fun verifyBluetooth() {
        // Uses the SDK's application context, so no caller context is needed.
        if (!connectionState.value) startBLEScanning(dradaRelSDK.applicationContext)
    }

    /** Hands the signed-in user to the radar, for a service that started after sign-in. */
    fun syncIfNeeded() {
        _user.value?.let { dradaRelSDK.user = it }
    }

    fun setLatestSpeed(speed: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // toInt throws on a non-numeric string, so in that case nothing is emitted or sent.
            // recentSpeedFlow gets the value before the SDK does.
            _recentSpeedFlow.tryEmit(speed.toInt())
            dradaRelSDK.debugSpeed(speed.toInt())
        }
    }

    internal fun observeAvailableSCs() {
        viewModelScope.launch(Dispatchers.IO) {
            // A null flow from the SDK ends the coroutine without collecting.
            dradaRelSDK.getAvailableSCs()?.collect(AvailableSmartCoachCollector(this@DradaRelSdkViewModel))
        }
    }

    internal fun observeLatestMacAddress() {
        viewModelScope.launch(Dispatchers.IO) {
            dradaRelSDK.getMacAddress()?.collect(MacAddressCollector(this@DradaRelSdkViewModel))
        }
    }

    internal fun observeBroadcastMessage() {
        viewModelScope.launch(Dispatchers.IO) {
            // collectLatest cancels a handler still running when the next message arrives, and
            // builds a new BroadcastMessageHandler for each message. catch covers only errors from
            // the broadcast flow.
            dradaRelSDK.broadcastMessage
                ?.catch { BroadcastErrorHandler(this@DradaRelSdkViewModel).handle(this, it) }
                ?.collectLatest { BroadcastMessageHandler(this@DradaRelSdkViewModel).onMessage(it) }
        }
    }

    fun connectToSmartCoach(smartCoachId: String): Unit {
        viewModelScope.launch(Dispatchers.Main) {
            dradaRelSDK.connectToSC(smartCoachId)
        }
        // The connect and the save run in separate coroutines on different dispatchers, so their
        // order is not fixed. The row is written only when a user with an id is known.
        viewModelScope.launch(Dispatchers.IO) {
            _user.value?.userId?.let { userId ->
                dradaRelDao.insertOrUpdate(
                    DradaRel(smartCoachId, userId)
                )
            }
        }
    }

    internal fun observePowerStatus() {
        // Battery and USB power
        viewModelScope.launch(Dispatchers.Main) {
            // combine() starts only when *all* flows in the list have emitted
            dradaRelSDK.getBatteryStatus()?.let { battery ->
                dradaRelSDK.getUsbStatus()
                    ?.combine(battery, PowerStatusMapper()::combine)
                    ?.collect(PowerStatusCollector(this@DradaRelSdkViewModel))
            }
        }
    }

    internal fun updateBatteryIcon(batteryUSB: Pair<Boolean, Int>) {
        setBatteryIcon(batteryUSB)
    }

    internal fun observeUnit() {
        viewModelScope.launch(Dispatchers.IO) {
            // collectLatest cancels an unfinished UnitCollector call when a newer unit arrives.
            dradaRelSDK.getUnits()?.collectLatest { UnitCollector(this@DradaRelSdkViewModel).onUnitChanged(it) }
        }
    }

    /**
     * Decides from the local flag, not from any device report.
     */
    fun swapConstantOnState() {
        Log.d("Bluetooth", "swapping constant on ${_constantOn.value}")
        if (_constantOn.value) {
            stopConstantOn()
        } else {
            startConstantOn()
        }
    }

    fun setConstantOnState(constantOn: Boolean) {
        Log.d("Bluetooth", "Setting constant on $constantOn")
        if (constantOn) {
            startConstantOn()
        }
        else {
            stopConstantOn()
        }
    }
    private fun startConstantOn() {
        // The flag is set before the SDK call, so observers see the new mode even if that call
        // throws.
        _constantOn.value = true
        dradaRelSDK.startConstantOn()
    }

    private fun stopConstantOn() {
        _constantOn.value = false
        dradaRelSDK.stopConstantOn()
    }

    private fun changeRadarMode() = dradaRelSDK.changeRadarMode()

    fun disconnectRadar() {
        // connectionState drops at once without waiting for SC_LOST, while isReady keeps its value
        // until SC_LOST arrives.
        dradaRelSDK.disconnectRadar()
        _connectionState.value = false
    }

    private fun setBatteryIcon(batteryUSB: Pair<Boolean, Int>) {
        // USB power takes precedence: when first is true, the level in second is ignored. For
        // example, (false, 3) gives ic_battery_3, (true, 1) gives ic_usb_connected, and (false, 7)
        // leaves the icon unchanged.
        if (batteryUSB.first) {
            _batteryIcon.value = R.drawable.ic_usb_connected
        } else when (batteryUSB.second) {
            ONE -> _batteryIcon.value = R.drawable.ic_battery_1
            TWO -> _batteryIcon.value = R.drawable.ic_battery_2
            THREE -> _batteryIcon.value = R.drawable.ic_battery_3
            FOUR -> _batteryIcon.value = R.drawable.ic_battery_4
            DISCONNECTED -> _batteryIcon.value = R.drawable.ic_warning
        }
    }

    internal fun handleMessage(message: String?) {
        // A null or unlisted message matches no branch and changes nothing.
        when (message) {
            // Units, power and speed arrive through their own flows
            "SC_MPH", "SC_KPH", "NEW_SPEED",
            "USB_GAINED", "USB_LOST",
            "BATT_ONE", "BATT_TWO", "BATT_THREE", "BATT_FOUR" -> Unit
            "SC_LOST" -> {
                Log.d("Bluetooth", "SC_LOST: radar disconnected")
                _isReady.value = false
                _connectionState.value = false
            }
            "SC_FOUND" -> {
                // SC_FOUND leaves connectionState false. Only SC_READY marks the radar connected
                // and ready.
                Log.d("Bluetooth", "SC_FOUND: radar discovered, awaiting encryption handshake")
            }
            "SC_READY" -> {
                Log.d("Bluetooth", "SC_READY: radar encryption complete, radar is usable")
                _isReady.value = true
                _connectionState.value = true
            }
            "SC_IDLE" -> {
                // Set idleMode=true on SC_IDLE
                _idleMode.value = true
            }
            "SC_MEAS" -> {
                // Reset idleMode=false on SC_MEAS
                _idleMode.value = false
            }
        }
    }
    /**
     * Example: "KPH" and "kph" both go out as SC_KPH, and only an exact "MPH" becomes SC_MPH. This
     * only sends to the SDK and leaves the units flow unchanged.
     */
    fun changeUnits(units: String) {
        // Callers hand "MPH"/"KPH"; the SDK takes its own unit names, mapped as in
        // updateMeasurementUnitSettings.
        dradaRelSDK.changeUnits(
            when (units) {
                "MPH" -> "SC_MPH"
                else -> "SC_KPH"
            }
        )
    }

    fun adjustSpeedRange(minSpeed: Int, maxSpeed: Int) {
        Log.d("Bluetooth", "VM.adjustSpeedRange called: min=$minSpeed max=$maxSpeed")
        // getInstance throws when Firebase is not initialized. Catching it here lets the range
        // reach the SDK regardless.
        try {
            FirebaseCrashlytics.getInstance().log("VM.adjustSpeedRange: $minSpeed..$maxSpeed")
        } catch (e: Throwable) {
            // Crashlytics unavailable -- ignore
        }
        dradaRelSDK.adjustSpeedRange(minSpeed, maxSpeed)
    }

    // Re-collects the speed flow after errors until the scope is cancelled
    fun handleNewSpeed() {
        // Cancelling first leaves one speed collector, so a call while one runs replaces it.
        speedJob?.cancel()
        speedJob = viewModelScope.launch(Dispatchers.IO) {
            while (isActive) {
                try {
                    // A null flow skips collecting and reaches break, so the loop ends. An error
                    // thrown by the flow or the collector is retried below.
                    dradaRelSDK.getLatestSpeed()?.collect(SpeedCollector(this@DradaRelSdkViewModel))
                    break // normal completion -- do not re-collect
                } catch (e: Throwable) {
                    if (e is CancellationException) throw e // don't swallow coroutine cancellation
                    Log.e("Bluetooth", "Speed flow collection error, will retry: $e")
                    reportToCrashlytics(e)
                    delay(1_000L) // brief pause then re-collect
                }
            }
        }
    }

    /**
     * Catches every Throwable, so reporting never throws into the speed retry loop.
     */
    internal fun reportToCrashlytics(throwable: Throwable) {
        try {
            FirebaseCrashlytics.getInstance().recordException(throwable)
        } catch (e: Throwable) {
            // Firebase not initialized -- ignore
        }
    }

    fun clearSpeedFlow() {
        viewModelScope.launch(Dispatchers.IO) {
            // Emits the -1 sentinel. Like any speed here, it is lost if nothing is subscribed.
            _recentSpeedFlow.tryEmit(USB)
        }
    }


    fun updateMeasurementUnitSettings(
        units: String,
        user: User,
        settingsEntity: SettingsEntity
    ) {
        // All steps run in order in one IO coroutine, so the settings update and the speed restart
        // both follow the unit change.
        viewModelScope.launch(Dispatchers.IO) {
            // Any value other than exactly "MPH", including "mph" or an unknown string, is sent as
            // SC_KPH.
            val sdkUnit = when (units) {
                "MPH" -> "SC_MPH"
                else -> "SC_KPH"
            }
            // The string is stored exactly as given. For example, "mph" stays "mph" in the units
            // flow while the SDK gets SC_KPH.
            _units.value = units
            changeUnits(units)
            // Save the new units, and the speed limits converted to them, to the settings
            MeasurementUnitSettingsUpdater(units, settingsEntity, this@DradaRelSdkViewModel, user).invoke()
            // This restarts the speed collector on every unit change.
            handleNewSpeed()
        }
    }
}
