/*
 * Runs as a foreground service that scans for radars over Bluetooth LE, connects to one chosen by
 * name, switches on notifications for its characteristics and turns the reported values into
 * LiveData and broadcast strings. Bound clients reach it through LocalBinder: they call
 * startScanning, pick a name from availableSCs and pass it to connectToSC. The GATT callback then
 * discovers services, queues one notification-enable write per characteristic and writes the
 * customer id. Every GATT read or write goes through the operations queue, which starts the next
 * operation only from a completion callback, and values reach observers on the main thread in the
 * order they arrive.
 */
package com.dradarel.smartcoachservice

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.ParcelUuid
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.dradarel.data.Operation
import com.dradarel.data.ReadWriteOperation
import com.dradarel.smartcoachservice.CoreBluetooth.DradaRelDeviceUUID
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * The app's Bluetooth LE link to the radar: scans for radars, connects to the chosen one, writes
 * the command frames NextGenDeviceCommands builds and turns the radar's notifications into the
 * values and broadcast strings the SDK wrapper hands on.
 */
@SuppressLint("MissingPermission")
class DradaRelService : Service() {

    /**
     * Clients bound in the same process cast the binder to this type and call the service's
     * methods directly.
     */
    inner class LocalBinder : Binder() {
        fun getService(): DradaRelService = this@DradaRelService
    }

    /** A radar found while scanning. */
    class SmartCoach(val device: BluetoothDevice) {
        /**
         * Falls back to the MAC address when the device reports no name, so connectToSC can also
         * match on an address.
         */
        @SuppressLint("MissingPermission")
        fun name(): String? = device.name ?: device.address

        override fun toString(): String = name() ?: ""
    }

    private val binder = LocalBinder()

    val broadcastMessage = MutableLiveData<String>()
    /**
     * Replaced with a copy for each new radar, so observers never hold the list the service keeps
     * adding to.
     */
    val availableSCs = MutableLiveData<ArrayList<SmartCoach>>(arrayListOf())
    val latestSpeed = MutableLiveData<Int>()
    val macAddress = MutableLiveData<String>()
    /**
     * Holds NO_BATTERY until the radar reports a level, and again after every disconnect.
     */
    val battLevel = MutableLiveData(NO_BATTERY)
    val usbPowered = MutableLiveData(false)
    val units = MutableLiveData(UNITS_MPH)

    /** Low and high limit the radar reports, null until it has. */
    var speedRange: IntArray? = null
        private set

    /**
     * Radars seen since the last startScanning, one per MAC address; connectToSC looks names up
     * here.
     */
    private val found = arrayListOf<SmartCoach>()
    private var userID: String? = null
    private var gatt: BluetoothGatt? = null
    private var scanning = false

    /** GATT allows one read or write at a time: the next one starts when the last completes. */
    private val operations = ArrayDeque<Operation>()
    /**
     * Set from the moment an operation is handed to the GATT until its completion callback
     * arrives. nextOperation starts nothing while it is set, and it is read and written only under
     * the operations lock.
     */
    private var operationRunning = false

    private val adapter get() = getSystemService(BluetoothManager::class.java)?.adapter

    private val mainHandler = Handler(Looper.getMainLooper())

    /** Sets the value on the main thread, in order; postValue would keep only a burst's last value. */
    private fun <T> post(liveData: MutableLiveData<T>, value: T) {
        mainHandler.post { liveData.value = value }
    }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY asks the system to recreate the service after it is killed; the
        // connected-device type covers holding the Bluetooth link in the foreground.
        startForeground(NOTIFICATION_ID, notification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE)
        return START_STICKY
    }

    override fun onDestroy() {
        stopScanning()
        gatt?.close()
        gatt = null
        super.onDestroy()
    }

    private fun notification(): Notification {
        val manager = getSystemService(NotificationManager::class.java)
        manager?.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
        )
        return Notification.Builder(this, CHANNEL_ID)
            .setContentTitle(getString(R.string.app_name))
            .setSmallIcon(R.drawable.ic_pr_logo_export)
            .build()
    }

    fun setUserID(id: String) {
        userID = id
        // Written at once when a radar is connected. Otherwise the characteristic lookup gives
        // null, and the stored id is written later from onServicesDiscovered.
        writeCustomerId()
    }

    fun startScanning() {
        val scanner = adapter?.bluetoothLeScanner ?: return
        // A second call while a scan runs keeps the current list instead of starting over.
        if (scanning) return
        found.clear()
        post(availableSCs, arrayListOf())
        // Matches radars that advertise either of the two service UUIDs; the scanner filters out
        // everything else.
        val filters = listOf(
            DradaRelDeviceUUID.NEXT_GEN_POCKET_RADAR_DEVICE_UUID.uuid,
            CoreBluetooth.SmartCoachUUID.smartCoachUUID.uuid
        ).map { ScanFilter.Builder().setServiceUuid(ParcelUuid(it)).build() }
        scanner.startScan(filters, ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), scanCallback)
        scanning = true
    }

    private fun stopScanning() {
        if (scanning) adapter?.bluetoothLeScanner?.stopScan(scanCallback)
        scanning = false
    }

    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            // Scan results repeat with every advertisement, so a radar is added and SC_FOUND sent
            // only the first time its address is seen.
            if (found.none { it.device.address == result.device.address }) {
                found += SmartCoach(result.device)
                post(availableSCs, ArrayList(found))
                post(broadcastMessage, SC_FOUND)
            }
        }

        override fun onScanFailed(errorCode: Int) {
            Log.e(TAG, "scan failed: $errorCode")
            scanning = false
        }
    }

    /** Connects to the radar found under this name; false when no such radar was found. */
    fun connectToSC(name: String): Boolean {
        // When two radars share a name, the first one found is used.
        val smartCoach = found.find { it.name() == name } ?: return false
        stopScanning()
        gatt?.close()
        // Operations queued for the previous radar are dropped, so none of them run against the
        // new connection.
        synchronized(operations) { operations.clear(); operationRunning = false }
        // A non-null result only means the attempt began; onConnectionStateChange reports whether
        // the radar actually connected.
        gatt = smartCoach.device.connectGatt(this, false, gattCallback, BluetoothDevice.TRANSPORT_LE)
        return gatt != null
    }

    fun abortConnectToSC() {
        // Unlike disconnectRadar, this also closes and forgets the GATT client, so later commands
        // find no radar.
        gatt?.disconnect()
        gatt?.close()
        synchronized(operations) { operations.clear(); operationRunning = false }
        gatt = null
    }

    fun disconnectRadar() {
        // Keeps the GATT object; the STATE_DISCONNECTED callback then clears the queue and sends
        // SC_LOST.
        gatt?.disconnect()
    }

    fun startConstantOn() = sendCommand(NextGenDeviceCommands.prDeviceBuildStartRadarCommand())

    fun stopConstantOn() = sendCommand(NextGenDeviceCommands.prDeviceBuildStopRadarCommand())

    fun sendIdle() = sendCommand(NextGenDeviceCommands.prDeviceBuildChangeModeCommand())

    /** Takes the SDK's unit strings, SC_MPH or SC_KPH. */
    fun changeUnits(units: String) = when (units) {
        SC_MPH -> sendCommand(NextGenDeviceCommands.prDeviceBuildRequestMPHCommand())
        SC_KPH -> sendCommand(NextGenDeviceCommands.prDeviceBuildRequestKPHCommand())
        else -> Log.w(TAG, "unknown units $units")
    }

    fun adjustSpeedRange(minSpeed: Int, maxSpeed: Int) =
        sendCommand(NextGenDeviceCommands.prDeviceBuildChangeSpeedRangeCommand(minSpeed, maxSpeed))

    fun clearLatestSpeed() = post(latestSpeed, 0)

    fun setDebugSpeed(speed: Int) = post(latestSpeed, speed)

    /** AES encryption of one 16-byte frame with the radar's key; output may be input. */
    fun encrypt(input: ByteArray, key: ByteArray, output: ByteArray) {
        // NoPadding means the input length must be a multiple of 16 or doFinal throws, and output
        // needs room for input.size bytes. A new Cipher is created on every call.
        val cipher = Cipher.getInstance("AES/ECB/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"))
        cipher.doFinal(input, 0, input.size, output, 0)
    }

    private fun characteristic(uuid: DradaRelDeviceUUID): BluetoothGattCharacteristic? =
        gatt?.getService(DradaRelDeviceUUID.NEXT_GEN_POCKET_RADAR_DEVICE_UUID.uuid)?.getCharacteristic(uuid.uuid)

    private fun sendCommand(frame: ByteArray) {
        // With no connection, or before services are discovered, the lookup gives null and the
        // frame is dropped with a warning.
        characteristic(DradaRelDeviceUUID.DEVICE_COMMAND_CHAR_UUID)?.let {
            enqueue(Operation(ReadWriteOperation.WriteCharacteristic(), it, frame))
        } ?: Log.w(TAG, "no radar connected for the command")
    }

    private fun writeCustomerId() {
        val id = userID ?: return
        characteristic(DradaRelDeviceUUID.CUSTOMER_ID_CHAR_UUID)?.let {
            enqueue(Operation(ReadWriteOperation.WriteCharacteristic(), it, id.toByteArray()))
        }
    }

    private fun enqueue(operation: Operation) {
        synchronized(operations) { operations.addLast(operation) }
        nextOperation()
    }

    private fun nextOperation() {
        val operation = synchronized(operations) {
            // The operation already in flight will call operationDone when it completes, and that
            // call starts this queued one.
            if (operationRunning) return
            operations.removeFirstOrNull()?.also { operationRunning = true }
        } ?: return
        val gatt = gatt ?: return
        // Descriptor operations always target the CCCD of the queued characteristic, the
        // descriptor that switches its notifications on.
        when (operation.id) {
            is ReadWriteOperation.WriteCharacteristic -> gatt.writeCharacteristic(
                operation.characteristic, operation.data, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
            )
            is ReadWriteOperation.WriteDescriptor -> operation.characteristic.getDescriptor(CCCD)?.let {
                gatt.writeDescriptor(it, operation.data)
            }
            is ReadWriteOperation.ReadCharacteristic -> gatt.readCharacteristic(operation.characteristic)
            is ReadWriteOperation.ReadDescriptor -> operation.characteristic.getDescriptor(CCCD)?.let {
                gatt.readDescriptor(it)
            }
        }
    }

    private fun operationDone() {
        // Called from every completion callback whatever the status, so a failed write still frees
        // the queue for the next operation.
        synchronized(operations) { operationRunning = false }
        nextOperation()
    }

    private val gattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            when (newState) {
                BluetoothProfile.STATE_CONNECTED -> {
                    // Commands sent before onServicesDiscovered find no characteristic and are
                    // dropped.
                    post(macAddress, gatt.device.address)
                    gatt.discoverServices()
                }
                BluetoothProfile.STATE_DISCONNECTED -> {
                    // Queued writes cannot complete over a dropped link. Clearing the queue and
                    // the running flag lets operations start again after the next connection.
                    synchronized(operations) {
                        operations.clear()
                        operationRunning = false
                    }
                    post(battLevel, NO_BATTERY)
                    post(broadcastMessage, SC_LOST)
                }
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            if (status != BluetoothGatt.GATT_SUCCESS) return
            // Every value the radar reports arrives as a notification
            NOTIFYING.mapNotNull { characteristic(it) }.forEach {
                gatt.setCharacteristicNotification(it, true)
                enqueue(Operation(ReadWriteOperation.WriteDescriptor(), it, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE))
            }
            // Queued behind the descriptor writes, so the customer id reaches the radar after
            // notifications are on.
            writeCustomerId()
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) =
            operationDone()

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) =
            operationDone()

        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray, status: Int) {
            onNotification(characteristic.uuid, value)
            operationDone()
        }

        // Notifications are not queued operations, so this does not call operationDone.
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray) =
            onNotification(characteristic.uuid, value)
    }

    /** Turns one value the radar reports into the service's state and a broadcast string. */
    private fun onNotification(uuid: UUID, value: ByteArray) {
        // An empty value is ignored, so value[0] is never read out of range.
        if (value.isEmpty()) return
        val first = value[0].toInt() and 0xFF
        when (uuid) {
            DradaRelDeviceUUID.RADAR_VELOCITY_CHAR_UUID.uuid -> {
                // little-endian 16-bit speed in the radar's current units
                val speed = first or ((value.getOrElse(1) { 0 }.toInt() and 0xFF) shl 8)
                post(latestSpeed, speed)
                post(broadcastMessage, NEW_SPEED)
            }
            DradaRelDeviceUUID.BATTERY_LEVEL_CHAR_UUID.uuid -> {
                post(battLevel, first)
                // Levels 1 to 4 map to BATT_ONE through BATT_FOUR. A level of 0, or of 5 and above
                // including NO_BATTERY, updates battLevel but sends no message.
                BATTERY_MESSAGES.getOrNull(first - 1)?.let { post(broadcastMessage, it) }
            }
            DradaRelDeviceUUID.USB_POWER_CHAR_UUID.uuid -> {
                post(usbPowered, first != 0)
                post(broadcastMessage, if (first != 0) USB_GAINED else USB_LOST)
            }
            DradaRelDeviceUUID.UNITS_CHAR_UUID.uuid -> {
                val kph = first == CoreBluetooth.RadarUnits.RADAR_KPH.unit
                post(units, if (kph) UNITS_KPH else UNITS_MPH)
                post(broadcastMessage, if (kph) SC_KPH else SC_MPH)
            }
            DradaRelDeviceUUID.MEAS_STATUS_CHAR_UUID.uuid ->
                post(broadcastMessage, if (first == 0) SC_IDLE else SC_MEAS)
            DradaRelDeviceUUID.SPEED_RANGE_CHAR_UUID.uuid ->
                speedRange = intArrayOf(first, value.getOrElse(1) { 0 }.toInt() and 0xFF)
            DradaRelDeviceUUID.AUTH_STATUS_CHAR_UUID.uuid ->
                if (first != 0) post(broadcastMessage, SC_READY)
        }
    }

    companion object {
        private const val TAG = "DradaRelService"
        private const val CHANNEL_ID = "radar"
        private const val NOTIFICATION_ID = 7
        private val CCCD: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

        const val NO_BATTERY = 0xFF
        const val UNITS_MPH = 0
        const val UNITS_KPH = 1

        const val SC_MPH = "SC_MPH"
        const val SC_KPH = "SC_KPH"
        const val NEW_SPEED = "NEW_SPEED"
        const val USB_GAINED = "USB_GAINED"
        const val USB_LOST = "USB_LOST"
        const val SC_LOST = "SC_LOST"
        const val SC_FOUND = "SC_FOUND"
        const val SC_READY = "SC_READY"
        const val SC_IDLE = "SC_IDLE"
        const val SC_MEAS = "SC_MEAS"
        private val BATTERY_MESSAGES = listOf("BATT_ONE", "BATT_TWO", "BATT_THREE", "BATT_FOUR")

        private val NOTIFYING = listOf(
            DradaRelDeviceUUID.AUTH_STATUS_CHAR_UUID,
            DradaRelDeviceUUID.BATTERY_LEVEL_CHAR_UUID,
            DradaRelDeviceUUID.USB_POWER_CHAR_UUID,
            DradaRelDeviceUUID.MEAS_STATUS_CHAR_UUID,
            DradaRelDeviceUUID.SPEED_RANGE_CHAR_UUID,
            DradaRelDeviceUUID.UNITS_CHAR_UUID,
            DradaRelDeviceUUID.RADAR_VELOCITY_CHAR_UUID
        )
    }
}
