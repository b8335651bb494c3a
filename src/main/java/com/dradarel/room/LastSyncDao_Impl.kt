/*
 * Implements LastSyncDao on a RoomDatabase by preparing SQLite statements directly. The
 * constructor builds two write adapters, one using INSERT OR REPLACE and one using UPDATE OR
 * ABORT. Both adapters share one Converters instance that turns the date into text and back. Each
 * read binds its arguments, steps once and maps the current row to a LastSyncDate, closing the
 * statement in a finally block whether mapping succeeds or throws. Fixed-query reads resolve
 * columns by name up front, while the raw-query reads go through toLastSyncDate, which copes with
 * columns absent from the caller's result.
 */
package com.dradarel.room

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery
import com.dradarel.data.LastSyncDate
import java.time.LocalDateTime
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class LastSyncDao_Impl(
  __db: RoomDatabase,
) : LastSyncDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfLastSyncDate: EntityInsertAdapter<LastSyncDate>

  /**
   * Shared by both adapters and every read path, so text written for a date is parsed back by the
   * same toLocalDate.
   */
  private val __converters: Converters = Converters()

  private val __updateAdapterOfLastSyncDate: EntityDeleteOrUpdateAdapter<LastSyncDate>
  init {
    this.__db = __db
    // Binds the four columns in the order the INSERT lists them; with OR REPLACE, a row clashing
    // on a unique or primary key is removed and the new one written.
    this.__insertAdapterOfLastSyncDate = object : EntityInsertAdapter<LastSyncDate>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `LastSyncDate` (`key`,`userId`,`date`,`moreDataAvailable`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: LastSyncDate) {
        statement.bindText(1, entity.key)
        statement.bindText(2, entity.userId)
        // A null from the converter is stored as SQL NULL rather than as text.
        val _tmp: String? = __converters.fromLocalDate(entity.date)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp)
        }
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
        val _tmp_1: Int = if (entity.moreDataAvailable) 1 else 0
        statement.bindLong(4, _tmp_1.toLong())
      }
    }
    // Placeholders 1 to 4 set the new column values and placeholder 5 is the WHERE value, so one
    // entity supplies both.
    this.__updateAdapterOfLastSyncDate = object : EntityDeleteOrUpdateAdapter<LastSyncDate>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `LastSyncDate` SET `key` = ?,`userId` = ?,`date` = ?,`moreDataAvailable` = ? WHERE `key` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: LastSyncDate) {
        statement.bindText(1, entity.key)
        statement.bindText(2, entity.userId)
        val _tmp: String? = __converters.fromLocalDate(entity.date)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp)
        }
        val _tmp_1: Int = if (entity.moreDataAvailable) 1 else 0
        statement.bindLong(4, _tmp_1.toLong())
        // Both this placeholder and placeholder 1 take entity.key, so the update rewrites a row in
        // place and never moves it to another key.
        statement.bindText(5, entity.key)
      }
    }
  }

  /**
   * Runs the interface's default body: look up by userId and key, then insert or update.
   */
  public override fun insertOrUpdate(item: LastSyncDate) {
    super.insertOrUpdate(item)
  }

  public override fun insert(vararg item: LastSyncDate) {
    // The flags mean not read-only and inside a transaction, so all items of the vararg are
    // written in one write transaction.
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfLastSyncDate.insert(_connection, item)
    }
  }

  public override fun update(vararg item: LastSyncDate) {
    // Each item goes through the adapter's UPDATE; an item whose key matches no row changes
    // nothing.
    performBlocking(__db, false, true) { _connection ->
      __updateAdapterOfLastSyncDate.handleMultiple(_connection, item)
    }
  }

  public override fun getLastSyncDateWithKey(userId: String, key: String): LastSyncDate? {
    val _sql: String = "SELECT * from lastsyncdate WHERE `key` = ? AND userId= ?"
    // Read-only and outside a transaction; the block's last value becomes the method's return
    // value.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The SQL names key before userId, so key binds to placeholder 1 even though it is the
        // second parameter.
        _stmt.bindText(_argIndex, key)
        _argIndex = 2
        _stmt.bindText(_argIndex, userId)
        // Column positions are looked up by name once before stepping; a column missing from the
        // result throws here.
        val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfMoreDataAvailable: Int = getColumnIndexOrThrow(_stmt, "moreDataAvailable")
        val _result: LastSyncDate?
        if (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfKey)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpDate: LocalDateTime
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfDate)
          }
          // The row's date is passed on as a non-null LocalDateTime, so a null from the converter
          // fails the read instead of building an entity.
          val _tmp_1: LocalDateTime? = __converters.toLocalDate(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpDate = _tmp_1
          }
          val _tmpMoreDataAvailable: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfMoreDataAvailable).toInt()
          // Any nonzero value counts as true: a stored 1 or 2 both read back true, and only 0
          // reads false.
          _tmpMoreDataAvailable = _tmp_2 != 0
          _result = LastSyncDate(_tmpKey,_tmpUserId,_tmpDate,_tmpMoreDataAvailable)
        } else {
          // No matching row gives null, which insertOrUpdate takes as the signal to insert.
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or the date check
        // throws.
        _stmt.close()
      }
    }
  }

  public override fun getLatSyncDateWithKeyFlow(userId: String, key: Int): Flow<LastSyncDate> {
    val _sql: String = "SELECT * from lastsyncdate WHERE `key` = ? and userId= ?"
    // createFlow reruns the block whenever the lastsyncdate table is invalidated by a write,
    // emitting the fresh row each time.
    return createFlow(__db, false, arrayOf("lastsyncdate")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, key.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, userId)
        val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfMoreDataAvailable: Int = getColumnIndexOrThrow(_stmt, "moreDataAvailable")
        val _result: LastSyncDate
        if (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfKey)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpDate: LocalDateTime
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfDate)
          }
          val _tmp_1: LocalDateTime? = __converters.toLocalDate(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpDate = _tmp_1
          }
          val _tmpMoreDataAvailable: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfMoreDataAvailable).toInt()
          _tmpMoreDataAvailable = _tmp_2 != 0
          _result = LastSyncDate(_tmpKey,_tmpUserId,_tmpDate,_tmpMoreDataAvailable)
        } else {
          // Unlike getLastSyncDateWithKey, an empty result throws here, so a collector of this
          // flow receives an error when no row matches.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.dradarel.`data`.LastSyncDate>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getPendingDelete(query: SupportSQLiteQuery): LastSyncDate {
    // Copies the caller's query into Room's raw-query form so its SQL text and argument binder can
    // be applied to a statement on the connection.
    val _rawStmt: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    val _argBindings: (SQLiteStatement) -> Unit = _rawStmt.getBindingFunction()
    val _sql: String = _rawStmt.sql
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Applies the caller's argument bindings before the single step.
        _argBindings.invoke(_stmt)
        val _result: LastSyncDate
        if (_stmt.step()) {
          // Only the first row is read; any further rows are ignored.
          _result = _stmt.toLastSyncDate()
        } else {
          // A query that matches no row throws instead of returning null.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.dradarel.`data`.LastSyncDate>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getPendingUpdate(query: SupportSQLiteQuery): LastSyncDate {
    // Same steps as getPendingDelete: copy the query, bind its arguments, then read the first row
    // or throw if there is none.
    val _rawStmt: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    val _argBindings: (SQLiteStatement) -> Unit = _rawStmt.getBindingFunction()
    val _sql: String = _rawStmt.sql
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _argBindings.invoke(_stmt)
        val _result: LastSyncDate
        if (_stmt.step()) {
          _result = _stmt.toLastSyncDate()
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.dradarel.`data`.LastSyncDate>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Maps the current row of a raw query whose columns are not known in advance. Each column is
   * therefore found with getColumnIndex, which returns -1 when the result lacks it.
   */
  private fun SQLiteStatement.toLastSyncDate(): LastSyncDate {
    val _columnIndexOfKey: Int = getColumnIndex(this, "key")
    val _columnIndexOfUserId: Int = getColumnIndex(this, "userId")
    val _columnIndexOfDate: Int = getColumnIndex(this, "date")
    val _columnIndexOfMoreDataAvailable: Int = getColumnIndex(this, "moreDataAvailable")
    val _tmpKey: String
    // key, userId and date have no fallback: a result missing any of them throws.
    if (_columnIndexOfKey == -1) {
      error("Missing value for a NON-NULL column 'key', found NULL value instead.")
    } else {
      _tmpKey = getText(_columnIndexOfKey)
    }
    val _tmpUserId: String
    if (_columnIndexOfUserId == -1) {
      error("Missing value for a NON-NULL column 'userId', found NULL value instead.")
    } else {
      _tmpUserId = getText(_columnIndexOfUserId)
    }
    val _tmpDate: LocalDateTime
    val _tmp: String?
    if (_columnIndexOfDate == -1) {
      error("Missing value for a NON-NULL column 'date', found NULL value instead.")
    } else {
      // A present but NULL date cell still reaches the converter as null; the check below throws
      // if no date comes back.
      if (isNull(_columnIndexOfDate)) {
        _tmp = null
      } else {
        _tmp = getText(_columnIndexOfDate)
      }
    }
    val _tmp_1: LocalDateTime? = __converters.toLocalDate(_tmp)
    if (_tmp_1 == null) {
      error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
    } else {
      _tmpDate = _tmp_1
    }
    val _tmpMoreDataAvailable: Boolean
    // moreDataAvailable is the only column with a fallback. A raw query selecting just key, userId
    // and date yields false.
    if (_columnIndexOfMoreDataAvailable == -1) {
      _tmpMoreDataAvailable = false
    } else {
      val _tmp_2: Int
      _tmp_2 = getLong(_columnIndexOfMoreDataAvailable).toInt()
      _tmpMoreDataAvailable = _tmp_2 != 0
    }
    return LastSyncDate(_tmpKey,_tmpUserId,_tmpDate,_tmpMoreDataAvailable)
  }

  public companion object {
    /**
     * The converter instance is created inside this class, so no converter has to be provided from
     * outside.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
