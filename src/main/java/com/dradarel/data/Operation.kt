/*
 * Bundles an operation id, a GATT characteristic and its byte payload.
 */
package com.dradarel.data

import android.bluetooth.BluetoothGattCharacteristic

data class Operation(
        val id: ReadWriteOperation,
        val characteristic: BluetoothGattCharacteristic,
        val data: ByteArray
)
