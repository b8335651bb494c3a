/*
 * Maps DradaRel rows, made of the text columns deviceIds and userId, to and from the database
 * through Room. The constructor builds one adapter each for insert, delete and update, all keyed
 * on userId. Every write runs inside a transaction on the calling thread. get returns the newest
 * row once, getFlow emits it again whenever the DradaRel table changes, and deleteAll clears the
 * table and reports how many rows went.
 */
package com.dradarel.room

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.dradarel.data.DradaRel

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * The DradaRel table has no id column, so the newest row is the one with the highest rowid, that
 * is, the one inserted last.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION", "RemoveExplicitTypeArguments")
public class DradaRelDao_Impl(
  __db: RoomDatabase,
) : DradaRelDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfDradaRel: EntityInsertAdapter<DradaRel>

  private val __deleteAdapterOfDradaRel: EntityDeleteOrUpdateAdapter<DradaRel>

  private val __updateAdapterOfDradaRel: EntityDeleteOrUpdateAdapter<DradaRel>
  init {
    this.__db = __db
    this.__insertAdapterOfDradaRel = object : EntityInsertAdapter<DradaRel>() {
      // A second row for the same userId aborts this statement and throws.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `DradaRel` (`deviceIds`,`userId`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DradaRel) {
        statement.bindText(1, entity.deviceIds)
        statement.bindText(2, entity.userId)
      }
    }
    this.__deleteAdapterOfDradaRel = object : EntityDeleteOrUpdateAdapter<DradaRel>() {
      protected override fun createQuery(): String = "DELETE FROM `DradaRel` WHERE `userId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DradaRel) {
        statement.bindText(1, entity.userId)
      }
    }
    this.__updateAdapterOfDradaRel = object : EntityDeleteOrUpdateAdapter<DradaRel>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `DradaRel` SET `deviceIds` = ?,`userId` = ? WHERE `userId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DradaRel) {
        statement.bindText(1, entity.deviceIds)
        statement.bindText(2, entity.userId)
        // The third placeholder is the WHERE key.
        statement.bindText(3, entity.userId)
      }
    }
  }

  /**
   * insertAll and insert use the same aborting adapter. All items go in under one transaction, so
   * a duplicate userId throws and none of the batch is kept.
   */
  public override fun insertAll(vararg deviceId: DradaRel): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfDradaRel.insert(_connection, deviceId)
  }

  public override fun insert(vararg session: DradaRel): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfDradaRel.insert(_connection, session)
  }

  /**
   * Each item is matched on its own userId. SET writes the same userId back, so update cannot move
   * a row to another user, and an item with no matching row changes nothing.
   */
  public override fun update(vararg item: DradaRel): Unit = performBlocking(__db, false, true) { _connection ->
    __updateAdapterOfDradaRel.handleMultiple(_connection, item)
  }

  /**
   * Returns the number of rows removed: 1 when a row with that userId existed, 0 otherwise. Only
   * userId is compared, so the deviceIds passed in do not affect the match.
   */
  public override fun delete(deviceId: DradaRel): Int = performBlocking(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __deleteAdapterOfDradaRel.handle(_connection, deviceId)
    _result
  }

  /**
   * Reads inside a read-only block and returns null when the table is empty.
   */
  public override fun get(): DradaRel? = performBlocking(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM DradaRel ORDER BY rowid DESC LIMIT 1"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfDeviceIds: Int = getColumnIndexOrThrow(_stmt, "deviceIds")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
      val _result: DradaRel?
      if (_stmt.step()) {
        val _tmpDeviceIds: String
        _tmpDeviceIds = _stmt.getText(_columnIndexOfDeviceIds)
        val _tmpUserId: String
        _tmpUserId = _stmt.getText(_columnIndexOfUserId)
        _result = DradaRel(_tmpDeviceIds,_tmpUserId)
      } else {
        _result = null
      }
      _result
    }
  }

  public override fun getFlow(): Flow<DradaRel?> {
    val _sql: String = "SELECT * FROM DradaRel ORDER BY rowid DESC LIMIT 1"
    // The Flow runs the query when collected and again each time Room sees a write to DradaRel.
    // Each insert, update or delete through this database therefore sends the current newest row,
    // or null once the table is empty.
    return createFlow(__db, false, arrayOf("DradaRel")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfDeviceIds: Int = getColumnIndexOrThrow(_stmt, "deviceIds")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _result: DradaRel?
        if (_stmt.step()) {
          val _tmpDeviceIds: String
          _tmpDeviceIds = _stmt.getText(_columnIndexOfDeviceIds)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          _result = DradaRel(_tmpDeviceIds,_tmpUserId)
        } else {
          _result = null
        }
        _result
      }
    }
  }

  public override fun deleteAll(): Int = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM dradarel"
    // The table name is in lower case here; SQLite table names ignore case, so this still clears
    // DradaRel.
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
    // changes() counts the rows touched by the last statement on this connection, which is the
    // DELETE just run. The result is the number of rows cleared, 0 for an empty table.
    getTotalChangedRows(_connection)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
