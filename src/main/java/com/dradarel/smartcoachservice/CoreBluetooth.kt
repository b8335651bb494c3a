/*
 * Holds the fixed identifiers and codes shared with the radar device: 128-bit UUIDs for the device
 * and its characteristics, 16-bit short forms for the standard Device Information service, and
 * integer codes for units and commands. The sealed class acts only as an enclosing scope, and each
 * nested enum carries its value in a property (uuid, unit or value). The unit and command codes
 * end up as single bytes in the 16-byte frames built by NextGenDeviceCommands.
 */
package com.dradarel.smartcoachservice

import java.util.UUID

/**
 * The base tenets and unique identifiers for use between this application and
 * the Pocket Radar Smart Coach
 *
 */
sealed class CoreBluetooth {

	/**
	 * This is the actual Pocket Radar Bluetooth LE Device UUID
	 */
	enum class DradaRelDeviceUUID(val uuid: UUID) {
		/**
		 * The primary identifiable UUID for the nominal Pocket Radar BLE device
		 */
		SMART_COACH_POCKET_RADAR_DEVICE_UUID(UUID.fromString("6e0ffff0-19c8-039b-b046-b395e3a2a3b4")),

		/**
		 * The Primary Service UUID for the latest Generation of DradaRel devices
		 */
		NEXT_GEN_POCKET_RADAR_DEVICE_UUID(UUID.fromString("02004200-4202-BCBC-EB11-C2A2E69A0D1F")),

		/**
		 * Battery Level Characteristic UUID that we will subscribe to for reading the
         * current battery level of the remote device
		 */
		BATTERY_LEVEL_CHAR_UUID(UUID.fromString("02004201-4202-BCBC-EB11-C2A2E69A0D1F")),

		/**
		 * USB POWER Characteristic UUID that we will subscribe to for reading
         * if the USB power source is connected
		 */
		USB_POWER_CHAR_UUID(UUID.fromString("02004202-4202-BCBC-EB11-C2A2E69A0D1F")),

		/**
		 * Measurement Status Characteristic UUID that we will subscribe to for reading the
         * measurement status
		 */
		MEAS_STATUS_CHAR_UUID(UUID.fromString("02004203-4202-BCBC-EB11-C2A2E69A0D1F")),

		/**
		 * Speed Range Characteristic UUID that we will subscribe to for reading the
         * current speed range of the remote device
		 */
		SPEED_RANGE_CHAR_UUID(UUID.fromString("02004204-4202-BCBC-EB11-C2A2E69A0D1F")),

		/**
		 * Operation Mode Characteristic UUID that we will subscribe to for reading the
         * current operation mode of the remote device
		 */
		OPERATION_MODE_CHAR_UUID(UUID.fromString("02004205-4202-BCBC-EB11-C2A2E69A0D1F")),

		/**
		 * Units Characteristic UUID that we will subscribe to for reading the
         * current unit reporting of the remote device
		 */
		UNITS_CHAR_UUID(UUID.fromString("02004206-4202-BCBC-EB11-C2A2E69A0D1F")),

		/**
		 * Authentication Status UUID that we will subscribe to for reading the
         * current connection authorization state
		 */
		AUTH_STATUS_CHAR_UUID(UUID.fromString("02004207-4202-BCBC-EB11-C2A2E69A0D1F")),

		/**
		 * CUSTOMER ID Characteristic UUID for setting the
         * unique customer id of the device
		 */
		CUSTOMER_ID_CHAR_UUID(UUID.fromString("02004208-4202-BCBC-EB11-C2A2E69A0D1F")),

		/**
		 * Commands Characteristic UUID for remote controls of the device
		 */
		DEVICE_COMMAND_CHAR_UUID(UUID.fromString("02004209-4202-BCBC-EB11-C2A2E69A0D1F")),

		/**
		 * Device Commands Response Characteristic UUID
		 */
		DEVICE_COMMAND_RESP_CHAR_UUID(UUID.fromString("0200420A-4202-BCBC-EB11-C2A2E69A0D1F")),

		/**
		 * Radar Velocity characteristics UUID that we will subscribe to for receiving radar velocity
		 */
		RADAR_VELOCITY_CHAR_UUID(UUID.fromString("0200420B-4202-BCBC-EB11-C2A2E69A0D1F"))
	}

	/**
	 * The Smart Coach UUIDs for Scanning and subscribing to
	 * Services & Characteristics.
	 */
	enum class SmartCoachUUID(val uuid: UUID) {
		/**
		 * UUID.fromString ignores hex letter case, so this equals
		 * SMART_COACH_POCKET_RADAR_DEVICE_UUID even though the two strings differ in case.
		 */
		smartCoachUUID(UUID.fromString("6E0FFFF0-19C8-039B-B046-B395E3A2A3B4")),
		/**
		 * Shares every group with smartCoachUUID except the last digit of the first group: 0 for
		 * the base, 1 here and 2 for smartCoachOutbound.
		 */
		smartCoachInbound(UUID.fromString("6E0FFFF1-19C8-039B-B046-B395E3A2A3B4")),
		smartCoachOutbound(UUID.fromString("6E0FFFF2-19C8-039B-B046-B395E3A2A3B4"))
	}

	/**
	 * The deviceinfo service UUIDs for use in the
	 * BLE Scanner for unique device information collection
	 */
	enum class DeviceInfoServiceUUID(val uuid: String) {
		/**
		 * These are 16-bit Bluetooth SIG short forms kept as strings, not UUID objects: 2A29
		 * Manufacturer Name String, 2A23 System ID, 180A the Device Information service, 2A24
		 * Model Number String and 2A25 Serial Number String. Matching them against a full 128-bit
		 * UUID needs the 16-bit part taken out or the short form expanded with the Bluetooth base
		 * UUID.
		 */
		manufacturerNameCharUUID("2A29"),
		systemIDCharUUID("2A23"),
		deviceInfoServiceUUID("180A"),
		modelNumberCharUUID("2A24"),
		serialNumberCharUUID("2A25")
	}

	/**
	 * The RadarUnits enum tells our remote BLE device what units we want
     * the speed in
	 */
	enum class RadarUnits(val unit: Int) {
		/**
		 * Written with toByte into index 1 of a RADAR_CHANGE_UNITS frame, so each value has to fit
		 * in one byte.
		 */
		RADAR_MPH(0x01),
		RADAR_KPH(0x02)
	}

	/**
	 * Command codes sent to the Pocket Radar device
	 */
	enum class prDeviceCommands(val value:Int) {
		/**
		 * Each code becomes byte 0 of a 16-byte frame; RADAR_CHANGE_UNITS adds an argument at
		 * index 1 and RADAR_ADJUST_SPEED_RANGE adds arguments at indices 1 and 2.
		 */
		RADAR_START(0x01),
		RADAR_STOP(0x02),
		RADAR_ADJUST_SPEED_RANGE(0x03),
		RADAR_CHANGE_UNITS(0x04),
		RADAR_CHANGE_MODE(0x05),
		RADAR_ENTER_DFU(0x06)
	}
}
