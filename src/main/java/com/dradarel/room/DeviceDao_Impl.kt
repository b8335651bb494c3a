/*
 * Stores and reads the device identifier in the Device table through Room. insert runs the
 * replacing insert adapter in a write transaction. getDevice reads one row in a read-only block
 * and maps its deviceId column back into a Device. Both calls block the calling thread until the
 * database work finishes.
 */
package com.dradarel.room

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.dradarel.data.Device

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION", "RemoveExplicitTypeArguments")
public class DeviceDao_Impl(
  __db: RoomDatabase,
) : DeviceDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfDevice: EntityInsertAdapter<Device>
  init {
    this.__db = __db
    this.__insertAdapterOfDevice = object : EntityInsertAdapter<Device>() {
      // A row with the same deviceId is deleted and this one inserted in its place.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Device` (`deviceId`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: Device) {
        statement.bindText(1, entity.deviceId)
      }
    }
  }

  /**
   * The flags mean read-only false and in-transaction true. Because of OR REPLACE, inserting an
   * existing deviceId is not an error.
   */
  public override fun insert(device: Device): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfDevice.insert(_connection, device)
  }

  /**
   * Returns null on an empty table. With several rows, LIMIT 1 returns the first row SQLite
   * yields, since the query has no ORDER BY.
   */
  public override fun getDevice(): Device? = performBlocking(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM Device LIMIT 1"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "deviceId")
      val _result: Device?
      if (_stmt.step()) {
        val _tmpDeviceId: String
        _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
        _result = Device(_tmpDeviceId)
      } else {
        _result = null
      }
      _result
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
