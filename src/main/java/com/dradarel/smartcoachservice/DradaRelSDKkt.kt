/*
 * Wraps a bound Android foreground service, DradaRelService, so callers can start it, send it
 * commands and observe its LiveData as coroutine flows. startDradaRelSDK starts and binds the
 * service. The ServiceConnection callback then stores the service in _mService and sets
 * _serviceRunning, which most commands check before forwarding. The getters turn the service's
 * LiveData into flows that run on the IO dispatcher, and they return null while no service is
 * bound. A user id set beforehand is cached and pushed to the service once it connects.
 * stopDradaRelSDK unbinds, stops the service and resets all of this state.
 */
package com.dradarel.smartcoachservice

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import androidx.lifecycle.asFlow
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONException
import org.json.JSONObject
import com.dradarel.data.network.User

class DradaRelSDKkt @Inject constructor(
    val context: Context
) {
    /**
     * This becomes true only in onServiceConnected. It goes back to false on disconnect or stop,
     * so it says the service is bound, not merely that it was started.
     */
    private val _serviceRunning = MutableStateFlow(false)
    private val _mService = MutableStateFlow<DradaRelService?>(null)
    var mService: StateFlow<DradaRelService?> = _mService
    var broadcastMessage: Flow<String>? = null

    var serviceRunning: StateFlow<Boolean> = _serviceRunning

    private var serviceIntent: Intent? = null

    val applicationContext: Context get() = context.applicationContext

    /** The signed-in user, whose id the radar is given. */
    var user: User? = null
        set(value) {
            field = value
            // Routes the id through syncData, which caches it and sends it at once if the service
            // is bound. Setting null leaves the cached id as it was.
            value?.let { syncData(JSONObject().put("UserID", it.userId)) }
        }

    init {
        _serviceRunning.value = false
    }

    fun startDradaRelSDK(): Flow<Boolean> = flow {
        // The flow is cold, so this check runs again each time the flow is collected.
        if (serviceRunning()) {
            emit(true) // Service already running -> success
            return@flow
        }

        serviceIntent = Intent(context, DradaRelService::class.java)
        try {
            serviceIntent?.let { intent ->
                context.startForegroundService(intent)
                context.bindService(
                    intent,
                    mConnection,
                    Context.BIND_AUTO_CREATE
                )
                // This true only means that start and bind were requested. _serviceRunning changes
                // later, in onServiceConnected, so collecting again before then starts and binds a
                // second time.
                emit(true) // Successfully started and bound
            }
        } catch (e: IllegalStateException) {
            // Only IllegalStateException is turned into false. Any other exception reaches the
            // collector.
            emit(false)
            Log.d("SDK", "${e.message}")
        }
    }.debounce(300) // avoids multiple rapid calls


    private val mConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // The cast holds only for the in-process LocalBinder. Any other binder throws
            // ClassCastException.
            val binder = service as DradaRelService.LocalBinder
            _mService.value = binder.getService()
            _serviceRunning.value = true
            // Each connection replaces this flow. Collectors of an earlier instance keep the old
            // one.
            broadcastMessage = _mService.value?.broadcastMessage?.asFlow()?.flowOn(Dispatchers.IO)
            Log.d("PR_DEBUG: ", " service  ")

            // Send UserID if already synced earlier
            userID?.let {
                _mService.value?.setUserID(it)
            }
        }

        // Clearing the service reference makes the guarded commands no-ops until the service
        // connects again.
        override fun onServiceDisconnected(arg0: ComponentName) {
            _serviceRunning.value = false
            _mService.value = null
            broadcastMessage = null
            Log.d("PR_DEBUG: ", " service disconnected ")

        }
    }

    private fun serviceRunning(): Boolean {
        return _serviceRunning.value
    }


    fun stopDradaRelSDK() {
        // The check passes if either flag is set. unbindService throws IllegalArgumentException
        // when nothing is bound, and the catch logs it so stopService still runs.
        if (serviceRunning() || serviceIntent != null) {
            try {
                context.unbindService(mConnection)
            } catch (e: IllegalArgumentException) {
                Log.w("SDK", "Service not bound: ${e.message}")
            }
            context.stopService(serviceIntent)
            serviceIntent = null
            _serviceRunning.value = false
            _mService.value = null
            broadcastMessage = null
        }
    }


    fun startBLEScanning() {
        if (serviceRunning()) {
            _mService.value?.startScanning()
        } else {
            Log.i("Bluetooth", "Service not running")
        }
    }

    /**
     * Uses the service reference at call time, so a call made before onServiceConnected returns
     * null. The caller must call again after connecting.
     */
    fun getAvailableSCs(): Flow<ArrayList<DradaRelService.SmartCoach>>? {
        return (_mService.value?.availableSCs)?.asFlow()?.flowOn(Dispatchers.IO)

    }

    /**
     * Returns false when the service is not running or the name is null. Returns null if the
     * running flag is set but the reference is missing; otherwise it returns the service's own
     * result.
     */
    fun connectToSC(name: String?): Boolean? =
        if (serviceRunning() && name != null) {
            _mService.value?.connectToSC(name)
        } else {
            false
        }

    fun startConstantOn() {
        if (serviceRunning()) {
            _mService.value?.startConstantOn()
        }
    }

    fun stopConstantOn() {
        if (serviceRunning()) {
            _mService.value?.stopConstantOn()
        }
    }

    fun changeRadarMode() {
        if (serviceRunning()) {
            _mService.value?.sendIdle()
        }
    }

    fun getLatestSpeed(): Flow<Int>? {
        return _mService.value?.latestSpeed?.asFlow()?.flowOn(Dispatchers.IO)
    }

    fun clearLatestSpeed(): Unit? {
        return _mService.value?.clearLatestSpeed()
    }

    fun getMacAddress(): Flow<String>? {
        return _mService.value?.macAddress?.asFlow()?.flowOn(Dispatchers.IO)
    }

    fun getBatteryStatus(): Flow<Int>? {
        return _mService.value?.battLevel?.asFlow()?.flowOn(Dispatchers.IO)
    }

    fun getUsbStatus(): Flow<Boolean>? {
        return _mService.value?.usbPowered?.asFlow()?.flowOn(Dispatchers.IO)
    }

    fun getUnits(): Flow<Int>? {
        return _mService.value?.units?.asFlow()?.flowOn(Dispatchers.IO)
    }

    fun debugSpeed(speed: Int): Unit? {
        return _mService.value?.setDebugSpeed(speed)
    }

    /**
     * Returns [0, 0] when the service is not running. Otherwise it returns the service's array, or
     * null if the reference is missing.
     */
    fun getSpeedRange(): IntArray? {
        return if (serviceRunning()) {
            _mService.value?.speedRange
        } else {
            intArrayOf(0, 0)
        }
    }

    fun getServiceStatus(): Boolean {
        return serviceRunning()
    }

    /**
     * Set only by syncData and never cleared by stop. A later connection therefore resends it in
     * onServiceConnected.
     */
    private var userID: String? = null

    /**
     * Only the "UserID" key is read and other keys are ignored. A numeric value such as 42 is
     * stored as the string "42". A JSONException leaves the earlier id in place.
     */
    fun syncData(obj: JSONObject) {
        val iter: Iterator<*> = obj.keys()
        while (iter.hasNext()) {
            val key = iter.next() as String
            if (key == "UserID") {
                try {
                    val value = obj[key].toString()
                    userID = value
                    if (serviceRunning() && userID != null) {
                        _mService.value?.setUserID(userID!!)
                    }
                } catch (_: JSONException) {
                }
            }
        }
    }


    fun disconnectRadar() {
        if (serviceRunning()) {
            _mService.value?.disconnectRadar()
        }
    }

    fun changeUnits(units: String) {
        if (serviceRunning()) {
            _mService.value?.changeUnits(units)
        }
    }

    fun adjustSpeedRange(minSpeed: Int, maxSpeed: Int) {
        if (serviceRunning()) {
            _mService.value?.adjustSpeedRange(minSpeed, maxSpeed)
        }
    }

    fun abortConnectToSC() {
        if (serviceRunning()) {
            _mService.value?.abortConnectToSC()
        }
    }

    companion object {
        const val USB = "usb_power"
        const val USB_CONNECTED = 1

    }

}
