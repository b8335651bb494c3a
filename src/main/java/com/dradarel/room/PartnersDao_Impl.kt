/*
 * Stores and reads partner rows in the PartnerEntity table through Room. Four adapters, built once
 * in the constructor, each own one SQL statement and bind an entity's fields to its placeholders.
 * The write methods hand an entity to the matching adapter inside a blocking write transaction on
 * __db. The reads prepare a SELECT, look up each column's index by name, then copy the text
 * columns into PartnerEntity objects, with deletedAt as the only nullable one. The two Flow
 * methods wrap the same mapping in createFlow, which runs it again whenever the partnerentity
 * table changes; the other reads run once and return.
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

import com.dradarel.data.PartnerEntity

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION", "RemoveExplicitTypeArguments")
public class PartnersDao_Impl(
  __db: RoomDatabase,
) : PartnersDao {
  /**
   * The database every method opens its connection from; no connection is kept between calls.
   */
  private val __db: RoomDatabase

  /**
   * Used by insertAll. A row with the same partnerId is deleted and this one inserted in its place.
   */
  private val __insertAdapterOfPartnerEntity: EntityInsertAdapter<PartnerEntity>

  /**
   * Used by insert. A row with the same partnerId makes the insert throw.
   */
  private val __insertAdapterOfPartnerEntity_1: EntityInsertAdapter<PartnerEntity>

  /**
   * Deletes by partnerId alone, so every other field of the entity passed in is ignored.
   */
  private val __deleteAdapterOfPartnerEntity: EntityDeleteOrUpdateAdapter<PartnerEntity>

  /**
   * Rewrites every column of the row whose partnerId matches. The key and the new value are bound
   * from the same field, so this adapter can never change a row's partnerId.
   */
  private val __updateAdapterOfPartnerEntity: EntityDeleteOrUpdateAdapter<PartnerEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfPartnerEntity = object : EntityInsertAdapter<PartnerEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `PartnerEntity` (`partnerId`,`userId`,`name`,`createdAt`,`updatedAt`,`deletedAt`) VALUES (?,?,?,?,?,?)"

      // Placeholders 1 to 6 follow the column list of the query. deletedAt is the one nullable
      // field, and a null value is stored as SQL NULL rather than as text.
      protected override fun bind(statement: SQLiteStatement, entity: PartnerEntity) {
        statement.bindText(1, entity.partnerId)
        statement.bindText(2, entity.userId)
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.createdAt)
        statement.bindText(5, entity.updatedAt)
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpDeletedAt)
        }
      }
    }
    this.__insertAdapterOfPartnerEntity_1 = object : EntityInsertAdapter<PartnerEntity>() {
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `PartnerEntity` (`partnerId`,`userId`,`name`,`createdAt`,`updatedAt`,`deletedAt`) VALUES (?,?,?,?,?,?)"

      // Binds exactly as the replacing adapter does, so both insert paths store the same columns
      // and differ only in how they treat a duplicate key.
      protected override fun bind(statement: SQLiteStatement, entity: PartnerEntity) {
        statement.bindText(1, entity.partnerId)
        statement.bindText(2, entity.userId)
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.createdAt)
        statement.bindText(5, entity.updatedAt)
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpDeletedAt)
        }
      }
    }
    this.__deleteAdapterOfPartnerEntity = object : EntityDeleteOrUpdateAdapter<PartnerEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `PartnerEntity` WHERE `partnerId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PartnerEntity) {
        statement.bindText(1, entity.partnerId)
      }
    }
    this.__updateAdapterOfPartnerEntity = object : EntityDeleteOrUpdateAdapter<PartnerEntity>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `PartnerEntity` SET `partnerId` = ?,`userId` = ?,`name` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ? WHERE `partnerId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PartnerEntity) {
        statement.bindText(1, entity.partnerId)
        statement.bindText(2, entity.userId)
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.createdAt)
        statement.bindText(5, entity.updatedAt)
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpDeletedAt)
        }
        // The seventh placeholder is the WHERE key.
        statement.bindText(7, entity.partnerId)
      }
    }
  }

  /**
   * The flags ask for a writable connection inside a transaction, so every entity in one call is
   * written in the same transaction.
   */
  public override fun insertAll(vararg partnerEntity: PartnerEntity): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfPartnerEntity.insert(_connection, partnerEntity)
  }

  /**
   * Runs in its own write transaction; a duplicate partnerId aborts it with an exception that
   * reaches the caller.
   */
  public override fun insert(partnerEntity: PartnerEntity): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfPartnerEntity_1.insert(_connection, partnerEntity)
  }

  /**
   * Returns the number of rows removed: 1 when a row had that partnerId, 0 when none did.
   */
  public override fun delete(partnerEntity: PartnerEntity): Int = performBlocking(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __deleteAdapterOfPartnerEntity.handle(_connection, partnerEntity)
    _result
  }

  /**
   * All entities are updated in one transaction, so a constraint abort on any of them also rolls
   * back the ones already updated in that call. An entity whose partnerId matches no row changes
   * nothing and raises no error, and the count of changed rows is discarded because the method
   * returns Unit.
   */
  public override fun update(vararg partnerEntity: PartnerEntity): Unit = performBlocking(__db, false, true) { _connection ->
    __updateAdapterOfPartnerEntity.handleMultiple(_connection, partnerEntity)
  }

  /**
   * The unquoted lower-case partnerentity names the same table as `PartnerEntity`, because SQLite
   * matches table names without regard to case.
   */
  public override fun deleteAll(): Int = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE from partnerentity"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
    // Reads the change count of the DELETE just stepped: an empty table gives 0, and a table
    // holding 3 partners gives 3.
    getTotalChangedRows(_connection)
  }

  /**
   * Read-only and outside a transaction. The result is a new list, empty rather than null when the
   * table has no rows.
   */
  public override fun getAll(): List<PartnerEntity>? = performBlocking(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM partnerentity"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfPartnerId: Int = getColumnIndexOrThrow(_stmt, "partnerId")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
      val _result: MutableList<PartnerEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: PartnerEntity
        val _tmpPartnerId: String
        _tmpPartnerId = _stmt.getText(_columnIndexOfPartnerId)
        val _tmpUserId: String
        _tmpUserId = _stmt.getText(_columnIndexOfUserId)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpCreatedAt: String
        _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
        val _tmpUpdatedAt: String
        _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
        val _tmpDeletedAt: String?
        if (_stmt.isNull(_columnIndexOfDeletedAt)) {
          _tmpDeletedAt = null
        } else {
          _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
        }
        _item = PartnerEntity(_tmpPartnerId,_tmpUserId,_tmpName,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Maps only the first row the query returns, taken from the whole table rather than from one
   * user's rows; a table with no rows emits null.
   */
  public override fun getSettingsFlow(): Flow<PartnerEntity?> {
    val _sql: String = "SELECT * FROM partnerentity"
    // Passing partnerentity as the watched table makes any write to it, such as insert or
    // deleteAll, run the query again and emit the new first row.
    return createFlow(__db, false, arrayOf("partnerentity")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfPartnerId: Int = getColumnIndexOrThrow(_stmt, "partnerId")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _result: PartnerEntity?
        if (_stmt.step()) {
          val _tmpPartnerId: String
          _tmpPartnerId = _stmt.getText(_columnIndexOfPartnerId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          val _tmpDeletedAt: String?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
          }
          _result = PartnerEntity(_tmpPartnerId,_tmpUserId,_tmpName,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt)
        } else {
          _result = null
        }
        _result
      }
    }
  }

  /**
   * Same first-row mapping as getSettingsFlow, limited to rows whose userId equals the argument.
   * When several partners share a userId, only the first one returned is emitted; no match emits
   * null.
   */
  public override fun getSettingsFlowForUser(userId: String): Flow<PartnerEntity?> {
    val _sql: String = "SELECT * FROM partnerentity where userId = ?"
    return createFlow(__db, false, arrayOf("partnerentity")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // Bound inside the block, so every rerun of the query uses the userId captured when the
        // flow was created.
        _stmt.bindText(_argIndex, userId)
        val _columnIndexOfPartnerId: Int = getColumnIndexOrThrow(_stmt, "partnerId")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _result: PartnerEntity?
        if (_stmt.step()) {
          val _tmpPartnerId: String
          _tmpPartnerId = _stmt.getText(_columnIndexOfPartnerId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          val _tmpDeletedAt: String?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
          }
          _result = PartnerEntity(_tmpPartnerId,_tmpUserId,_tmpName,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt)
        } else {
          _result = null
        }
        _result
      }
    }
  }

  /**
   * One-shot counterpart of getSettingsFlowForUser: it runs the same query once on a read
   * connection and returns the first match, or null when the user has no partner row.
   */
  public override fun getSettingsForUser(userId: String): PartnerEntity? = performBlocking(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM partnerentity where userId = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, userId)
      val _columnIndexOfPartnerId: Int = getColumnIndexOrThrow(_stmt, "partnerId")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
      val _result: PartnerEntity?
      if (_stmt.step()) {
        val _tmpPartnerId: String
        _tmpPartnerId = _stmt.getText(_columnIndexOfPartnerId)
        val _tmpUserId: String
        _tmpUserId = _stmt.getText(_columnIndexOfUserId)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpCreatedAt: String
        _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
        val _tmpUpdatedAt: String
        _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
        val _tmpDeletedAt: String?
        if (_stmt.isNull(_columnIndexOfDeletedAt)) {
          _tmpDeletedAt = null
        } else {
          _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
        }
        _result = PartnerEntity(_tmpPartnerId,_tmpUserId,_tmpName,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt)
      } else {
        _result = null
      }
      _result
    }
  }

  public companion object {
    /**
     * Empty because every column is stored and read as plain text or NULL, so no type converter is
     * needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
