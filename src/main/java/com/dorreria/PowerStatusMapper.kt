/*
 * Pairs a charging flag with a battery level, with the flag first and the level second.
 */
package com.dorreria

class PowerStatusMapper {
    suspend fun combine(
        isCharging: Boolean,
        batteryLevel: Int,
    ): Pair<Boolean, Int> = Pair(isCharging, batteryLevel)
}
