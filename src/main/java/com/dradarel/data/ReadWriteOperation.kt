/*
 * Models four characteristic and descriptor operations as a closed set, each carrying a string
 * resource id.
 */
package com.dradarel.data

import com.dradarel.smartcoachservice.R

sealed class ReadWriteOperation {
    /**
     * Each subclass defaults this to its own `R.string` id, but a caller may pass any other id.
     */
    abstract val id: Int
    class ReadCharacteristic(override val id:Int = R.string.read_characteristic):ReadWriteOperation()
    class WriteCharacteristic(override val id:Int = R.string.write_characteristic):ReadWriteOperation()
    class ReadDescriptor(override val id:Int = R.string.read_descriptors):ReadWriteOperation()
    class WriteDescriptor(override val id:Int = R.string.write_descriptors):ReadWriteOperation()
}
