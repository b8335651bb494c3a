/*
 * Builds the 16-byte command frames for the radar device, each builder taking the same steps: a
 * zeroed array, a command code at index 0, optional arguments at 1 and 2, random bytes at 13 and
 * 14, an XOR checksum of bytes 0 to 14 at 15, then DradaRelService().encrypt with PR_AES_KEY. The
 * checksum has to be set before encrypting because it covers the plaintext. The builders share no
 * state, so any order of calls works.
 */
package com.dradarel.smartcoachservice

import kotlin.random.Random

object NextGenDeviceCommands {
	val PR_AES_KEY = byteArrayOf(
		0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(),
		 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(),
		 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(),
		 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte())


	fun prDeviceBuildRequestMPHCommand(): ByteArray  {
		val array = ByteArray(16)
		array[0] = CoreBluetooth.prDeviceCommands.RADAR_CHANGE_UNITS.value.toByte()
		array[1] = CoreBluetooth.RadarUnits.RADAR_MPH.unit.toByte()
		// Bytes 13 and 14 vary per call, so repeated requests for the same unit have different
		// plaintext.
		array[13] = Random.nextInt(0,255).toByte()
		array[14] = Random.nextInt(0,255).toByte()
		// Covering indices 0 to 14 makes the XOR of all 16 plaintext bytes zero.
		array[15] = calculateXOR(array,15)
		// The same array is passed as both source and destination and is then returned.
		DradaRelService().encrypt(array, PR_AES_KEY,array)
		return array
	}

	fun prDeviceBuildRequestKPHCommand(): ByteArray {
		val array = ByteArray(16)
		array[0] = CoreBluetooth.prDeviceCommands.RADAR_CHANGE_UNITS.value.toByte()
		array[1] = CoreBluetooth.RadarUnits.RADAR_KPH.unit.toByte()
		array[13] = Random.nextInt(0,255).toByte()
		array[14] = Random.nextInt(0,255).toByte()
		array[15] = calculateXOR(array,15)
		DradaRelService().encrypt(array, PR_AES_KEY,array)
		return array
	}

	fun prDeviceBuildChangeSpeedRangeCommand(lowLimit: Int, highLimit: Int) : ByteArray {
		val array = ByteArray(16)
		array[0] = CoreBluetooth.prDeviceCommands.RADAR_ADJUST_SPEED_RANGE.value.toByte()
		// toByte keeps only the low 8 bits, so a limit of 300 is sent as 44.
		array.set(1,lowLimit.toByte())
		array.set(2,highLimit.toByte())
		array[13] = IntRange(0,255).random().toByte()
		array[14] = IntRange(0,255).random().toByte()
		array[15] = calculateXOR(array,15)
		DradaRelService().encrypt(array, PR_AES_KEY,array)
		return array
	}

	fun prDeviceBuildStartRadarCommand() : ByteArray {
		val array = ByteArray(16)
		array[0] = CoreBluetooth.prDeviceCommands.RADAR_START.value.toByte()
		array[13] = Random.nextInt(0,255).toByte()
		array[14] = Random.nextInt(0,255).toByte()
		// Example: random bytes 0x10 and 0x03 give 0x01 xor 0x10 xor 0x03 = 0x12, since all other
		// bytes are zero.
		array[15] = calculateXOR(array,15)
		DradaRelService().encrypt(array, PR_AES_KEY,array)
		return array
	}

	fun prDeviceBuildChangeModeCommand() : ByteArray {
		val array = ByteArray(16)
		array[0] = CoreBluetooth.prDeviceCommands.RADAR_CHANGE_MODE.value.toByte()
		array[13] = Random.nextInt(0,255).toByte()
		array[14] = Random.nextInt(0,255).toByte()
		array[15] = calculateXOR(array,15)
		DradaRelService().encrypt(array, PR_AES_KEY,array)
		return array
	}

	fun prDeviceBuildStopRadarCommand(): ByteArray {
		val array = ByteArray(16)
		array[0] = CoreBluetooth.prDeviceCommands.RADAR_STOP.value.toByte()
		array[13] = Random.nextInt(0,255).toByte()
		array[14] = Random.nextInt(0,255).toByte()
		array[15] = calculateXOR(array,15.toInt())
		DradaRelService().encrypt(array, PR_AES_KEY,array)
		return array
	}

	/**
	 * Calculates the checksum by XOR-ing the first len bytes
     * of the passed in array
	 */
	private fun calculateXOR(array: ByteArray, len: Int) : Byte {
		// Starting at zero means len 0 yields 0; a len beyond the array size throws
		// IndexOutOfBoundsException.
		var XorValue: Byte = 0
		for (i in 0 until len ) {
			XorValue = (XorValue.toInt() xor (array[i].toInt())).toByte()
		}
		return XorValue
	}
}
