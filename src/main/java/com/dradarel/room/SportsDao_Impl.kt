/*
 * Implements SportsDao over a RoomDatabase, storing each Sports row as one `sports` column that
 * holds its List<Sport> serialized to text by Converters. Writes go through two adapters built in
 * init: an abort-on-conflict insert and a delete that matches on the serialized text. Blocking
 * calls run through performBlocking, and getSportsFlow re-runs its query whenever the `sports`
 * table changes. Reads turn the column back into a list and throw if the converter yields null.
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

import com.dradarel.data.Sports
import com.dradarel.data.network.Sport

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION", "RemoveExplicitTypeArguments")
public class SportsDao_Impl(
  __db: RoomDatabase,
) : SportsDao {
  private val __db: RoomDatabase

  /**
   * One Converters instance serves both adapters and both reads, so the text written by insert is
   * produced the same way as the text the delete compares against.
   */
  private val __converters: Converters = Converters()

  private val __insertAdapterOfSports: EntityInsertAdapter<Sports>

  private val __deleteAdapterOfSports: EntityDeleteOrUpdateAdapter<Sports>
  init {
    this.__db = __db
    this.__insertAdapterOfSports = object : EntityInsertAdapter<Sports>() {
      // OR ABORT makes a constraint violation fail the statement with an exception instead of
      // replacing the existing row.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `Sports` (`sports`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: Sports) {
        val _tmp: String? = __converters.sportListToJson(entity.sports)
        // A null result from the converter is stored as SQL NULL rather than as text.
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmp)
        }
      }
    }
    this.__deleteAdapterOfSports = object : EntityDeleteOrUpdateAdapter<Sports>() {
      // The row is matched by its whole serialized list, so the given entity must serialize to
      // exactly the stored text; a null bound here matches nothing, since `= NULL` is never true
      // in SQL.
      protected override fun createQuery(): String = "DELETE FROM `Sports` WHERE `sports` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Sports) {
        val _tmp: String? = __converters.sportListToJson(entity.sports)
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmp)
        }
      }
    }
  }

  /**
   * This runs on a writable connection inside one transaction, so if any row of the batch aborts,
   * the exception ends the transaction and none of the batch is kept.
   */
  public override fun insertAll(vararg sports: Sports): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfSports.insert(_connection, sports)
  }

  public override fun delete(sport: Sports): Int = performBlocking(__db, false, true) { _connection ->
    var _result: Int = 0
    // handle returns the number of rows the delete affected, so the result is 0 when no stored row
    // matches.
    _result += __deleteAdapterOfSports.handle(_connection, sport)
    _result
  }

  /**
   * This runs read-only and outside a transaction; an empty table yields an empty list.
   */
  public override fun getAll(): List<Sports> = performBlocking(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM sports"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfSports: Int = getColumnIndexOrThrow(_stmt, "sports")
      val _result: MutableList<Sports> = mutableListOf()
      while (_stmt.step()) {
        val _tmpSports: Sports
        val _tmpSports_1: List<Sport>?
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfSports)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfSports)
        }
        _tmpSports_1 = __converters.jsontoSportList(_tmp)
        // A NULL column, or text the converter maps to null, throws IllegalStateException and
        // fails the whole read instead of skipping that row.
        if (_tmpSports_1 == null) {
          error("Expected NON-NULL 'kotlin.collections.List<com.dradarel.`data`.network.Sport>', but it was NULL.")
        } else {
          _tmpSports = Sports(_tmpSports_1)
        }
        _result.add(_tmpSports)
      }
      _result
    }
  }

  public override fun getSportsFlow(): Flow<Sports?> {
    val _sql: String = "SELECT * from sports"
    // The query is re-run and its result emitted again each time the `sports` table is invalidated
    // by a write.
    return createFlow(__db, false, arrayOf("sports")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfSports: Int = getColumnIndexOrThrow(_stmt, "sports")
        val _result: Sports?
        if (_stmt.step()) {
          val _tmpSports: List<Sport>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfSports)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfSports)
          }
          _tmpSports = __converters.jsontoSportList(_tmp)
          if (_tmpSports == null) {
            error("Expected NON-NULL 'kotlin.collections.List<com.dradarel.`data`.network.Sport>', but it was NULL.")
          } else {
            _result = Sports(_tmpSports)
          }
        } else {
          // An empty table emits null.
          _result = null
        }
        _result
      }
    }
  }

  public override fun deleteAll(): Int = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE from sports"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
    // This returns the count of rows the DELETE removed; for example, a table with 3 rows gives 3.
    getTotalChangedRows(_connection)
  }

  public companion object {
    /**
     * The list is empty because this class builds its own Converters rather than receiving one.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
