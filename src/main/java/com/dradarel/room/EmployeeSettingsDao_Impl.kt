/*
 * Implements EmployeeSettingsDao against a Room database by binding EmployeeSetting fields to SQL
 * statements and reading rows back into EmployeeSetting objects. Writes (insert, update,
 * deleteAll) run through performBlocking inside a write transaction. One-shot reads run read-only
 * and without a transaction. Flow-returning queries go through createFlow, keyed on the
 * employeesetting table, so they re-run the same row-mapping block when that table changes. Every
 * read looks up columns by name, stores nullable booleans as 1, 0 or NULL, and closes its
 * statement in a finally block.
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
import com.dradarel.data.EmployeeSetting
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Holds one insert adapter and one update adapter, both built once in init, plus the database that
 * every method runs against. The Suppress annotation silences shadowing and unchecked-cast
 * warnings for the whole class.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
public class EmployeeSettingsDao_Impl(
  __db: RoomDatabase,
) : EmployeeSettingsDao {
  /**
   * The database that every query, write and flow in this class runs against; it is set once in
   * init.
   */
  private val __db: RoomDatabase

  /**
   * Builds and binds the INSERT OR REPLACE statement used by insert. If a row clashes on a unique
   * or primary-key constraint, REPLACE deletes the old row and puts the new row in its place, so
   * the insert does not fail.
   */
  private val __insertAdapterOfEmployeeSetting: EntityInsertAdapter<EmployeeSetting>

  /**
   * Builds and binds the UPDATE OR ABORT statement used by update. Rows are matched on the key
   * column, and a constraint violation aborts the statement.
   */
  private val __updateAdapterOfEmployeeSetting: EntityDeleteOrUpdateAdapter<EmployeeSetting>
  init {
    this.__db = __db
    this.__insertAdapterOfEmployeeSetting = object : EntityInsertAdapter<EmployeeSetting>() {
      // bind fills the eight placeholders in this same column order, so adding a column means
      // changing the column list, the VALUES count and bind together.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `EmployeeSetting` (`key`,`userId`,`title`,`description`,`settingId`,`enabledLocally`,`remoteSettingId`,`enabledRemotely`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: EmployeeSetting) {
        statement.bindText(1, entity.key)
        statement.bindText(2, entity.userId)
        statement.bindText(3, entity.title)
        statement.bindText(4, entity.description)
        statement.bindText(5, entity.settingId)
        // A nullable Boolean is stored as 1, 0 or SQL NULL: true binds 1, false binds 0, and null
        // binds NULL, so the unset state survives a write and a later read.
        val _tmpEnabledLocally: Int? = entity.enabledLocally?.let { if (it) 1 else 0 }
        if (_tmpEnabledLocally == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpEnabledLocally.toLong())
        }
        // remoteSettingId is optional, so a null value binds SQL NULL rather than text.
        val _tmpRemoteSettingId: String? = entity.remoteSettingId
        if (_tmpRemoteSettingId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpRemoteSettingId)
        }
        // Uses the same 1/0/NULL encoding as enabledLocally, taking the entity's enabledRemotelly
        // property and writing it to the enabledRemotely column.
        val _tmpEnabledRemotelly: Int? = entity.enabledRemotelly?.let { if (it) 1 else 0 }
        if (_tmpEnabledRemotelly == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpEnabledRemotelly.toLong())
        }
      }
    }
    this.__updateAdapterOfEmployeeSetting = object : EntityDeleteOrUpdateAdapter<EmployeeSetting>() {
      // Slots 1 to 8 in the SET list are bound exactly as in the insert, and slot 9 is the WHERE
      // key. An entity whose key matches no row changes nothing and raises no error.
      protected override fun createQuery(): String = "UPDATE OR ABORT `EmployeeSetting` SET `key` = ?,`userId` = ?,`title` = ?,`description` = ?,`settingId` = ?,`enabledLocally` = ?,`remoteSettingId` = ?,`enabledRemotely` = ? WHERE `key` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: EmployeeSetting) {
        statement.bindText(1, entity.key)
        statement.bindText(2, entity.userId)
        statement.bindText(3, entity.title)
        statement.bindText(4, entity.description)
        statement.bindText(5, entity.settingId)
        val _tmpEnabledLocally: Int? = entity.enabledLocally?.let { if (it) 1 else 0 }
        if (_tmpEnabledLocally == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpEnabledLocally.toLong())
        }
        val _tmpRemoteSettingId: String? = entity.remoteSettingId
        if (_tmpRemoteSettingId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpRemoteSettingId)
        }
        val _tmpEnabledRemotelly: Int? = entity.enabledRemotelly?.let { if (it) 1 else 0 }
        if (_tmpEnabledRemotelly == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpEnabledRemotelly.toLong())
        }
        // The ninth placeholder repeats the key for the WHERE clause, so key is both written and
        // used to find the row; the SET writes back the same key value it matched on.
        statement.bindText(9, entity.key)
      }
    }
  }

  /**
   * Writes all given settings inside one write transaction, so an exception from any row rolls
   * back the whole batch. An empty vararg inserts nothing.
   */
  public override fun insert(vararg session: EmployeeSetting): Unit = performBlocking(__db, false,
      true) { _connection ->
    __insertAdapterOfEmployeeSetting.insert(_connection, session)
  }

  /**
   * Runs every update in one write transaction. handleMultiple counts the changed rows, but that
   * count is dropped because this method returns Unit.
   */
  public override fun update(vararg item: EmployeeSetting): Unit = performBlocking(__db, false, true)
      { _connection ->
    __updateAdapterOfEmployeeSetting.handleMultiple(_connection, item)
  }

  /**
   * Reads every setting whose userId equals the argument in a read-only, non-transactional
   * blocking call. Returns an empty list when no row matches.
   */
  public override fun getAllForUser(userId: String): List<EmployeeSetting> {
    val _sql: String = "SELECT * FROM employeesetting WHERE userId= ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The single placeholder is position 1, because SQLite bind indices start at 1, not 0.
        _stmt.bindText(_argIndex, userId)
        // Column positions are looked up by name once, before the row loop, so the mapping does
        // not depend on the column order that SELECT * returns. A missing column throws before any
        // row is read.
        val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfSettingId: Int = getColumnIndexOrThrow(_stmt, "settingId")
        val _columnIndexOfEnabledLocally: Int = getColumnIndexOrThrow(_stmt, "enabledLocally")
        val _columnIndexOfRemoteSettingId: Int = getColumnIndexOrThrow(_stmt, "remoteSettingId")
        val _columnIndexOfEnabledRemotely: Int = getColumnIndexOrThrow(_stmt, "enabledRemotely")
        val _result: MutableList<EmployeeSetting> = mutableListOf()
        // step() returns true while rows remain, and each pass adds one EmployeeSetting. After the
        // last row step() returns false and the loop ends.
        while (_stmt.step()) {
          val _item: EmployeeSetting
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfKey)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpSettingId: String
          _tmpSettingId = _stmt.getText(_columnIndexOfSettingId)
          val _tmpEnabledLocally: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfEnabledLocally)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfEnabledLocally).toInt()
          }
          // The stored integer is narrowed to Int, and any non-zero value counts as true: 1 gives
          // true, 0 gives false, a stored 2 would also give true, and NULL stays null.
          _tmpEnabledLocally = _tmp?.let { it != 0 }
          val _tmpRemoteSettingId: String?
          if (_stmt.isNull(_columnIndexOfRemoteSettingId)) {
            _tmpRemoteSettingId = null
          } else {
            _tmpRemoteSettingId = _stmt.getText(_columnIndexOfRemoteSettingId)
          }
          val _tmpEnabledRemotelly: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfEnabledRemotely)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfEnabledRemotely).toInt()
          }
          _tmpEnabledRemotelly = _tmp_1?.let { it != 0 }
          // Arguments are passed by position, so they must stay in the order of EmployeeSetting's
          // constructor parameters.
          _item = EmployeeSetting(_tmpKey,_tmpUserId,_tmpTitle,_tmpDescription,_tmpSettingId,_tmpEnabledLocally,_tmpRemoteSettingId,_tmpEnabledRemotelly)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the prepared statement even when a column lookup or a
        // getText call throws.
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same query and row mapping as getAllForUser, but wraps them in createFlow. The list
   * is read again each time the employeesetting table is reported as changed, and collectors
   * receive the new list.
   */
  public override fun getAllFlow(userId: String): Flow<List<EmployeeSetting>> {
    val _sql: String = "SELECT * FROM employeesetting WHERE userId= ?"
    // The false argument runs each re-read outside a transaction. The table array names the tables
    // whose changes invalidate the flow.
    return createFlow(__db, false, arrayOf("employeesetting"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfSettingId: Int = getColumnIndexOrThrow(_stmt, "settingId")
        val _columnIndexOfEnabledLocally: Int = getColumnIndexOrThrow(_stmt, "enabledLocally")
        val _columnIndexOfRemoteSettingId: Int = getColumnIndexOrThrow(_stmt, "remoteSettingId")
        val _columnIndexOfEnabledRemotely: Int = getColumnIndexOrThrow(_stmt, "enabledRemotely")
        val _result: MutableList<EmployeeSetting> = mutableListOf()
        while (_stmt.step()) {
          val _item: EmployeeSetting
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfKey)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpSettingId: String
          _tmpSettingId = _stmt.getText(_columnIndexOfSettingId)
          val _tmpEnabledLocally: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfEnabledLocally)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfEnabledLocally).toInt()
          }
          _tmpEnabledLocally = _tmp?.let { it != 0 }
          val _tmpRemoteSettingId: String?
          if (_stmt.isNull(_columnIndexOfRemoteSettingId)) {
            _tmpRemoteSettingId = null
          } else {
            _tmpRemoteSettingId = _stmt.getText(_columnIndexOfRemoteSettingId)
          }
          val _tmpEnabledRemotelly: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfEnabledRemotely)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfEnabledRemotely).toInt()
          }
          _tmpEnabledRemotelly = _tmp_1?.let { it != 0 }
          _item = EmployeeSetting(_tmpKey,_tmpUserId,_tmpTitle,_tmpDescription,_tmpSettingId,_tmpEnabledLocally,_tmpRemoteSettingId,_tmpEnabledRemotelly)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Looks up a setting by settingId alone, across all users. Returns null when no row matches.
   * When several rows match, it returns only the first, since step() is called once.
   */
  public override fun getSettingById(settingId: String): EmployeeSetting? {
    val _sql: String = "SELECT * from employeesetting WHERE settingId= ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, settingId)
        val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfSettingId: Int = getColumnIndexOrThrow(_stmt, "settingId")
        val _columnIndexOfEnabledLocally: Int = getColumnIndexOrThrow(_stmt, "enabledLocally")
        val _columnIndexOfRemoteSettingId: Int = getColumnIndexOrThrow(_stmt, "remoteSettingId")
        val _columnIndexOfEnabledRemotely: Int = getColumnIndexOrThrow(_stmt, "enabledRemotely")
        val _result: EmployeeSetting?
        if (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfKey)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpSettingId: String
          _tmpSettingId = _stmt.getText(_columnIndexOfSettingId)
          val _tmpEnabledLocally: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfEnabledLocally)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfEnabledLocally).toInt()
          }
          _tmpEnabledLocally = _tmp?.let { it != 0 }
          val _tmpRemoteSettingId: String?
          if (_stmt.isNull(_columnIndexOfRemoteSettingId)) {
            _tmpRemoteSettingId = null
          } else {
            _tmpRemoteSettingId = _stmt.getText(_columnIndexOfRemoteSettingId)
          }
          val _tmpEnabledRemotelly: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfEnabledRemotely)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfEnabledRemotely).toInt()
          }
          _tmpEnabledRemotelly = _tmp_1?.let { it != 0 }
          _result = EmployeeSetting(_tmpKey,_tmpUserId,_tmpTitle,_tmpDescription,_tmpSettingId,_tmpEnabledLocally,_tmpRemoteSettingId,_tmpEnabledRemotelly)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits every stored setting for every user and queries again whenever the employeesetting table
   * changes; no arguments are bound.
   */
  public override fun getSettingsFlow(): Flow<List<EmployeeSetting>> {
    val _sql: String = "SELECT * from employeesetting"
    return createFlow(__db, false, arrayOf("employeesetting"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfSettingId: Int = getColumnIndexOrThrow(_stmt, "settingId")
        val _columnIndexOfEnabledLocally: Int = getColumnIndexOrThrow(_stmt, "enabledLocally")
        val _columnIndexOfRemoteSettingId: Int = getColumnIndexOrThrow(_stmt, "remoteSettingId")
        val _columnIndexOfEnabledRemotely: Int = getColumnIndexOrThrow(_stmt, "enabledRemotely")
        val _result: MutableList<EmployeeSetting> = mutableListOf()
        while (_stmt.step()) {
          val _item: EmployeeSetting
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfKey)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpSettingId: String
          _tmpSettingId = _stmt.getText(_columnIndexOfSettingId)
          val _tmpEnabledLocally: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfEnabledLocally)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfEnabledLocally).toInt()
          }
          _tmpEnabledLocally = _tmp?.let { it != 0 }
          val _tmpRemoteSettingId: String?
          if (_stmt.isNull(_columnIndexOfRemoteSettingId)) {
            _tmpRemoteSettingId = null
          } else {
            _tmpRemoteSettingId = _stmt.getText(_columnIndexOfRemoteSettingId)
          }
          val _tmpEnabledRemotelly: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfEnabledRemotely)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfEnabledRemotely).toInt()
          }
          _tmpEnabledRemotelly = _tmp_1?.let { it != 0 }
          _item = EmployeeSetting(_tmpKey,_tmpUserId,_tmpTitle,_tmpDescription,_tmpSettingId,_tmpEnabledLocally,_tmpRemoteSettingId,_tmpEnabledRemotelly)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Watches one setting for one user. Unlike getSettingById, the result type is non-null, so an
   * empty result never emits null.
   */
  public override fun getSettingWithIdFlow(userId: String, settingId: String):
      Flow<EmployeeSetting> {
    val _sql: String = "SELECT * from employeesetting WHERE  userId= ? AND settingId = ?"
    return createFlow(__db, false, arrayOf("employeesetting"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Both conditions must hold, and arguments are bound by position: userId to slot 1,
        // settingId to slot 2.
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindText(_argIndex, settingId)
        val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfSettingId: Int = getColumnIndexOrThrow(_stmt, "settingId")
        val _columnIndexOfEnabledLocally: Int = getColumnIndexOrThrow(_stmt, "enabledLocally")
        val _columnIndexOfRemoteSettingId: Int = getColumnIndexOrThrow(_stmt, "remoteSettingId")
        val _columnIndexOfEnabledRemotely: Int = getColumnIndexOrThrow(_stmt, "enabledRemotely")
        val _result: EmployeeSetting
        // Only the first matching row is mapped; any further rows are ignored.
        if (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfKey)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpSettingId: String
          _tmpSettingId = _stmt.getText(_columnIndexOfSettingId)
          val _tmpEnabledLocally: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfEnabledLocally)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfEnabledLocally).toInt()
          }
          _tmpEnabledLocally = _tmp?.let { it != 0 }
          val _tmpRemoteSettingId: String?
          if (_stmt.isNull(_columnIndexOfRemoteSettingId)) {
            _tmpRemoteSettingId = null
          } else {
            _tmpRemoteSettingId = _stmt.getText(_columnIndexOfRemoteSettingId)
          }
          val _tmpEnabledRemotelly: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfEnabledRemotely)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfEnabledRemotely).toInt()
          }
          _tmpEnabledRemotelly = _tmp_1?.let { it != 0 }
          _result = EmployeeSetting(_tmpKey,_tmpUserId,_tmpTitle,_tmpDescription,_tmpSettingId,_tmpEnabledLocally,_tmpRemoteSettingId,_tmpEnabledRemotelly)
        } else {
          // When no row matches, error() throws IllegalStateException inside the flow's query
          // block, so the collector receives the exception instead of a value.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.dradarel.`data`.EmployeeSetting>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Deletes every row of the table in a write transaction and returns how many rows were removed;
   * an empty table gives 0.
   */
  public override fun deleteAll(): Int {
    val _sql: String = "DELETE from employeesetting"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A DELETE yields no rows, so one step() call runs it to completion.
        _stmt.step()
        // getTotalChangedRows reports the rows changed by the most recent statement on this
        // connection, which is the DELETE just run.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed, because every column maps directly to text, an integer or
     * NULL.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
