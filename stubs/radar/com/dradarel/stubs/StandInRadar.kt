// Stand-in for the radar gun, a Bluetooth LE device that can't be had here. Under Robolectric it
// is presented to the app through Robolectric's Bluetooth shadows: it advertises the radar's
// service, accepts the app's connection, offers the radar's characteristics and sends the values
// a radar reports (speed, battery, USB power, units) as notifications, in the form the app's
// DradaRelService parses. It takes the commands the app writes and answers a change of units.
package com.dradarel.stubs

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import com.dradarel.smartcoachservice.CoreBluetooth
import com.dradarel.smartcoachservice.CoreBluetooth.DradaRelDeviceUUID
import com.dradarel.smartcoachservice.NextGenDeviceCommands
import org.robolectric.Shadows.shadowOf
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class StandInRadar(
    val name: String = "DradaRel R1",
    val address: String = "DA:DA:00:00:00:01",
) {
    private val adapter: BluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
    val device: BluetoothDevice = adapter.getRemoteDevice(address).also { shadowOf(it).setName(name) }

    private val service = BluetoothGattService(
        DradaRelDeviceUUID.NEXT_GEN_POCKET_RADAR_DEVICE_UUID.uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY
    ).apply {
        DradaRelDeviceUUID.entries.drop(2).forEach { uuid ->
            addCharacteristic(
                BluetoothGattCharacteristic(
                    uuid.uuid,
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY or BluetoothGattCharacteristic.PROPERTY_READ or
                        BluetoothGattCharacteristic.PROPERTY_WRITE,
                    BluetoothGattCharacteristic.PERMISSION_READ or BluetoothGattCharacteristic.PERMISSION_WRITE
                ).apply {
                    addDescriptor(BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE))
                }
            )
        }
    }

    private var gatt: BluetoothGatt? = null

    /** The radar shows up in the app's Bluetooth LE scan. */
    fun advertise() {
        val uuid = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
            .putLong(service.uuid.leastSignificantBits).putLong(service.uuid.mostSignificantBits).array()
        val nameBytes = name.toByteArray()
        val advertisement = byteArrayOf(2, 0x01, 0x06, 17, 0x07) + uuid +
            byteArrayOf((nameBytes.size + 1).toByte(), 0x09) + nameBytes
        val record = ScanRecord::class.java.getMethod("parseFromBytes", ByteArray::class.java)
            .invoke(null, advertisement) as ScanRecord
        // Every scan result carries a fixed signal strength of -50, whereas a scan that finds a
        // real Bluetooth LE device reports the strength the phone measures, and that value changes
        // with distance.
        shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(device, record, -50, System.nanoTime()))
    }

    /**
     * Accepts the connection the app asked for: offers the radar's service, connects and, once the
     * app has subscribed, reports its state. False while the app hasn't asked to connect.
     */
    fun acceptConnection(battery: Int = 4, units: Int = CoreBluetooth.RadarUnits.RADAR_MPH.unit): Boolean {
        val gatt = shadowOf(device).bluetoothGatts.lastOrNull() ?: return false
        this.gatt = gatt
        shadowOf(gatt).gattCallback = Receiving(shadowOf(gatt).gattCallback, ::receive)
        shadowOf(gatt).addDiscoverableService(service)
        service.characteristics.forEach { shadowOf(gatt).allowCharacteristicNotification(it) }
        shadowOf(gatt).notifyConnection(address)
        notify(DradaRelDeviceUUID.AUTH_STATUS_CHAR_UUID, 1)
        notify(DradaRelDeviceUUID.BATTERY_LEVEL_CHAR_UUID, battery)
        notify(DradaRelDeviceUUID.USB_POWER_CHAR_UUID, 0)
        notify(DradaRelDeviceUUID.UNITS_CHAR_UUID, units)
        return true
    }

    /** A speed measured by the radar, in its current units. */
    fun sendSpeed(speed: Int) =
        notify(DradaRelDeviceUUID.RADAR_VELOCITY_CHAR_UUID, speed and 0xFF, speed shr 8)

    fun sendBattery(level: Int) = notify(DradaRelDeviceUUID.BATTERY_LEVEL_CHAR_UUID, level)

    fun sendUsbPower(connected: Boolean) = notify(DradaRelDeviceUUID.USB_POWER_CHAR_UUID, if (connected) 1 else 0)

    /** The commands the app has written to the radar, decrypted, oldest first. */
    val commands: MutableList<ByteArray> = java.util.concurrent.CopyOnWriteArrayList()

    /** Takes each command frame the app writes, and answers a change of units as the radar does. */
    private fun receive(frame: ByteArray) {
        val cipher = Cipher.getInstance("AES/ECB/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(NextGenDeviceCommands.PR_AES_KEY, "AES"))
        val command = cipher.doFinal(frame)
        commands += command
        if (command[0].toInt() == CoreBluetooth.prDeviceCommands.RADAR_CHANGE_UNITS.value) {
            notify(DradaRelDeviceUUID.UNITS_CHAR_UUID, command[1].toInt())
        }
    }

    /** The app's callback, handed each event; its command writes are read on the way. */
    private class Receiving(private val app: BluetoothGattCallback, private val receive: (ByteArray) -> Unit) : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) = app.onConnectionStateChange(gatt, status, newState)
        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = app.onServicesDiscovered(gatt, status)
        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) =
            app.onDescriptorWrite(gatt, descriptor, status)
        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray, status: Int) =
            app.onCharacteristicRead(gatt, characteristic, value, status)
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray) =
            app.onCharacteristicChanged(gatt, characteristic, value)
        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            if (characteristic.uuid == DradaRelDeviceUUID.DEVICE_COMMAND_CHAR_UUID.uuid) receive(characteristic.value)
            app.onCharacteristicWrite(gatt, characteristic, status)
        }
    }

    /**
     * Values go straight to the app's callback whether or not the app has written this
     * characteristic's descriptor (the 0x2902 CCCD). A Bluetooth LE peripheral, by contrast,
     * notifies only after the client has enabled notifications in that descriptor.
     */
    private fun notify(uuid: DradaRelDeviceUUID, vararg bytes: Int) {
        val gatt = gatt ?: return
        val characteristic = service.getCharacteristic(uuid.uuid)
        val value = ByteArray(bytes.size) { bytes[it].toByte() }
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, characteristic, value)
    }

    companion object {
        private val CCCD: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    }
}
