/*
 * Implements SpeedCaptureDao against a RoomDatabase by binding values to SQLite statements by
 * hand. Each SpeedCapture maps to five columns in a fixed order: userId, session stored as JSON
 * text through Converters, two booleans stored as 0 or 1, and currentPlayerId. Writes run through
 * performBlocking in a read-write transaction, getVideoRecording reads without one, and
 * getSpeedCapture builds a Flow that reruns its query whenever the SpeedCapture table changes.
 */
package com.dradarel.room

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.dradarel.data.SpeedCapture
import com.dradarel.data.network.Session
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class SpeedCaptureDao_Impl(
    __db: RoomDatabase,
) : SpeedCaptureDao {
  private val __db: RoomDatabase

  /**
   * One instance serves both directions, turning Session into JSON on writes and back into Session
   * on reads.
   */
  private val __converters: Converters = Converters()

  private val __upsertAdapterOfSpeedCapture: EntityUpsertAdapter<SpeedCapture>
  init {
    this.__db = __db
    // The upsert adapter runs the insert first; when that fails on a uniqueness conflict, it runs
    // the update statement instead.
    this.__upsertAdapterOfSpeedCapture = EntityUpsertAdapter<SpeedCapture>(object : EntityInsertAdapter<SpeedCapture>() {
      protected override fun createQuery(): String = "INSERT INTO `SpeedCapture` (`userId`,`session`,`isVideoRecording`,`broadcast`,`currentPlayerId`) VALUES (?,?,?,?,?)"

      // Bind indexes are 1-based and must follow the column order in createQuery.
      protected override fun bind(statement: SQLiteStatement, entity: SpeedCapture) {
        statement.bindText(1, entity.userId)
        val _tmp: String? = __converters.sessionToJson(entity.session)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmp)
        }
        // Booleans are stored as 1 or 0, and the readers turn any nonzero value back into true.
        statement.bindLong(3, if (entity.isVideoRecording) 1L else 0L)
        statement.bindLong(4, if (entity.broadcast) 1L else 0L)
        statement.bindText(5, entity.currentPlayerId)
      }
    }, object : EntityDeleteOrUpdateAdapter<SpeedCapture>() {
      protected override fun createQuery(): String = "UPDATE `SpeedCapture` SET `userId` = ?,`session` = ?,`isVideoRecording` = ?,`broadcast` = ?,`currentPlayerId` = ? WHERE `userId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SpeedCapture) {
        statement.bindText(1, entity.userId)
        val _tmp: String? = __converters.sessionToJson(entity.session)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmp)
        }
        statement.bindLong(3, if (entity.isVideoRecording) 1L else 0L)
        statement.bindLong(4, if (entity.broadcast) 1L else 0L)
        statement.bindText(5, entity.currentPlayerId)
        // The sixth parameter fills the WHERE clause, so the row is found by entity.userId and its
        // userId is rewritten with the same value.
        statement.bindText(6, entity.userId)
      }
    })
  }

  /**
   * The flags ask for a writable connection inside a transaction, so the upsert of all items
   * commits or fails as one.
   */
  public override fun update(vararg item: SpeedCapture): Unit = performBlocking(__db, false, true) { _connection ->
    __upsertAdapterOfSpeedCapture.upsert(_connection, item)
  }

  public override fun getSpeedCapture(userId: String): Flow<SpeedCapture?> {
    val _sql: String = "SELECT * FROM SpeedCapture WHERE userId= ?"
    // The table list tells Room which table changes rerun the block, and each run emits the fresh
    // result.
    return createFlow(__db, false, arrayOf("SpeedCapture")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfSession: Int = getColumnIndexOrThrow(_stmt, "session")
        val _columnIndexOfIsVideoRecording: Int = getColumnIndexOrThrow(_stmt, "isVideoRecording")
        val _columnIndexOfBroadcast: Int = getColumnIndexOrThrow(_stmt, "broadcast")
        val _columnIndexOfCurrentPlayerId: Int = getColumnIndexOrThrow(_stmt, "currentPlayerId")
        val _result: SpeedCapture?
        if (_stmt.step()) {
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpSession: Session
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfSession)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfSession)
          }
          // A NULL session column, or a converter that returns null, throws IllegalStateException,
          // which reaches the collector of the flow.
          _tmpSession = __converters.jsontoSession(_tmp) ?: error("Expected NON-NULL 'com.dradarel.`data`.network.Session', but it was NULL.")
          val _tmpIsVideoRecording: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsVideoRecording).toInt()
          _tmpIsVideoRecording = _tmp_1 != 0
          val _tmpBroadcast: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfBroadcast).toInt()
          _tmpBroadcast = _tmp_2 != 0
          val _tmpCurrentPlayerId: String
          _tmpCurrentPlayerId = _stmt.getText(_columnIndexOfCurrentPlayerId)
          _result = SpeedCapture(_tmpUserId,_tmpSession,_tmpIsVideoRecording,_tmpBroadcast,_tmpCurrentPlayerId)
        } else {
          // A user with no row emits null rather than failing.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getVideoRecording(userId: String): Boolean {
    val _sql: String = "SElECT isVideoRecording FROM SpeedCapture WHERE userId= ?"
    // Opened read-only and outside a transaction, since the query only reads.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          // Index 0 is used because the statement selects only the isVideoRecording column.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          // A user with no row reads as not recording.
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun setCurrentPlayerId(userId: String, currentPlayerId: String) {
    val _sql: String = "UPDATE SpeedCapture SET currentPlayerId = ? WHERE userId = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Arguments bind in the order their placeholders appear: the new value first, then userId
        // for the WHERE clause.
        _stmt.bindText(_argIndex, currentPlayerId)
        _argIndex = 2
        _stmt.bindText(_argIndex, userId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun setVideoRecording(userId: String, videoRecording: Boolean) {
    val _sql: String = "UPDATE SpeedCapture SET isVideoRecording = ? WHERE userId = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Int = if (videoRecording) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, userId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun setSession(userId: String, session: Session) {
    val _sql: String = "UPDATE SpeedCapture SET session = ? WHERE userId = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The session is stored as the same JSON text the upsert adapter writes, so
        // getSpeedCapture can read it back.
        val _tmp: String? = __converters.sessionToJson(session)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        _argIndex = 2
        _stmt.bindText(_argIndex, userId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Reports no converters that must be supplied from outside; Converters is constructed directly
     * in the field above.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
