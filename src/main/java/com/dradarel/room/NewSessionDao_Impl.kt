/*
 * Persists NewSession records, each a userId with an activity and a player id, through Room. The
 * constructor builds two inserts that differ only in how they handle conflicts, plus delete and
 * update adapters keyed on userId. Each write runs in its own transaction on the calling thread.
 * Reads come as a one-off list of all rows, a single row for one user, or Flows that query again
 * whenever the newsession table changes. The queries write the table name in lower case, which
 * SQLite matches to NewSession regardless of case.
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

import com.dradarel.data.NewSession

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * The properties activityId and playerId are stored in the columns `activity` and `player`.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION", "RemoveExplicitTypeArguments")
public class NewSessionDao_Impl(
  __db: RoomDatabase,
) : NewSessionDao {
  private val __db: RoomDatabase

  /**
   * Used by insertAll. A row with the same userId is replaced.
   */
  private val __insertAdapterOfNewSession: EntityInsertAdapter<NewSession>

  /**
   * Used by insert. A row with the same userId makes the insert throw.
   */
  private val __insertAdapterOfNewSession_1: EntityInsertAdapter<NewSession>

  private val __deleteAdapterOfNewSession: EntityDeleteOrUpdateAdapter<NewSession>

  private val __updateAdapterOfNewSession: EntityDeleteOrUpdateAdapter<NewSession>
  init {
    this.__db = __db
    this.__insertAdapterOfNewSession = object : EntityInsertAdapter<NewSession>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `NewSession` (`userId`,`activity`,`player`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: NewSession) {
        statement.bindText(1, entity.userId)
        statement.bindText(2, entity.activityId)
        statement.bindText(3, entity.playerId)
      }
    }
    this.__insertAdapterOfNewSession_1 = object : EntityInsertAdapter<NewSession>() {
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `NewSession` (`userId`,`activity`,`player`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: NewSession) {
        statement.bindText(1, entity.userId)
        statement.bindText(2, entity.activityId)
        statement.bindText(3, entity.playerId)
      }
    }
    this.__deleteAdapterOfNewSession = object : EntityDeleteOrUpdateAdapter<NewSession>() {
      protected override fun createQuery(): String = "DELETE FROM `NewSession` WHERE `userId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: NewSession) {
        statement.bindText(1, entity.userId)
      }
    }
    this.__updateAdapterOfNewSession = object : EntityDeleteOrUpdateAdapter<NewSession>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `NewSession` SET `userId` = ?,`activity` = ?,`player` = ? WHERE `userId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: NewSession) {
        statement.bindText(1, entity.userId)
        statement.bindText(2, entity.activityId)
        statement.bindText(3, entity.playerId)
        // The fourth placeholder is the WHERE key.
        statement.bindText(4, entity.userId)
      }
    }
  }

  /**
   * A batch that repeats a userId keeps the later item, because each insert replaces the row
   * before it. All items share one transaction.
   */
  public override fun insertAll(vararg newSession: NewSession): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfNewSession.insert(_connection, newSession)
  }

  /**
   * Throws on a duplicate userId; the exception ends the transaction and leaves the table
   * unchanged.
   */
  public override fun insert(newSession: NewSession): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfNewSession_1.insert(_connection, newSession)
  }

  /**
   * Returns 1 when a row with that userId was removed and 0 otherwise. activityId and playerId
   * play no part in the match.
   */
  public override fun delete(newSession: NewSession): Int = performBlocking(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __deleteAdapterOfNewSession.handle(_connection, newSession)
    _result
  }

  /**
   * Each item rewrites the activity and player of the row with its userId. Items with no stored
   * row change nothing, because the UPDATE matches no row.
   */
  public override fun update(vararg newSession: NewSession): Unit = performBlocking(__db, false, true) { _connection ->
    __updateAdapterOfNewSession.handleMultiple(_connection, newSession)
  }

  public override fun deleteAll(): Int = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE from newsession"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
    // Reports how many rows the DELETE removed, as counted by SQLite's changes() for this
    // connection.
    getTotalChangedRows(_connection)
  }

  /**
   * The code here always returns a list, empty when the table has no rows, never null.
   */
  public override fun getAll(): List<NewSession>? = performBlocking(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM newsession"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
      val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activity")
      val _columnIndexOfPlayerId: Int = getColumnIndexOrThrow(_stmt, "player")
      val _result: MutableList<NewSession> = mutableListOf()
      // step() returns false once the rows run out, so the loop adds every row in the order SQLite
      // returns them.
      while (_stmt.step()) {
        val _item: NewSession
        val _tmpUserId: String
        _tmpUserId = _stmt.getText(_columnIndexOfUserId)
        val _tmpActivityId: String
        _tmpActivityId = _stmt.getText(_columnIndexOfActivityId)
        val _tmpPlayerId: String
        _tmpPlayerId = _stmt.getText(_columnIndexOfPlayerId)
        _item = NewSession(_tmpUserId,_tmpActivityId,_tmpPlayerId)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Emits only the first row of the unordered query, or null when the table is empty. With several
   * users stored, the query does not fix which row comes first.
   */
  public override fun getNewSessionFlow(): Flow<NewSession?> {
    val _sql: String = "SELECT * FROM newsession"
    // Runs the query again each time Room records a write to newsession. Collectors therefore also
    // receive a value after writes to rows they do not end up reading.
    return createFlow(__db, false, arrayOf("newsession")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activity")
        val _columnIndexOfPlayerId: Int = getColumnIndexOrThrow(_stmt, "player")
        val _result: NewSession?
        if (_stmt.step()) {
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpActivityId: String
          _tmpActivityId = _stmt.getText(_columnIndexOfActivityId)
          val _tmpPlayerId: String
          _tmpPlayerId = _stmt.getText(_columnIndexOfPlayerId)
          _result = NewSession(_tmpUserId,_tmpActivityId,_tmpPlayerId)
        } else {
          _result = null
        }
        _result
      }
    }
  }

  /**
   * Emits the stored row for this userId and null while the user has none; only the first matching
   * row is read.
   */
  public override fun getNewSessionFlowForUser(userId: String): Flow<NewSession?> {
    val _sql: String = "SELECT * FROM newsession where userId = ?"
    return createFlow(__db, false, arrayOf("newsession")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // Placeholders are numbered from 1, so the single ? is bound at index 1.
        _stmt.bindText(_argIndex, userId)
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activity")
        val _columnIndexOfPlayerId: Int = getColumnIndexOrThrow(_stmt, "player")
        val _result: NewSession?
        if (_stmt.step()) {
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpActivityId: String
          _tmpActivityId = _stmt.getText(_columnIndexOfActivityId)
          val _tmpPlayerId: String
          _tmpPlayerId = _stmt.getText(_columnIndexOfPlayerId)
          _result = NewSession(_tmpUserId,_tmpActivityId,_tmpPlayerId)
        } else {
          _result = null
        }
        _result
      }
    }
  }

  /**
   * Runs the same query as the Flow version once, in a read-only block, and returns null when the
   * user has no row.
   */
  public override fun getNewSessionForUser(userId: String): NewSession? = performBlocking(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM newsession where userId = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, userId)
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
      val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activity")
      val _columnIndexOfPlayerId: Int = getColumnIndexOrThrow(_stmt, "player")
      val _result: NewSession?
      if (_stmt.step()) {
        val _tmpUserId: String
        _tmpUserId = _stmt.getText(_columnIndexOfUserId)
        val _tmpActivityId: String
        _tmpActivityId = _stmt.getText(_columnIndexOfActivityId)
        val _tmpPlayerId: String
        _tmpPlayerId = _stmt.getText(_columnIndexOfPlayerId)
        _result = NewSession(_tmpUserId,_tmpActivityId,_tmpPlayerId)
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
