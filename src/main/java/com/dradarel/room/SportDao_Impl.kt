/*
 * Maps Sport objects to rows of the Sport SQLite table and back through the Room runtime, using
 * the database passed to the constructor. Writes go through prebuilt adapter objects. Each adapter
 * holds one SQL statement and binds a Sport's 15 properties to numbered placeholders, and a shared
 * Converters instance turns the list properties into text. Every write runs in a transaction on a
 * writable connection. Reads prepare a SELECT, bind its argument, find column positions by name
 * and rebuild each row into a Sport; the Flow variants re-run their query when the table changes.
 * Caller-built raw queries go through a more lenient row reader that accepts missing columns.
 */
package com.dradarel.room

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery

import com.dradarel.data.network.MetadataField
import com.dradarel.data.network.Sport

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Implements the SportDao contract on one RoomDatabase. Each public method gets its connection for
 * that call only, through performBlocking, performSuspending or createFlow, and closes its
 * statement before returning.
 */
public class SportDao_Impl(
  __db: RoomDatabase,
) : SportDao {
  /**
   * The database every operation runs against. It is assigned first in init, before any adapter is
   * built, and is never reassigned.
   */
  private val __db: RoomDatabase

  /**
   * One Converters instance shared by all write adapters and every read path. It turns the levels,
   * positions and metadataFields lists into text columns and back.
   */
  private val __converters: Converters = Converters()

  /**
   * Writes with INSERT OR ABORT and backs insert(items: List). A row whose sportId is already
   * stored makes the statement throw instead of changing the stored row.
   */
  private val __insertAdapterOfSport: EntityInsertAdapter<Sport>

  /**
   * Same column list and binding as the adapter above, but with INSERT OR REPLACE; it backs the
   * vararg insert.
   */
  private val __insertAdapterOfSport_1: EntityInsertAdapter<Sport>

  /**
   * Deletes by sportId alone; all other properties of the passed Sport are ignored.
   */
  private val __deleteAdapterOfSport: EntityDeleteOrUpdateAdapter<Sport>

  /**
   * Rewrites all 15 columns of the row whose sportId matches the entity; used by both update
   * overloads.
   */
  private val __updateAdapterOfSport: EntityDeleteOrUpdateAdapter<Sport>

  /**
   * Combines a plain INSERT with a plain UPDATE for insertOrUpdate; those two adapters can only be
   * reached through this field.
   */
  private val __upsertAdapterOfSport: EntityUpsertAdapter<Sport>
  /**
   * Builds every adapter once per DAO instance. __db is assigned first, and both local adapters
   * must exist before the upsert adapter is built from them.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfSport = object : EntityInsertAdapter<Sport>() {
      // The column order here fixes the placeholder numbers used in bind: sportId is 1,
      // delete_pending is 11 and deletedAt is 15. Adding a column means extending this list, the
      // VALUES list and every bind in the same order.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `Sport` (`sportId`,`name`,`levels`,`positions`,`metadataFields`,`isCustom`,`createdAt`,`userId`,`updatedAtField`,`deletedAtField`,`delete_pending`,`update_pending`,`id`,`updatedAt`,`deletedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Called once per entity on a reused statement. It fills all 15 placeholders on every call,
      // writing explicit NULLs where needed, so no value from the previous entity carries over.
      protected override fun bind(statement: SQLiteStatement, entity: Sport) {
        // sportId is non-nullable and is bound as text without a null branch.
        statement.bindText(1, entity.sportId)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        // The converter's result is nullable: a null result is stored as SQL NULL, otherwise its
        // text goes into levels.
        val _tmp: String? = __converters.stringListToJson(entity.levels)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp)
        }
        // positions uses the same string-list converter as levels and is bound to slot 4.
        val _tmp_1: String? = __converters.stringListToJson(entity.positions)
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmp_1)
        }
        // metadataFields has its own converter for MetadataField lists and is bound to slot 5.
        val _tmp_2: String? = __converters.metadataFieldListToJson(entity.metadataFields)
        if (_tmp_2 == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp_2)
        }
        // SQLite has no boolean type, so isCustom is stored as 1 for true and 0 for false. The
        // readers turn any nonzero value back into true.
        val _tmp_3: Int = if (entity.isCustom) 1 else 0
        statement.bindLong(6, _tmp_3.toLong())
        val _tmpCreatedAt: String? = entity.createdAt
        if (_tmpCreatedAt == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpCreatedAt)
        }
        // userId is non-nullable; it is also the value getAllForUser filters on.
        statement.bindText(8, entity.userId)
        val _tmpUpdatedAtField: String? = entity.updatedAtField
        if (_tmpUpdatedAtField == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpUpdatedAtField)
        }
        val _tmpDeletedAtField: String? = entity.deletedAtField
        if (_tmpDeletedAtField == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpDeletedAtField)
        }
        // delete_pending and update_pending use the same 1/0 encoding as isCustom.
        val _tmp_4: Int = if (entity.deletePending) 1 else 0
        statement.bindLong(11, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.updatePending) 1 else 0
        statement.bindLong(12, _tmp_5.toLong())
        // id, updatedAt and deletedAt are written like the other columns. On reading, however,
        // they are assigned to the Sport after construction rather than passed to the constructor.
        val _tmpId: String? = entity.id
        if (_tmpId == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpId)
        }
        val _tmpUpdatedAt: String? = entity.updatedAt
        if (_tmpUpdatedAt == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpUpdatedAt)
        }
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpDeletedAt)
        }
      }
    }
    this.__insertAdapterOfSport_1 = object : EntityInsertAdapter<Sport>() {
      // Under OR REPLACE, a stored row with the same sportId is deleted before the new row is
      // written. For example, with s1 stored under the name "Tennis", inserting s1 named "Padel"
      // leaves a single row named "Padel".
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Sport` (`sportId`,`name`,`levels`,`positions`,`metadataFields`,`isCustom`,`createdAt`,`userId`,`updatedAtField`,`deletedAtField`,`delete_pending`,`update_pending`,`id`,`updatedAt`,`deletedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // The binding is identical to the OR ABORT adapter. A change to the column list has to be
      // made here, there, and in the update and plain insert adapters below.
      protected override fun bind(statement: SQLiteStatement, entity: Sport) {
        statement.bindText(1, entity.sportId)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        val _tmp: String? = __converters.stringListToJson(entity.levels)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp)
        }
        val _tmp_1: String? = __converters.stringListToJson(entity.positions)
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmp_1)
        }
        val _tmp_2: String? = __converters.metadataFieldListToJson(entity.metadataFields)
        if (_tmp_2 == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp_2)
        }
        val _tmp_3: Int = if (entity.isCustom) 1 else 0
        statement.bindLong(6, _tmp_3.toLong())
        val _tmpCreatedAt: String? = entity.createdAt
        if (_tmpCreatedAt == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpCreatedAt)
        }
        statement.bindText(8, entity.userId)
        val _tmpUpdatedAtField: String? = entity.updatedAtField
        if (_tmpUpdatedAtField == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpUpdatedAtField)
        }
        val _tmpDeletedAtField: String? = entity.deletedAtField
        if (_tmpDeletedAtField == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpDeletedAtField)
        }
        val _tmp_4: Int = if (entity.deletePending) 1 else 0
        statement.bindLong(11, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.updatePending) 1 else 0
        statement.bindLong(12, _tmp_5.toLong())
        val _tmpId: String? = entity.id
        if (_tmpId == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpId)
        }
        val _tmpUpdatedAt: String? = entity.updatedAt
        if (_tmpUpdatedAt == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpUpdatedAt)
        }
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpDeletedAt)
        }
      }
    }
    this.__deleteAdapterOfSport = object : EntityDeleteOrUpdateAdapter<Sport>() {
      // A sportId with no stored row deletes nothing and raises no error.
      protected override fun createQuery(): String = "DELETE FROM `Sport` WHERE `sportId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Sport) {
        statement.bindText(1, entity.sportId)
      }
    }
    this.__updateAdapterOfSport = object : EntityDeleteOrUpdateAdapter<Sport>() {
      // Placeholders 1 to 15 set every column and placeholder 16 selects the row. Both sportId
      // slots receive the entity's own sportId, so this path cannot move a row to a new key. OR
      // ABORT makes a constraint violation throw, which undoes the caller's transaction.
      protected override fun createQuery(): String = "UPDATE OR ABORT `Sport` SET `sportId` = ?,`name` = ?,`levels` = ?,`positions` = ?,`metadataFields` = ?,`isCustom` = ?,`createdAt` = ?,`userId` = ?,`updatedAtField` = ?,`deletedAtField` = ?,`delete_pending` = ?,`update_pending` = ?,`id` = ?,`updatedAt` = ?,`deletedAt` = ? WHERE `sportId` = ?"

      // Slots 1 to 15 match the insert binding exactly; only slot 16 is extra.
      protected override fun bind(statement: SQLiteStatement, entity: Sport) {
        statement.bindText(1, entity.sportId)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        val _tmp: String? = __converters.stringListToJson(entity.levels)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp)
        }
        val _tmp_1: String? = __converters.stringListToJson(entity.positions)
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmp_1)
        }
        val _tmp_2: String? = __converters.metadataFieldListToJson(entity.metadataFields)
        if (_tmp_2 == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp_2)
        }
        val _tmp_3: Int = if (entity.isCustom) 1 else 0
        statement.bindLong(6, _tmp_3.toLong())
        val _tmpCreatedAt: String? = entity.createdAt
        if (_tmpCreatedAt == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpCreatedAt)
        }
        statement.bindText(8, entity.userId)
        val _tmpUpdatedAtField: String? = entity.updatedAtField
        if (_tmpUpdatedAtField == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpUpdatedAtField)
        }
        val _tmpDeletedAtField: String? = entity.deletedAtField
        if (_tmpDeletedAtField == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpDeletedAtField)
        }
        val _tmp_4: Int = if (entity.deletePending) 1 else 0
        statement.bindLong(11, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.updatePending) 1 else 0
        statement.bindLong(12, _tmp_5.toLong())
        val _tmpId: String? = entity.id
        if (_tmpId == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpId)
        }
        val _tmpUpdatedAt: String? = entity.updatedAt
        if (_tmpUpdatedAt == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpUpdatedAt)
        }
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpDeletedAt)
        }
        // Example: updating a Sport with sportId "s1" runs SET sportId = 's1', ... WHERE sportId =
        // 's1'. If no such row exists, the statement changes 0 rows and the entity is silently not
        // stored.
        statement.bindText(16, entity.sportId)
      }
    }
    // Plain INSERT, which SQLite treats as ABORT on conflict by default. It is a local because
    // only the upsert adapter uses it, as its first attempt.
    val _insertAdapter: EntityInsertAdapter<Sport> = object : EntityInsertAdapter<Sport>() {
      protected override fun createQuery(): String = "INSERT INTO `Sport` (`sportId`,`name`,`levels`,`positions`,`metadataFields`,`isCustom`,`createdAt`,`userId`,`updatedAtField`,`deletedAtField`,`delete_pending`,`update_pending`,`id`,`updatedAt`,`deletedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Sport) {
        statement.bindText(1, entity.sportId)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        val _tmp: String? = __converters.stringListToJson(entity.levels)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp)
        }
        val _tmp_1: String? = __converters.stringListToJson(entity.positions)
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmp_1)
        }
        val _tmp_2: String? = __converters.metadataFieldListToJson(entity.metadataFields)
        if (_tmp_2 == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp_2)
        }
        val _tmp_3: Int = if (entity.isCustom) 1 else 0
        statement.bindLong(6, _tmp_3.toLong())
        val _tmpCreatedAt: String? = entity.createdAt
        if (_tmpCreatedAt == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpCreatedAt)
        }
        statement.bindText(8, entity.userId)
        val _tmpUpdatedAtField: String? = entity.updatedAtField
        if (_tmpUpdatedAtField == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpUpdatedAtField)
        }
        val _tmpDeletedAtField: String? = entity.deletedAtField
        if (_tmpDeletedAtField == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpDeletedAtField)
        }
        val _tmp_4: Int = if (entity.deletePending) 1 else 0
        statement.bindLong(11, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.updatePending) 1 else 0
        statement.bindLong(12, _tmp_5.toLong())
        val _tmpId: String? = entity.id
        if (_tmpId == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpId)
        }
        val _tmpUpdatedAt: String? = entity.updatedAt
        if (_tmpUpdatedAt == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpUpdatedAt)
        }
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpDeletedAt)
        }
      }
    }
    // Plain UPDATE that the upsert adapter falls back to when its insert meets an existing key.
    // Like the update adapter, it matches the row on sportId through placeholder 16.
    val _updateAdapter: EntityDeleteOrUpdateAdapter<Sport> = object : EntityDeleteOrUpdateAdapter<Sport>() {
      protected override fun createQuery(): String = "UPDATE `Sport` SET `sportId` = ?,`name` = ?,`levels` = ?,`positions` = ?,`metadataFields` = ?,`isCustom` = ?,`createdAt` = ?,`userId` = ?,`updatedAtField` = ?,`deletedAtField` = ?,`delete_pending` = ?,`update_pending` = ?,`id` = ?,`updatedAt` = ?,`deletedAt` = ? WHERE `sportId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Sport) {
        statement.bindText(1, entity.sportId)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        val _tmp: String? = __converters.stringListToJson(entity.levels)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp)
        }
        val _tmp_1: String? = __converters.stringListToJson(entity.positions)
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmp_1)
        }
        val _tmp_2: String? = __converters.metadataFieldListToJson(entity.metadataFields)
        if (_tmp_2 == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp_2)
        }
        val _tmp_3: Int = if (entity.isCustom) 1 else 0
        statement.bindLong(6, _tmp_3.toLong())
        val _tmpCreatedAt: String? = entity.createdAt
        if (_tmpCreatedAt == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpCreatedAt)
        }
        statement.bindText(8, entity.userId)
        val _tmpUpdatedAtField: String? = entity.updatedAtField
        if (_tmpUpdatedAtField == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpUpdatedAtField)
        }
        val _tmpDeletedAtField: String? = entity.deletedAtField
        if (_tmpDeletedAtField == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpDeletedAtField)
        }
        val _tmp_4: Int = if (entity.deletePending) 1 else 0
        statement.bindLong(11, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.updatePending) 1 else 0
        statement.bindLong(12, _tmp_5.toLong())
        val _tmpId: String? = entity.id
        if (_tmpId == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpId)
        }
        val _tmpUpdatedAt: String? = entity.updatedAt
        if (_tmpUpdatedAt == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpUpdatedAt)
        }
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpDeletedAt)
        }
        statement.bindText(16, entity.sportId)
      }
    }
    // For each entity, the upsert adapter tries the insert and switches to the update when the
    // insert fails on a uniqueness conflict. An existing sportId is therefore overwritten and a
    // new one is inserted.
    this.__upsertAdapterOfSport = EntityUpsertAdapter<Sport>(_insertAdapter, _updateAdapter)
  }

  /**
   * Blocks the calling thread and runs in a write transaction. If any item's sportId already
   * exists, the OR ABORT insert throws and the transaction rolls back, so either all items are
   * stored or none are.
   */
  public override fun insert(items: List<Sport>) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfSport.insert(_connection, items)
    }
  }

  /**
   * Uses the OR REPLACE adapter, so unlike the list overload it overwrites rows with the same
   * sportId instead of failing. For example, insert(a, b), where a's sportId is already stored,
   * replaces that row and adds b.
   */
  public override fun insert(vararg sport: Sport) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfSport_1.insert(_connection, sport)
    }
  }

  /**
   * Deletes each item by sportId within one transaction; items with no matching row are skipped
   * without error, and the deleted count is not returned.
   */
  public override fun delete(items: List<Sport>) {
    performBlocking(__db, false, true) { _connection ->
      __deleteAdapterOfSport.handleMultiple(_connection, items)
    }
  }

  /**
   * Updates each item by sportId in one transaction. Items with no stored row change nothing, and
   * a constraint violation throws and rolls back the whole list.
   */
  public override fun update(items: List<Sport>) {
    performBlocking(__db, false, true) { _connection ->
      __updateAdapterOfSport.handleMultiple(_connection, items)
    }
  }

  /**
   * Vararg form that shares the same OR ABORT update adapter and transaction behaviour as the list
   * overload.
   */
  public override fun update(vararg item: Sport) {
    performBlocking(__db, false, true) { _connection ->
      __updateAdapterOfSport.handleMultiple(_connection, item)
    }
  }

  /**
   * The only suspending write: it suspends instead of blocking, runs in a write transaction and
   * upserts every item, inserting new sportIds and updating existing ones.
   */
  public override suspend fun insertOrUpdate(items: List<Sport>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfSport.upsert(_connection, items)
  }

  /**
   * Reads once, blocking the caller, and returns every matching row in a fresh list, which is
   * empty when nothing matches.
   */
  public override fun getAllForUser(userId: String): List<Sport> {
    // Matches the user's own rows plus every row with isCustom 0, whoever owns it. For userId
    // "u1", rows (u1, custom) and (u2, not custom) are returned but (u2, custom) is not. SQLite
    // table names are case-insensitive, so sport names the Sport table.
    val _sql: String = "SELECT * FROM sport WHERE userId= ? OR isCustom = 0"
    // Uses a read-only connection and no transaction, since the query only reads.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the prepared statement even when a column lookup or a converter
      // throws.
      try {
        var _argIndex: Int = 1
        // Placeholder numbering starts at 1; the single ? receives userId.
        _stmt.bindText(_argIndex, userId)
        // Columns are found by name, not position, so the table's column order does not matter.
        // Each lookup throws if its column is missing from the result, and all are resolved once,
        // before the first step.
        val _columnIndexOfSportId: Int = getColumnIndexOrThrow(_stmt, "sportId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfLevels: Int = getColumnIndexOrThrow(_stmt, "levels")
        val _columnIndexOfPositions: Int = getColumnIndexOrThrow(_stmt, "positions")
        val _columnIndexOfMetadataFields: Int = getColumnIndexOrThrow(_stmt, "metadataFields")
        val _columnIndexOfIsCustom: Int = getColumnIndexOrThrow(_stmt, "isCustom")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfUpdatedAtField: Int = getColumnIndexOrThrow(_stmt, "updatedAtField")
        val _columnIndexOfDeletedAtField: Int = getColumnIndexOrThrow(_stmt, "deletedAtField")
        val _columnIndexOfDeletePending: Int = getColumnIndexOrThrow(_stmt, "delete_pending")
        val _columnIndexOfUpdatePending: Int = getColumnIndexOrThrow(_stmt, "update_pending")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _result: MutableList<Sport> = mutableListOf()
        // Each step moves to the next row and returns false after the last one.
        while (_stmt.step()) {
          val _item: Sport
          val _tmpSportId: String
          // sportId and userId are read with getText and no null check because Sport takes them as
          // non-null.
          _tmpSportId = _stmt.getText(_columnIndexOfSportId)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpLevels: List<String>
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfLevels)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfLevels)
          }
          // A NULL column is still passed to the converter. If the converter returns null, error
          // throws IllegalStateException and the whole read fails rather than skipping the row.
          val _tmp_1: List<String>? = __converters.jsonToStringList(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
          } else {
            _tmpLevels = _tmp_1
          }
          val _tmpPositions: List<String>
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfPositions)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfPositions)
          }
          val _tmp_3: List<String>? = __converters.jsonToStringList(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
          } else {
            _tmpPositions = _tmp_3
          }
          val _tmpMetadataFields: List<MetadataField>
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfMetadataFields)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfMetadataFields)
          }
          val _tmp_5: List<MetadataField>? = __converters.jsontoMetadataFieldList(_tmp_4)
          if (_tmp_5 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<com.dradarel.`data`.network.MetadataField>', but it was NULL.")
          } else {
            _tmpMetadataFields = _tmp_5
          }
          val _tmpIsCustom: Boolean
          val _tmp_6: Int
          // The stored integer becomes true for any nonzero value, such as 1 or 2, and false for
          // 0.
          _tmp_6 = _stmt.getLong(_columnIndexOfIsCustom).toInt()
          _tmpIsCustom = _tmp_6 != 0
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpUpdatedAtField: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAtField)) {
            _tmpUpdatedAtField = null
          } else {
            _tmpUpdatedAtField = _stmt.getText(_columnIndexOfUpdatedAtField)
          }
          val _tmpDeletedAtField: String?
          if (_stmt.isNull(_columnIndexOfDeletedAtField)) {
            _tmpDeletedAtField = null
          } else {
            _tmpDeletedAtField = _stmt.getText(_columnIndexOfDeletedAtField)
          }
          val _tmpDeletePending: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfDeletePending).toInt()
          _tmpDeletePending = _tmp_7 != 0
          val _tmpUpdatePending: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfUpdatePending).toInt()
          _tmpUpdatePending = _tmp_8 != 0
          // The constructor receives twelve values. id, updatedAt and deletedAt are not among them
          // and are set on the object afterwards.
          _item =
              Sport(_tmpSportId,_tmpName,_tmpLevels,_tmpPositions,_tmpMetadataFields,_tmpIsCustom,_tmpCreatedAt,_tmpUserId,_tmpUpdatedAtField,_tmpDeletedAtField,_tmpDeletePending,_tmpUpdatePending)
          // id is set to null explicitly, so a NULL column overrides any default that Sport
          // gives id at construction.
          if (_stmt.isNull(_columnIndexOfId)) {
            _item.id = null
          } else {
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexOfId)
            _item.id = _tmpId
          }
          // updatedAt and deletedAt follow the same rule as id: a NULL column explicitly sets the
          // property to null.
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _item.updatedAt = null
          } else {
            val _tmpUpdatedAt: String
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
            _item.updatedAt = _tmpUpdatedAt
          }
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _item.deletedAt = null
          } else {
            val _tmpDeletedAt_1: String
            _tmpDeletedAt_1 = _stmt.getText(_columnIndexOfDeletedAt)
            _item.deletedAt = _tmpDeletedAt_1
          }
          _result.add(_item)
        }
        // The block's last expression is the list that performBlocking returns.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns a Flow whose query runs when collected and again after each change to the sport table,
   * emitting the full list each time.
   */
  public override fun getAllFlow(userId: String): Flow<List<Sport>> {
    val _sql: String = "SELECT * FROM sport WHERE userId= ? OR isCustom = 0"
    // false means no transaction around the read. The array lists the tables whose changes trigger
    // a re-query, so a write to any Sport row re-runs this query even when that row does not match
    // userId.
    return createFlow(__db, false, arrayOf("sport")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Bound afresh on every re-run, because each run prepares a new statement.
        _stmt.bindText(_argIndex, userId)
        val _columnIndexOfSportId: Int = getColumnIndexOrThrow(_stmt, "sportId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfLevels: Int = getColumnIndexOrThrow(_stmt, "levels")
        val _columnIndexOfPositions: Int = getColumnIndexOrThrow(_stmt, "positions")
        val _columnIndexOfMetadataFields: Int = getColumnIndexOrThrow(_stmt, "metadataFields")
        val _columnIndexOfIsCustom: Int = getColumnIndexOrThrow(_stmt, "isCustom")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfUpdatedAtField: Int = getColumnIndexOrThrow(_stmt, "updatedAtField")
        val _columnIndexOfDeletedAtField: Int = getColumnIndexOrThrow(_stmt, "deletedAtField")
        val _columnIndexOfDeletePending: Int = getColumnIndexOrThrow(_stmt, "delete_pending")
        val _columnIndexOfUpdatePending: Int = getColumnIndexOrThrow(_stmt, "update_pending")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        // A new list is built for each emission, so lists already emitted are not changed by later
        // runs.
        val _result: MutableList<Sport> = mutableListOf()
        while (_stmt.step()) {
          val _item: Sport
          val _tmpSportId: String
          _tmpSportId = _stmt.getText(_columnIndexOfSportId)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpLevels: List<String>
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfLevels)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfLevels)
          }
          val _tmp_1: List<String>? = __converters.jsonToStringList(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
          } else {
            _tmpLevels = _tmp_1
          }
          val _tmpPositions: List<String>
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfPositions)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfPositions)
          }
          val _tmp_3: List<String>? = __converters.jsonToStringList(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
          } else {
            _tmpPositions = _tmp_3
          }
          val _tmpMetadataFields: List<MetadataField>
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfMetadataFields)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfMetadataFields)
          }
          val _tmp_5: List<MetadataField>? = __converters.jsontoMetadataFieldList(_tmp_4)
          if (_tmp_5 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<com.dradarel.`data`.network.MetadataField>', but it was NULL.")
          } else {
            _tmpMetadataFields = _tmp_5
          }
          val _tmpIsCustom: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfIsCustom).toInt()
          _tmpIsCustom = _tmp_6 != 0
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpUpdatedAtField: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAtField)) {
            _tmpUpdatedAtField = null
          } else {
            _tmpUpdatedAtField = _stmt.getText(_columnIndexOfUpdatedAtField)
          }
          val _tmpDeletedAtField: String?
          if (_stmt.isNull(_columnIndexOfDeletedAtField)) {
            _tmpDeletedAtField = null
          } else {
            _tmpDeletedAtField = _stmt.getText(_columnIndexOfDeletedAtField)
          }
          val _tmpDeletePending: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfDeletePending).toInt()
          _tmpDeletePending = _tmp_7 != 0
          val _tmpUpdatePending: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfUpdatePending).toInt()
          _tmpUpdatePending = _tmp_8 != 0
          _item =
              Sport(_tmpSportId,_tmpName,_tmpLevels,_tmpPositions,_tmpMetadataFields,_tmpIsCustom,_tmpCreatedAt,_tmpUserId,_tmpUpdatedAtField,_tmpDeletedAtField,_tmpDeletePending,_tmpUpdatePending)
          if (_stmt.isNull(_columnIndexOfId)) {
            _item.id = null
          } else {
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexOfId)
            _item.id = _tmpId
          }
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _item.updatedAt = null
          } else {
            val _tmpUpdatedAt: String
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
            _item.updatedAt = _tmpUpdatedAt
          }
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _item.deletedAt = null
          } else {
            val _tmpDeletedAt_1: String
            _tmpDeletedAt_1 = _stmt.getText(_columnIndexOfDeletedAt)
            _item.deletedAt = _tmpDeletedAt_1
          }
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one Sport by sportId, blocking the caller; returns null when no row matches.
   */
  public override fun getSportsById(sportId: String): Sport? {
    val _sql: String = "SELECT * from sport WHERE sportId= ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sportId)
        val _columnIndexOfSportId: Int = getColumnIndexOrThrow(_stmt, "sportId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfLevels: Int = getColumnIndexOrThrow(_stmt, "levels")
        val _columnIndexOfPositions: Int = getColumnIndexOrThrow(_stmt, "positions")
        val _columnIndexOfMetadataFields: Int = getColumnIndexOrThrow(_stmt, "metadataFields")
        val _columnIndexOfIsCustom: Int = getColumnIndexOrThrow(_stmt, "isCustom")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfUpdatedAtField: Int = getColumnIndexOrThrow(_stmt, "updatedAtField")
        val _columnIndexOfDeletedAtField: Int = getColumnIndexOrThrow(_stmt, "deletedAtField")
        val _columnIndexOfDeletePending: Int = getColumnIndexOrThrow(_stmt, "delete_pending")
        val _columnIndexOfUpdatePending: Int = getColumnIndexOrThrow(_stmt, "update_pending")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _result: Sport?
        if (_stmt.step()) {
          val _tmpSportId: String
          _tmpSportId = _stmt.getText(_columnIndexOfSportId)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpLevels: List<String>
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfLevels)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfLevels)
          }
          val _tmp_1: List<String>? = __converters.jsonToStringList(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
          } else {
            _tmpLevels = _tmp_1
          }
          val _tmpPositions: List<String>
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfPositions)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfPositions)
          }
          val _tmp_3: List<String>? = __converters.jsonToStringList(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
          } else {
            _tmpPositions = _tmp_3
          }
          val _tmpMetadataFields: List<MetadataField>
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfMetadataFields)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfMetadataFields)
          }
          val _tmp_5: List<MetadataField>? = __converters.jsontoMetadataFieldList(_tmp_4)
          if (_tmp_5 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<com.dradarel.`data`.network.MetadataField>', but it was NULL.")
          } else {
            _tmpMetadataFields = _tmp_5
          }
          val _tmpIsCustom: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfIsCustom).toInt()
          _tmpIsCustom = _tmp_6 != 0
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpUpdatedAtField: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAtField)) {
            _tmpUpdatedAtField = null
          } else {
            _tmpUpdatedAtField = _stmt.getText(_columnIndexOfUpdatedAtField)
          }
          val _tmpDeletedAtField: String?
          if (_stmt.isNull(_columnIndexOfDeletedAtField)) {
            _tmpDeletedAtField = null
          } else {
            _tmpDeletedAtField = _stmt.getText(_columnIndexOfDeletedAtField)
          }
          val _tmpDeletePending: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfDeletePending).toInt()
          _tmpDeletePending = _tmp_7 != 0
          val _tmpUpdatePending: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfUpdatePending).toInt()
          _tmpUpdatePending = _tmp_8 != 0
          val _item: Sport =
              Sport(_tmpSportId,_tmpName,_tmpLevels,_tmpPositions,_tmpMetadataFields,_tmpIsCustom,_tmpCreatedAt,_tmpUserId,_tmpUpdatedAtField,_tmpDeletedAtField,_tmpDeletePending,_tmpUpdatePending)
          if (_stmt.isNull(_columnIndexOfId)) {
            _item.id = null
          } else {
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexOfId)
            _item.id = _tmpId
          }
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _item.updatedAt = null
          } else {
            val _tmpUpdatedAt: String
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
            _item.updatedAt = _tmpUpdatedAt
          }
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _item.deletedAt = null
          } else {
            val _tmpDeletedAt: String
            _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
            _item.deletedAt = _tmpDeletedAt
          }
          _result = _item
        } else {
          // With no row the method returns null instead of throwing, unlike getSportWithIdFlow.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Flow of a single Sport that re-emits after each change to the sport table. The element type is
   * non-null, so an absent row cannot be emitted as null.
   */
  public override fun getSportWithIdFlow(sportId: String): Flow<Sport> {
    val _sql: String = "SELECT * from sport WHERE sportId = ?"
    // Invalidation works as in getAllFlow: any write to sport re-runs this lookup.
    return createFlow(__db, false, arrayOf("sport")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sportId)
        val _columnIndexOfSportId: Int = getColumnIndexOrThrow(_stmt, "sportId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfLevels: Int = getColumnIndexOrThrow(_stmt, "levels")
        val _columnIndexOfPositions: Int = getColumnIndexOrThrow(_stmt, "positions")
        val _columnIndexOfMetadataFields: Int = getColumnIndexOrThrow(_stmt, "metadataFields")
        val _columnIndexOfIsCustom: Int = getColumnIndexOrThrow(_stmt, "isCustom")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfUpdatedAtField: Int = getColumnIndexOrThrow(_stmt, "updatedAtField")
        val _columnIndexOfDeletedAtField: Int = getColumnIndexOrThrow(_stmt, "deletedAtField")
        val _columnIndexOfDeletePending: Int = getColumnIndexOrThrow(_stmt, "delete_pending")
        val _columnIndexOfUpdatePending: Int = getColumnIndexOrThrow(_stmt, "update_pending")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _result: Sport
        // step returns false when no row has this sportId, which leads to the error branch below.
        if (_stmt.step()) {
          val _tmpSportId: String
          _tmpSportId = _stmt.getText(_columnIndexOfSportId)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpLevels: List<String>
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfLevels)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfLevels)
          }
          val _tmp_1: List<String>? = __converters.jsonToStringList(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
          } else {
            _tmpLevels = _tmp_1
          }
          val _tmpPositions: List<String>
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfPositions)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfPositions)
          }
          val _tmp_3: List<String>? = __converters.jsonToStringList(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
          } else {
            _tmpPositions = _tmp_3
          }
          val _tmpMetadataFields: List<MetadataField>
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfMetadataFields)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfMetadataFields)
          }
          val _tmp_5: List<MetadataField>? = __converters.jsontoMetadataFieldList(_tmp_4)
          if (_tmp_5 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<com.dradarel.`data`.network.MetadataField>', but it was NULL.")
          } else {
            _tmpMetadataFields = _tmp_5
          }
          val _tmpIsCustom: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfIsCustom).toInt()
          _tmpIsCustom = _tmp_6 != 0
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpUpdatedAtField: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAtField)) {
            _tmpUpdatedAtField = null
          } else {
            _tmpUpdatedAtField = _stmt.getText(_columnIndexOfUpdatedAtField)
          }
          val _tmpDeletedAtField: String?
          if (_stmt.isNull(_columnIndexOfDeletedAtField)) {
            _tmpDeletedAtField = null
          } else {
            _tmpDeletedAtField = _stmt.getText(_columnIndexOfDeletedAtField)
          }
          val _tmpDeletePending: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfDeletePending).toInt()
          _tmpDeletePending = _tmp_7 != 0
          val _tmpUpdatePending: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfUpdatePending).toInt()
          _tmpUpdatePending = _tmp_8 != 0
          val _item: Sport =
              Sport(_tmpSportId,_tmpName,_tmpLevels,_tmpPositions,_tmpMetadataFields,_tmpIsCustom,_tmpCreatedAt,_tmpUserId,_tmpUpdatedAtField,_tmpDeletedAtField,_tmpDeletePending,_tmpUpdatePending)
          if (_stmt.isNull(_columnIndexOfId)) {
            _item.id = null
          } else {
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexOfId)
            _item.id = _tmpId
          }
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _item.updatedAt = null
          } else {
            val _tmpUpdatedAt: String
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
            _item.updatedAt = _tmpUpdatedAt
          }
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _item.deletedAt = null
          } else {
            val _tmpDeletedAt: String
            _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
            _item.deletedAt = _tmpDeletedAt
          }
          _result = _item
        } else {
          // An empty result throws IllegalStateException inside the flow. A collector sees the
          // flow fail when the sportId does not exist or when its row is deleted later.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.dradarel.`data`.network.Sport>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every Sport row in one write transaction, blocking the caller, and returns how many
   * rows were removed.
   */
  public override fun deleteAll(): Int {
    val _sql: String = "DELETE from Sport"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A DELETE yields no result rows, so a single step runs it to completion.
        _stmt.step()
        // Reads the count of rows changed by the statement just run on this connection. For
        // example, with 3 Sport rows stored the method returns 3, and on an empty table it returns
        // 0.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs a caller-built raw query and converts each result row with the lenient row reader, so the
   * query may select any subset of Sport columns. The SQL and its arguments come entirely from the
   * caller, and this method adds no filter of its own. The result is a one-off list; no table is
   * watched.
   */
  public override fun getPendingDelete(query: SupportSQLiteQuery): List<Sport> {
    // Copies the caller's SQL and bound arguments into a Room raw query before any connection is
    // taken.
    val _internalQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    // Runs on a read-only connection without a transaction.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_internalQuery.sql)
      try {
        // Applies the caller's arguments to the prepared statement; without this step the
        // placeholders would stay unbound.
        _internalQuery.getBindingFunction().invoke(_stmt)
        val _result: MutableList<Sport> = mutableListOf()
        while (_stmt.step()) {
          val _item: Sport
          // Column positions are looked up again for every row, because the reader receives only
          // the statement.
          _item = __entityStatementConverter(_stmt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Works exactly like getPendingDelete: the caller's raw query decides which rows come back, and
   * only the method name differs.
   */
  public override fun getPendingUpdate(query: SupportSQLiteQuery): List<Sport> {
    val _internalQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_internalQuery.sql)
      try {
        _internalQuery.getBindingFunction().invoke(_stmt)
        val _result: MutableList<Sport> = mutableListOf()
        while (_stmt.step()) {
          val _item: Sport
          _item = __entityStatementConverter(_stmt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Builds one Sport from the current row of an arbitrary query, where columns are optional. A
   * missing column that maps to a non-null String or list throws, a missing boolean becomes false
   * and a missing nullable text column becomes null. For example, a query selecting only sportId,
   * levels, positions, metadataFields and userId gives isCustom false and name null.
   */
  private fun __entityStatementConverter(_stmt: SQLiteStatement): Sport {
    // getColumnIndex returns -1 for a column absent from the result, instead of throwing like the
    // lookups in the typed readers.
    val _columnIndexOfSportId: Int = getColumnIndex(_stmt, "sportId")
    val _columnIndexOfName: Int = getColumnIndex(_stmt, "name")
    val _columnIndexOfLevels: Int = getColumnIndex(_stmt, "levels")
    val _columnIndexOfPositions: Int = getColumnIndex(_stmt, "positions")
    val _columnIndexOfMetadataFields: Int = getColumnIndex(_stmt, "metadataFields")
    val _columnIndexOfIsCustom: Int = getColumnIndex(_stmt, "isCustom")
    val _columnIndexOfCreatedAt: Int = getColumnIndex(_stmt, "createdAt")
    val _columnIndexOfUserId: Int = getColumnIndex(_stmt, "userId")
    val _columnIndexOfUpdatedAtField: Int = getColumnIndex(_stmt, "updatedAtField")
    val _columnIndexOfDeletedAtField: Int = getColumnIndex(_stmt, "deletedAtField")
    val _columnIndexOfDeletePending: Int = getColumnIndex(_stmt, "delete_pending")
    val _columnIndexOfUpdatePending: Int = getColumnIndex(_stmt, "update_pending")
    val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
    val _columnIndexOfUpdatedAt: Int = getColumnIndex(_stmt, "updatedAt")
    val _columnIndexOfDeletedAt: Int = getColumnIndex(_stmt, "deletedAt")
    val _result: Sport
    val _tmpSportId: String
    // sportId has no fallback, so its absence fails the whole query.
    if (_columnIndexOfSportId == -1) {
      error("Missing value for a NON-NULL column 'sportId', found NULL value instead.")
    } else {
      _tmpSportId = _stmt.getText(_columnIndexOfSportId)
    }
    val _tmpName: String?
    if (_columnIndexOfName == -1 || _stmt.isNull(_columnIndexOfName)) {
      _tmpName = null
    } else {
      _tmpName = _stmt.getText(_columnIndexOfName)
    }
    val _tmpLevels: List<String>
    // A list column must exist. A NULL value in it still goes through the converter and throws
    // only if the converter returns null.
    if (_columnIndexOfLevels == -1) {
      error("Missing value for a NON-NULL column 'levels', found NULL value instead.")
    } else {
      val _tmp: String?
      if (_stmt.isNull(_columnIndexOfLevels)) {
        _tmp = null
      } else {
        _tmp = _stmt.getText(_columnIndexOfLevels)
      }
      val _tmp_1: List<String>? = __converters.jsonToStringList(_tmp)
      if (_tmp_1 == null) {
        error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
      } else {
        _tmpLevels = _tmp_1
      }
    }
    val _tmpPositions: List<String>
    if (_columnIndexOfPositions == -1) {
      error("Missing value for a NON-NULL column 'positions', found NULL value instead.")
    } else {
      val _tmp_2: String?
      if (_stmt.isNull(_columnIndexOfPositions)) {
        _tmp_2 = null
      } else {
        _tmp_2 = _stmt.getText(_columnIndexOfPositions)
      }
      val _tmp_3: List<String>? = __converters.jsonToStringList(_tmp_2)
      if (_tmp_3 == null) {
        error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
      } else {
        _tmpPositions = _tmp_3
      }
    }
    val _tmpMetadataFields: List<MetadataField>
    if (_columnIndexOfMetadataFields == -1) {
      error("Missing value for a NON-NULL column 'metadataFields', found NULL value instead.")
    } else {
      val _tmp_4: String?
      if (_stmt.isNull(_columnIndexOfMetadataFields)) {
        _tmp_4 = null
      } else {
        _tmp_4 = _stmt.getText(_columnIndexOfMetadataFields)
      }
      val _tmp_5: List<MetadataField>? = __converters.jsontoMetadataFieldList(_tmp_4)
      if (_tmp_5 == null) {
        error("Expected NON-NULL 'kotlin.collections.List<com.dradarel.`data`.network.MetadataField>', but it was NULL.")
      } else {
        _tmpMetadataFields = _tmp_5
      }
    }
    val _tmpIsCustom: Boolean
    // A missing flag column reads as false; a present one uses the nonzero-means-true rule.
    if (_columnIndexOfIsCustom == -1) {
      _tmpIsCustom = false
    } else {
      val _tmp_6: Int
      _tmp_6 = _stmt.getLong(_columnIndexOfIsCustom).toInt()
      _tmpIsCustom = _tmp_6 != 0
    }
    val _tmpCreatedAt: String?
    if (_columnIndexOfCreatedAt == -1 || _stmt.isNull(_columnIndexOfCreatedAt)) {
      _tmpCreatedAt = null
    } else {
      _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
    }
    val _tmpUserId: String
    // userId, like sportId, is required and has no fallback.
    if (_columnIndexOfUserId == -1) {
      error("Missing value for a NON-NULL column 'userId', found NULL value instead.")
    } else {
      _tmpUserId = _stmt.getText(_columnIndexOfUserId)
    }
    val _tmpUpdatedAtField: String?
    if (_columnIndexOfUpdatedAtField == -1 || _stmt.isNull(_columnIndexOfUpdatedAtField)) {
      _tmpUpdatedAtField = null
    } else {
      _tmpUpdatedAtField = _stmt.getText(_columnIndexOfUpdatedAtField)
    }
    val _tmpDeletedAtField: String?
    if (_columnIndexOfDeletedAtField == -1 || _stmt.isNull(_columnIndexOfDeletedAtField)) {
      _tmpDeletedAtField = null
    } else {
      _tmpDeletedAtField = _stmt.getText(_columnIndexOfDeletedAtField)
    }
    val _tmpDeletePending: Boolean
    if (_columnIndexOfDeletePending == -1) {
      _tmpDeletePending = false
    } else {
      val _tmp_7: Int
      _tmp_7 = _stmt.getLong(_columnIndexOfDeletePending).toInt()
      _tmpDeletePending = _tmp_7 != 0
    }
    val _tmpUpdatePending: Boolean
    if (_columnIndexOfUpdatePending == -1) {
      _tmpUpdatePending = false
    } else {
      val _tmp_8: Int
      _tmp_8 = _stmt.getLong(_columnIndexOfUpdatePending).toInt()
      _tmpUpdatePending = _tmp_8 != 0
    }
    _result =
        Sport(_tmpSportId,_tmpName,_tmpLevels,_tmpPositions,_tmpMetadataFields,_tmpIsCustom,_tmpCreatedAt,_tmpUserId,_tmpUpdatedAtField,_tmpDeletedAtField,_tmpDeletePending,_tmpUpdatePending)
    // Unlike the typed readers, an absent id column skips assigning id, so the value Sport holds
    // after construction is kept. A present NULL column sets it to null.
    if (_columnIndexOfId != -1) {
      val _tmpId: String?
      if (_stmt.isNull(_columnIndexOfId)) {
        _tmpId = null
      } else {
        _tmpId = _stmt.getText(_columnIndexOfId)
      }
      _result.id = _tmpId
    }
    // updatedAt and deletedAt keep the object's own value when their column is absent, and are
    // overwritten, possibly with null, when it is present.
    if (_columnIndexOfUpdatedAt != -1) {
      val _tmpUpdatedAt: String?
      if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
        _tmpUpdatedAt = null
      } else {
        _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
      }
      _result.updatedAt = _tmpUpdatedAt
    }
    if (_columnIndexOfDeletedAt != -1) {
      val _tmpDeletedAt: String?
      if (_stmt.isNull(_columnIndexOfDeletedAt)) {
        _tmpDeletedAt = null
      } else {
        _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
      }
      _result.deletedAt = _tmpDeletedAt
    }
    return _result
  }

  public companion object {
    /**
     * Reports the converter classes this DAO needs the database to supply. The list is empty
     * because Converters is constructed directly in this class.
     */
    public fun getRequiredConverters(): List<KClass<*>>  = emptyList()
  }
}
