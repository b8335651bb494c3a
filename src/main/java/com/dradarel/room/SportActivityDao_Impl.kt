package com.dradarel.room

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery.Companion.copyFrom
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery
import com.dradarel.data.network.SportActivity
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class SportActivityDao_Impl(
  __db: RoomDatabase,
) : SportActivityDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfSportActivity: EntityInsertAdapter<SportActivity>

  private val __insertAdapterOfSportActivity_1: EntityInsertAdapter<SportActivity>

  private val __deleteAdapterOfSportActivity: EntityDeleteOrUpdateAdapter<SportActivity>

  private val __updateAdapterOfSportActivity: EntityDeleteOrUpdateAdapter<SportActivity>

  private val __upsertAdapterOfSportActivity: EntityUpsertAdapter<SportActivity>
  init {
    this.__db = __db
    this.__insertAdapterOfSportActivity = SportActivityInsertAdapter()
    this.__insertAdapterOfSportActivity_1 = SportActivityVarargInsertAdapter()
    this.__deleteAdapterOfSportActivity = SportActivityDeleteAdapter()
    this.__updateAdapterOfSportActivity = SportActivityUpdateAdapter()
    this.__upsertAdapterOfSportActivity = EntityUpsertAdapter<SportActivity>(SportActivityUpsertInsertAdapter(), SportActivityUpsertUpdateAdapter())
  }

  public override fun insert(items: List<SportActivity>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfSportActivity.insert(_connection, items)
  }

  public override fun insert(vararg activity: SportActivity): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfSportActivity_1.insert(_connection, activity)
  }

  public override fun delete(items: List<SportActivity>): Unit = performBlocking(__db, false, true) { _connection ->
    __deleteAdapterOfSportActivity.handleMultiple(_connection, items)
  }

  public override fun update(items: List<SportActivity>): Unit = performBlocking(__db, false, true) { _connection ->
    __updateAdapterOfSportActivity.handleMultiple(_connection, items)
  }

  public override fun update(vararg item: SportActivity): Unit = performBlocking(__db, false, true) { _connection ->
    __updateAdapterOfSportActivity.handleMultiple(_connection, item)
  }

  public override suspend fun insertOrUpdate(items: List<SportActivity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfSportActivity.upsert(_connection, items)
  }

  public override fun getAllForUser(userId: String): List<SportActivity> {
    val _sql: String = "SELECT * FROM sportactivity WHERE userId= ? OR isCustom = 0 OR isCustom IS NULL"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activityId")
        val _columnIndexOfSportId: Int = getColumnIndexOrThrow(_stmt, "sportId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSportName: Int = getColumnIndexOrThrow(_stmt, "sportName")
        val _columnIndexOfIsCustom: Int = getColumnIndexOrThrow(_stmt, "isCustom")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfOwnerId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfUpdatedAtField: Int = getColumnIndexOrThrow(_stmt, "updatedAtField")
        val _columnIndexOfDeletedAtField: Int = getColumnIndexOrThrow(_stmt, "deletedAtField")
        val _columnIndexOfDeletePending: Int = getColumnIndexOrThrow(_stmt, "delete_pending")
        val _columnIndexOfUpdatePending: Int = getColumnIndexOrThrow(_stmt, "update_pending")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _result: MutableList<SportActivity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SportActivity
          val _tmpActivityId: String
          _tmpActivityId = _stmt.getText(_columnIndexOfActivityId)
          val _tmpSportId: String
          _tmpSportId = _stmt.getText(_columnIndexOfSportId)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpSportName: String?
          if (_stmt.isNull(_columnIndexOfSportName)) {
            _tmpSportName = null
          } else {
            _tmpSportName = _stmt.getText(_columnIndexOfSportName)
          }
          val _tmpIsCustom: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfIsCustom)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfIsCustom).toInt()
          }
          _tmpIsCustom = _tmp?.let { it != 0 }
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpOwnerId: String
          _tmpOwnerId = _stmt.getText(_columnIndexOfOwnerId)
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
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfDeletePending).toInt()
          _tmpDeletePending = _tmp_1 != 0
          val _tmpUpdatePending: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfUpdatePending).toInt()
          _tmpUpdatePending = _tmp_2 != 0
          _item = SportActivity(_tmpActivityId,_tmpSportId,_tmpName,_tmpSportName,_tmpIsCustom,_tmpCreatedAt,_tmpOwnerId,_tmpUpdatedAtField,_tmpDeletedAtField,_tmpDeletePending,_tmpUpdatePending)
          _item.id = if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId)
          _item.updatedAt = if (_stmt.isNull(_columnIndexOfUpdatedAt)) null else _stmt.getText(_columnIndexOfUpdatedAt)
          _item.deletedAt = if (_stmt.isNull(_columnIndexOfDeletedAt)) null else _stmt.getText(_columnIndexOfDeletedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAllFlow(userId: String): Flow<List<SportActivity>> {
    val _sql: String = "SELECT * FROM sportactivity WHERE userId= ? OR isCustom = 0 OR isCustom IS NULL"
    return createFlow(__db, false, arrayOf("sportactivity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activityId")
        val _columnIndexOfSportId: Int = getColumnIndexOrThrow(_stmt, "sportId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSportName: Int = getColumnIndexOrThrow(_stmt, "sportName")
        val _columnIndexOfIsCustom: Int = getColumnIndexOrThrow(_stmt, "isCustom")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfOwnerId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfUpdatedAtField: Int = getColumnIndexOrThrow(_stmt, "updatedAtField")
        val _columnIndexOfDeletedAtField: Int = getColumnIndexOrThrow(_stmt, "deletedAtField")
        val _columnIndexOfDeletePending: Int = getColumnIndexOrThrow(_stmt, "delete_pending")
        val _columnIndexOfUpdatePending: Int = getColumnIndexOrThrow(_stmt, "update_pending")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _result: MutableList<SportActivity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SportActivity
          val _tmpActivityId: String
          _tmpActivityId = _stmt.getText(_columnIndexOfActivityId)
          val _tmpSportId: String
          _tmpSportId = _stmt.getText(_columnIndexOfSportId)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpSportName: String?
          if (_stmt.isNull(_columnIndexOfSportName)) {
            _tmpSportName = null
          } else {
            _tmpSportName = _stmt.getText(_columnIndexOfSportName)
          }
          val _tmpIsCustom: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfIsCustom)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfIsCustom).toInt()
          }
          _tmpIsCustom = _tmp?.let { it != 0 }
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpOwnerId: String
          _tmpOwnerId = _stmt.getText(_columnIndexOfOwnerId)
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
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfDeletePending).toInt()
          _tmpDeletePending = _tmp_1 != 0
          val _tmpUpdatePending: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfUpdatePending).toInt()
          _tmpUpdatePending = _tmp_2 != 0
          _item = SportActivity(_tmpActivityId,_tmpSportId,_tmpName,_tmpSportName,_tmpIsCustom,_tmpCreatedAt,_tmpOwnerId,_tmpUpdatedAtField,_tmpDeletedAtField,_tmpDeletePending,_tmpUpdatePending)
          _item.id = if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId)
          _item.updatedAt = if (_stmt.isNull(_columnIndexOfUpdatedAt)) null else _stmt.getText(_columnIndexOfUpdatedAt)
          _item.deletedAt = if (_stmt.isNull(_columnIndexOfDeletedAt)) null else _stmt.getText(_columnIndexOfDeletedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getSportActivitiesById(activityId: String): SportActivity {
    val _sql: String = "SELECT * from sportactivity WHERE activityId= ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, activityId)
        _argIndex = 2
        val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activityId")
        val _columnIndexOfSportId: Int = getColumnIndexOrThrow(_stmt, "sportId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSportName: Int = getColumnIndexOrThrow(_stmt, "sportName")
        val _columnIndexOfIsCustom: Int = getColumnIndexOrThrow(_stmt, "isCustom")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfOwnerId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfUpdatedAtField: Int = getColumnIndexOrThrow(_stmt, "updatedAtField")
        val _columnIndexOfDeletedAtField: Int = getColumnIndexOrThrow(_stmt, "deletedAtField")
        val _columnIndexOfDeletePending: Int = getColumnIndexOrThrow(_stmt, "delete_pending")
        val _columnIndexOfUpdatePending: Int = getColumnIndexOrThrow(_stmt, "update_pending")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _result: SportActivity
        if (_stmt.step()) {
          val _tmpActivityId: String
          _tmpActivityId = _stmt.getText(_columnIndexOfActivityId)
          val _tmpSportId: String
          _tmpSportId = _stmt.getText(_columnIndexOfSportId)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpSportName: String?
          if (_stmt.isNull(_columnIndexOfSportName)) {
            _tmpSportName = null
          } else {
            _tmpSportName = _stmt.getText(_columnIndexOfSportName)
          }
          val _tmpIsCustom: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfIsCustom)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfIsCustom).toInt()
          }
          _tmpIsCustom = _tmp?.let { it != 0 }
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpOwnerId: String
          _tmpOwnerId = _stmt.getText(_columnIndexOfOwnerId)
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
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfDeletePending).toInt()
          _tmpDeletePending = _tmp_1 != 0
          val _tmpUpdatePending: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfUpdatePending).toInt()
          _tmpUpdatePending = _tmp_2 != 0
          _result = SportActivity(_tmpActivityId,_tmpSportId,_tmpName,_tmpSportName,_tmpIsCustom,_tmpCreatedAt,_tmpOwnerId,_tmpUpdatedAtField,_tmpDeletedAtField,_tmpDeletePending,_tmpUpdatePending)
          _result.id = if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId)
          _result.updatedAt = if (_stmt.isNull(_columnIndexOfUpdatedAt)) null else _stmt.getText(_columnIndexOfUpdatedAt)
          _result.deletedAt = if (_stmt.isNull(_columnIndexOfDeletedAt)) null else _stmt.getText(_columnIndexOfDeletedAt)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.dradarel.`data`.network.SportActivity>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getSportActivityFlow(): Flow<SportActivity> {
    val _sql: String = "SELECT * from sportactivity"
    return createFlow(__db, false, arrayOf("sportactivity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activityId")
        val _columnIndexOfSportId: Int = getColumnIndexOrThrow(_stmt, "sportId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSportName: Int = getColumnIndexOrThrow(_stmt, "sportName")
        val _columnIndexOfIsCustom: Int = getColumnIndexOrThrow(_stmt, "isCustom")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfOwnerId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfUpdatedAtField: Int = getColumnIndexOrThrow(_stmt, "updatedAtField")
        val _columnIndexOfDeletedAtField: Int = getColumnIndexOrThrow(_stmt, "deletedAtField")
        val _columnIndexOfDeletePending: Int = getColumnIndexOrThrow(_stmt, "delete_pending")
        val _columnIndexOfUpdatePending: Int = getColumnIndexOrThrow(_stmt, "update_pending")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _result: SportActivity
        if (_stmt.step()) {
          val _tmpActivityId: String
          _tmpActivityId = _stmt.getText(_columnIndexOfActivityId)
          val _tmpSportId: String
          _tmpSportId = _stmt.getText(_columnIndexOfSportId)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpSportName: String?
          if (_stmt.isNull(_columnIndexOfSportName)) {
            _tmpSportName = null
          } else {
            _tmpSportName = _stmt.getText(_columnIndexOfSportName)
          }
          val _tmpIsCustom: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfIsCustom)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfIsCustom).toInt()
          }
          _tmpIsCustom = _tmp?.let { it != 0 }
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpOwnerId: String
          _tmpOwnerId = _stmt.getText(_columnIndexOfOwnerId)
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
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfDeletePending).toInt()
          _tmpDeletePending = _tmp_1 != 0
          val _tmpUpdatePending: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfUpdatePending).toInt()
          _tmpUpdatePending = _tmp_2 != 0
          _result = SportActivity(_tmpActivityId,_tmpSportId,_tmpName,_tmpSportName,_tmpIsCustom,_tmpCreatedAt,_tmpOwnerId,_tmpUpdatedAtField,_tmpDeletedAtField,_tmpDeletePending,_tmpUpdatePending)
          _result.id = if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId)
          _result.updatedAt = if (_stmt.isNull(_columnIndexOfUpdatedAt)) null else _stmt.getText(_columnIndexOfUpdatedAt)
          _result.deletedAt = if (_stmt.isNull(_columnIndexOfDeletedAt)) null else _stmt.getText(_columnIndexOfDeletedAt)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.dradarel.`data`.network.SportActivity>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getSportActivityWithIdFlow(activityId: Int): Flow<List<SportActivity>> {
    val _sql: String = "SELECT * from sportactivity WHERE activityId = ?"
    return createFlow(__db, false, arrayOf("sportactivity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, activityId.toLong())
        _argIndex = 2
        val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activityId")
        val _columnIndexOfSportId: Int = getColumnIndexOrThrow(_stmt, "sportId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSportName: Int = getColumnIndexOrThrow(_stmt, "sportName")
        val _columnIndexOfIsCustom: Int = getColumnIndexOrThrow(_stmt, "isCustom")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfOwnerId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfUpdatedAtField: Int = getColumnIndexOrThrow(_stmt, "updatedAtField")
        val _columnIndexOfDeletedAtField: Int = getColumnIndexOrThrow(_stmt, "deletedAtField")
        val _columnIndexOfDeletePending: Int = getColumnIndexOrThrow(_stmt, "delete_pending")
        val _columnIndexOfUpdatePending: Int = getColumnIndexOrThrow(_stmt, "update_pending")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _result: MutableList<SportActivity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SportActivity
          val _tmpActivityId: String
          _tmpActivityId = _stmt.getText(_columnIndexOfActivityId)
          val _tmpSportId: String
          _tmpSportId = _stmt.getText(_columnIndexOfSportId)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpSportName: String?
          if (_stmt.isNull(_columnIndexOfSportName)) {
            _tmpSportName = null
          } else {
            _tmpSportName = _stmt.getText(_columnIndexOfSportName)
          }
          val _tmpIsCustom: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfIsCustom)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfIsCustom).toInt()
          }
          _tmpIsCustom = _tmp?.let { it != 0 }
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpOwnerId: String
          _tmpOwnerId = _stmt.getText(_columnIndexOfOwnerId)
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
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfDeletePending).toInt()
          _tmpDeletePending = _tmp_1 != 0
          val _tmpUpdatePending: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfUpdatePending).toInt()
          _tmpUpdatePending = _tmp_2 != 0
          _item = SportActivity(_tmpActivityId,_tmpSportId,_tmpName,_tmpSportName,_tmpIsCustom,_tmpCreatedAt,_tmpOwnerId,_tmpUpdatedAtField,_tmpDeletedAtField,_tmpDeletePending,_tmpUpdatePending)
          _item.id = if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId)
          _item.updatedAt = if (_stmt.isNull(_columnIndexOfUpdatedAt)) null else _stmt.getText(_columnIndexOfUpdatedAt)
          _item.deletedAt = if (_stmt.isNull(_columnIndexOfDeletedAt)) null else _stmt.getText(_columnIndexOfDeletedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteAll(): Int {
    val _sql: String = "DELETE from SportActivity"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getPendingDelete(query: SupportSQLiteQuery): List<SportActivity> {
    val _internalQuery: RoomRawQuery = copyFrom(query).toRoomRawQuery()
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_internalQuery.sql)
      try {
        _internalQuery.getBindingFunction().invoke(_stmt)
        val _result: MutableList<SportActivity> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_comDradarelDataNetworkSportActivity(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getPendingUpdate(query: SupportSQLiteQuery): List<SportActivity> {
    val _internalQuery: RoomRawQuery = copyFrom(query).toRoomRawQuery()
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_internalQuery.sql)
      try {
        _internalQuery.getBindingFunction().invoke(_stmt)
        val _result: MutableList<SportActivity> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_comDradarelDataNetworkSportActivity(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  private
      fun __entityStatementConverter_comDradarelDataNetworkSportActivity(_stmt: SQLiteStatement):
      SportActivity {
    val _columnIndexOfActivityId: Int = getColumnIndex(_stmt, "activityId")
    val _columnIndexOfSportId: Int = getColumnIndex(_stmt, "sportId")
    val _columnIndexOfName: Int = getColumnIndex(_stmt, "name")
    val _columnIndexOfSportName: Int = getColumnIndex(_stmt, "sportName")
    val _columnIndexOfIsCustom: Int = getColumnIndex(_stmt, "isCustom")
    val _columnIndexOfCreatedAt: Int = getColumnIndex(_stmt, "createdAt")
    val _columnIndexOfOwnerId: Int = getColumnIndex(_stmt, "userId")
    val _columnIndexOfUpdatedAtField: Int = getColumnIndex(_stmt, "updatedAtField")
    val _columnIndexOfDeletedAtField: Int = getColumnIndex(_stmt, "deletedAtField")
    val _columnIndexOfDeletePending: Int = getColumnIndex(_stmt, "delete_pending")
    val _columnIndexOfUpdatePending: Int = getColumnIndex(_stmt, "update_pending")
    val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
    val _columnIndexOfUpdatedAt: Int = getColumnIndex(_stmt, "updatedAt")
    val _columnIndexOfDeletedAt: Int = getColumnIndex(_stmt, "deletedAt")
    val _item: SportActivity
    val _tmpActivityId: String
    if (_columnIndexOfActivityId == -1) {
      error("Missing value for a NON-NULL column 'activityId', found NULL value instead.")
    } else {
      _tmpActivityId = _stmt.getText(_columnIndexOfActivityId)
    }
    val _tmpSportId: String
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
    val _tmpSportName: String?
    if (_columnIndexOfSportName == -1 || _stmt.isNull(_columnIndexOfSportName)) {
      _tmpSportName = null
    } else {
      _tmpSportName = _stmt.getText(_columnIndexOfSportName)
    }
    val _tmpIsCustom: Boolean?
    if (_columnIndexOfIsCustom == -1) {
      _tmpIsCustom = null
    } else {
      val _tmp: Int?
      if (_stmt.isNull(_columnIndexOfIsCustom)) {
        _tmp = null
      } else {
        _tmp = _stmt.getLong(_columnIndexOfIsCustom).toInt()
      }
      _tmpIsCustom = _tmp?.let { it != 0 }
    }
    val _tmpCreatedAt: String?
    if (_columnIndexOfCreatedAt == -1 || _stmt.isNull(_columnIndexOfCreatedAt)) {
      _tmpCreatedAt = null
    } else {
      _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
    }
    val _tmpOwnerId: String
    if (_columnIndexOfOwnerId == -1) {
      error("Missing value for a NON-NULL column 'userId', found NULL value instead.")
    } else {
      _tmpOwnerId = _stmt.getText(_columnIndexOfOwnerId)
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
      val _tmp_1: Int
      _tmp_1 = _stmt.getLong(_columnIndexOfDeletePending).toInt()
      _tmpDeletePending = _tmp_1 != 0
    }
    val _tmpUpdatePending: Boolean
    if (_columnIndexOfUpdatePending == -1) {
      _tmpUpdatePending = false
    } else {
      val _tmp_2: Int
      _tmp_2 = _stmt.getLong(_columnIndexOfUpdatePending).toInt()
      _tmpUpdatePending = _tmp_2 != 0
    }
    _item = SportActivity(_tmpActivityId,_tmpSportId,_tmpName,_tmpSportName,_tmpIsCustom,_tmpCreatedAt,_tmpOwnerId,_tmpUpdatedAtField,_tmpDeletedAtField,_tmpDeletePending,_tmpUpdatePending)
    if (_columnIndexOfId != -1) {
      _item.id = if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId)
    }
    if (_columnIndexOfUpdatedAt != -1) {
      _item.updatedAt = if (_stmt.isNull(_columnIndexOfUpdatedAt)) null else _stmt.getText(_columnIndexOfUpdatedAt)
    }
    if (_columnIndexOfDeletedAt != -1) {
      _item.deletedAt = if (_stmt.isNull(_columnIndexOfDeletedAt)) null else _stmt.getText(_columnIndexOfDeletedAt)
    }
    return _item
  }

  /**
   * Used by insert(List). Its SQL is INSERT OR ABORT, so a row whose key already exists throws.
   */
  private class SportActivityInsertAdapter : EntityInsertAdapter<SportActivity>() {
    protected override fun createQuery(): String = "INSERT OR ABORT INTO `SportActivity` (`activityId`,`sportId`,`name`,`sportName`,`isCustom`,`createdAt`,`userId`,`updatedAtField`,`deletedAtField`,`delete_pending`,`update_pending`,`id`,`updatedAt`,`deletedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: SportActivity) {
      statement.bindText(1, entity.activityId)
      statement.bindText(2, entity.sportId)
      val _tmpName: String? = entity.name
      if (_tmpName == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpName)
      }
      val _tmpSportName: String? = entity.sportName
      if (_tmpSportName == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpSportName)
      }
      val _tmp: Int? = entity.isCustom?.let { if (it) 1 else 0 }
      if (_tmp == null) {
        statement.bindNull(5)
      } else {
        statement.bindLong(5, _tmp.toLong())
      }
      val _tmpCreatedAt: String? = entity.createdAt
      if (_tmpCreatedAt == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpCreatedAt)
      }
      statement.bindText(7, entity.userId)
      val _tmpUpdatedAtField: String? = entity.updatedAtField
      if (_tmpUpdatedAtField == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpUpdatedAtField)
      }
      val _tmpDeletedAtField: String? = entity.deletedAtField
      if (_tmpDeletedAtField == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpDeletedAtField)
      }
      val _tmp_1: Int = if (entity.deletePending) 1 else 0
      statement.bindLong(10, _tmp_1.toLong())
      val _tmp_2: Int = if (entity.updatePending) 1 else 0
      statement.bindLong(11, _tmp_2.toLong())
      val _tmpId: String? = entity.id
      if (_tmpId == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpId)
      }
      val _tmpUpdatedAt: String? = entity.updatedAt
      if (_tmpUpdatedAt == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, _tmpUpdatedAt)
      }
      val _tmpDeletedAt: String? = entity.deletedAt
      if (_tmpDeletedAt == null) {
        statement.bindNull(14)
      } else {
        statement.bindText(14, _tmpDeletedAt)
      }
    }
  }

  /**
   * Used by insert(vararg). Its SQL is INSERT OR REPLACE, so a row whose key already exists is
   * replaced.
   */
  private class SportActivityVarargInsertAdapter : EntityInsertAdapter<SportActivity>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `SportActivity` (`activityId`,`sportId`,`name`,`sportName`,`isCustom`,`createdAt`,`userId`,`updatedAtField`,`deletedAtField`,`delete_pending`,`update_pending`,`id`,`updatedAt`,`deletedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: SportActivity) {
      statement.bindText(1, entity.activityId)
      statement.bindText(2, entity.sportId)
      val _tmpName: String? = entity.name
      if (_tmpName == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpName)
      }
      val _tmpSportName: String? = entity.sportName
      if (_tmpSportName == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpSportName)
      }
      val _tmp: Int? = entity.isCustom?.let { if (it) 1 else 0 }
      if (_tmp == null) {
        statement.bindNull(5)
      } else {
        statement.bindLong(5, _tmp.toLong())
      }
      val _tmpCreatedAt: String? = entity.createdAt
      if (_tmpCreatedAt == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpCreatedAt)
      }
      statement.bindText(7, entity.userId)
      val _tmpUpdatedAtField: String? = entity.updatedAtField
      if (_tmpUpdatedAtField == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpUpdatedAtField)
      }
      val _tmpDeletedAtField: String? = entity.deletedAtField
      if (_tmpDeletedAtField == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpDeletedAtField)
      }
      val _tmp_1: Int = if (entity.deletePending) 1 else 0
      statement.bindLong(10, _tmp_1.toLong())
      val _tmp_2: Int = if (entity.updatePending) 1 else 0
      statement.bindLong(11, _tmp_2.toLong())
      val _tmpId: String? = entity.id
      if (_tmpId == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpId)
      }
      val _tmpUpdatedAt: String? = entity.updatedAt
      if (_tmpUpdatedAt == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, _tmpUpdatedAt)
      }
      val _tmpDeletedAt: String? = entity.deletedAt
      if (_tmpDeletedAt == null) {
        statement.bindNull(14)
      } else {
        statement.bindText(14, _tmpDeletedAt)
      }
    }
  }

  /**
   * Deletes match on activityId alone. An unknown activityId deletes nothing without error.
   */
  private class SportActivityDeleteAdapter : EntityDeleteOrUpdateAdapter<SportActivity>() {
    protected override fun createQuery(): String = "DELETE FROM `SportActivity` WHERE `activityId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: SportActivity) {
      statement.bindText(1, entity.activityId)
    }
  }

  /**
   * Parameter 15 is the WHERE key, bound from the same activityId as index 1.
   */
  private class SportActivityUpdateAdapter : EntityDeleteOrUpdateAdapter<SportActivity>() {
    protected override fun createQuery(): String = "UPDATE OR ABORT `SportActivity` SET `activityId` = ?,`sportId` = ?,`name` = ?,`sportName` = ?,`isCustom` = ?,`createdAt` = ?,`userId` = ?,`updatedAtField` = ?,`deletedAtField` = ?,`delete_pending` = ?,`update_pending` = ?,`id` = ?,`updatedAt` = ?,`deletedAt` = ? WHERE `activityId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: SportActivity) {
      statement.bindText(1, entity.activityId)
      statement.bindText(2, entity.sportId)
      val _tmpName: String? = entity.name
      if (_tmpName == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpName)
      }
      val _tmpSportName: String? = entity.sportName
      if (_tmpSportName == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpSportName)
      }
      val _tmp: Int? = entity.isCustom?.let { if (it) 1 else 0 }
      if (_tmp == null) {
        statement.bindNull(5)
      } else {
        statement.bindLong(5, _tmp.toLong())
      }
      val _tmpCreatedAt: String? = entity.createdAt
      if (_tmpCreatedAt == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpCreatedAt)
      }
      statement.bindText(7, entity.userId)
      val _tmpUpdatedAtField: String? = entity.updatedAtField
      if (_tmpUpdatedAtField == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpUpdatedAtField)
      }
      val _tmpDeletedAtField: String? = entity.deletedAtField
      if (_tmpDeletedAtField == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpDeletedAtField)
      }
      val _tmp_1: Int = if (entity.deletePending) 1 else 0
      statement.bindLong(10, _tmp_1.toLong())
      val _tmp_2: Int = if (entity.updatePending) 1 else 0
      statement.bindLong(11, _tmp_2.toLong())
      val _tmpId: String? = entity.id
      if (_tmpId == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpId)
      }
      val _tmpUpdatedAt: String? = entity.updatedAt
      if (_tmpUpdatedAt == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, _tmpUpdatedAt)
      }
      val _tmpDeletedAt: String? = entity.deletedAt
      if (_tmpDeletedAt == null) {
        statement.bindNull(14)
      } else {
        statement.bindText(14, _tmpDeletedAt)
      }
      statement.bindText(15, entity.activityId)
    }
  }

  /**
   * This adapter and the next are used only by the upsert adapter. On a key clash the plain
   * INSERT fails and the upsert runs the UPDATE for that item instead.
   */
  private class SportActivityUpsertInsertAdapter : EntityInsertAdapter<SportActivity>() {
    protected override fun createQuery(): String = "INSERT INTO `SportActivity` (`activityId`,`sportId`,`name`,`sportName`,`isCustom`,`createdAt`,`userId`,`updatedAtField`,`deletedAtField`,`delete_pending`,`update_pending`,`id`,`updatedAt`,`deletedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: SportActivity) {
      statement.bindText(1, entity.activityId)
      statement.bindText(2, entity.sportId)
      val _tmpName: String? = entity.name
      if (_tmpName == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpName)
      }
      val _tmpSportName: String? = entity.sportName
      if (_tmpSportName == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpSportName)
      }
      val _tmp: Int? = entity.isCustom?.let { if (it) 1 else 0 }
      if (_tmp == null) {
        statement.bindNull(5)
      } else {
        statement.bindLong(5, _tmp.toLong())
      }
      val _tmpCreatedAt: String? = entity.createdAt
      if (_tmpCreatedAt == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpCreatedAt)
      }
      statement.bindText(7, entity.userId)
      val _tmpUpdatedAtField: String? = entity.updatedAtField
      if (_tmpUpdatedAtField == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpUpdatedAtField)
      }
      val _tmpDeletedAtField: String? = entity.deletedAtField
      if (_tmpDeletedAtField == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpDeletedAtField)
      }
      val _tmp_1: Int = if (entity.deletePending) 1 else 0
      statement.bindLong(10, _tmp_1.toLong())
      val _tmp_2: Int = if (entity.updatePending) 1 else 0
      statement.bindLong(11, _tmp_2.toLong())
      val _tmpId: String? = entity.id
      if (_tmpId == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpId)
      }
      val _tmpUpdatedAt: String? = entity.updatedAt
      if (_tmpUpdatedAt == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, _tmpUpdatedAt)
      }
      val _tmpDeletedAt: String? = entity.deletedAt
      if (_tmpDeletedAt == null) {
        statement.bindNull(14)
      } else {
        statement.bindText(14, _tmpDeletedAt)
      }
    }
  }

  private class SportActivityUpsertUpdateAdapter : EntityDeleteOrUpdateAdapter<SportActivity>() {
    protected override fun createQuery(): String = "UPDATE `SportActivity` SET `activityId` = ?,`sportId` = ?,`name` = ?,`sportName` = ?,`isCustom` = ?,`createdAt` = ?,`userId` = ?,`updatedAtField` = ?,`deletedAtField` = ?,`delete_pending` = ?,`update_pending` = ?,`id` = ?,`updatedAt` = ?,`deletedAt` = ? WHERE `activityId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: SportActivity) {
      statement.bindText(1, entity.activityId)
      statement.bindText(2, entity.sportId)
      val _tmpName: String? = entity.name
      if (_tmpName == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpName)
      }
      val _tmpSportName: String? = entity.sportName
      if (_tmpSportName == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpSportName)
      }
      val _tmp: Int? = entity.isCustom?.let { if (it) 1 else 0 }
      if (_tmp == null) {
        statement.bindNull(5)
      } else {
        statement.bindLong(5, _tmp.toLong())
      }
      val _tmpCreatedAt: String? = entity.createdAt
      if (_tmpCreatedAt == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpCreatedAt)
      }
      statement.bindText(7, entity.userId)
      val _tmpUpdatedAtField: String? = entity.updatedAtField
      if (_tmpUpdatedAtField == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpUpdatedAtField)
      }
      val _tmpDeletedAtField: String? = entity.deletedAtField
      if (_tmpDeletedAtField == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpDeletedAtField)
      }
      val _tmp_1: Int = if (entity.deletePending) 1 else 0
      statement.bindLong(10, _tmp_1.toLong())
      val _tmp_2: Int = if (entity.updatePending) 1 else 0
      statement.bindLong(11, _tmp_2.toLong())
      val _tmpId: String? = entity.id
      if (_tmpId == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpId)
      }
      val _tmpUpdatedAt: String? = entity.updatedAt
      if (_tmpUpdatedAt == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, _tmpUpdatedAt)
      }
      val _tmpDeletedAt: String? = entity.deletedAt
      if (_tmpDeletedAt == null) {
        statement.bindNull(14)
      } else {
        statement.bindText(14, _tmpDeletedAt)
      }
      statement.bindText(15, entity.activityId)
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
