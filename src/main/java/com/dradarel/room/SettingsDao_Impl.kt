/*
 * Implements SettingsDao on a Room RoomDatabase, moving SettingsEntity objects to and from the
 * SettingsEntity table. Writes go through adapter objects built once in the init block. Each
 * adapter pairs an SQL string with a bind step that copies entity fields into 1-based
 * placeholders. Reads prepare a SELECT, look up every column by name and rebuild each entity field
 * by field. Blocking methods run through performBlocking, writes inside a transaction and reads
 * without one, while the two Flow methods use createFlow so their query reruns whenever the
 * settingsentity table changes. One shared Converters instance turns the session type and the
 * feature list into text and back on every path.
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

import com.dradarel.data.FeaturesList
import com.dradarel.data.SessionType
import com.dradarel.data.SettingsEntity

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Every method connects through the RoomDatabase passed to the constructor. Field order matters
 * only for __converters, which is set at its declaration and so exists before the init block
 * builds the adapters that call it.
 */
@Suppress("UNCHECKED_CAST")
public class SettingsDao_Impl(
  __db: RoomDatabase,
) : SettingsDao {
  /**
   * Assigned in init from the constructor parameter of the same name, which shadows this property
   * inside that block; each DAO method opens its connection through it.
   */
  private val __db: RoomDatabase

  /**
   * Used by insert and insertAll; writes all 23 columns and replaces any row it conflicts with.
   */
  private val __insertAdapterOfSettingsEntity: EntityInsertAdapter<SettingsEntity>

  /**
   * The same instance serves the insert and update adapters, updateFeatures and every reader, so
   * text written for sessionType and features is decoded by the matching methods of the same
   * object.
   */
  private val __converters: Converters = Converters()

  /**
   * Full-row update used by update; it finds rows by the entity's userId.
   */
  private val __updateAdapterOfSettingsEntity: EntityDeleteOrUpdateAdapter<SettingsEntity>

  /**
   * Used by delete; it matches on userId alone, so every other field of the passed entity is
   * ignored.
   */
  private val __deleteAdapterOfSettingsEntity: EntityDeleteOrUpdateAdapter<SettingsEntity>

  /**
   * Partial update used by updateMeasurementId; it writes only the userId and latestMeasurementId
   * columns.
   */
  private val __updateAdapterOfLatestMeasurementUpdateAsSettingsEntity:
      EntityDeleteOrUpdateAdapter<SettingsDao.LatestMeasurementUpdate>
  /**
   * Kotlin runs property initializers and init blocks in declaration order, so __converters,
   * declared above, is already set when the adapters below are created.
   */
  init {
    this.__db = __db
    // INSERT OR REPLACE deletes a row that collides on a primary key or unique constraint and
    // inserts this one in its place. Saving settings again for the same key therefore overwrites
    // the old row instead of throwing.
    this.__insertAdapterOfSettingsEntity = object : EntityInsertAdapter<SettingsEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `SettingsEntity` (`userId`,`deviceId`,`measureUnit`,`before`,`after`,`autoEditEnabled`,`minSpeed`,`maxSpeed`,`announceSpeedEnabled`,`exportToPhotosEnabled`,`isOptimized`,`dradaRelConnectSubscribed`,`authorizedPartners`,`latestSportId`,`latestActivityId`,`latestPlayerId`,`frameRate`,`videoQuality`,`sessionType`,`autoShowPitchChart`,`features`,`connectionBetaEndingPopup`,`latestMeasurementId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds the 23 placeholders in the column order of the INSERT. Indexes are 1-based, and
      // moving a column in the SQL without moving its bind here would put values into the wrong
      // column.
      protected override fun bind(statement: SQLiteStatement, entity: SettingsEntity) {
        statement.bindText(1, entity.userId)
        statement.bindText(2, entity.deviceId)
        statement.bindText(3, entity.measureUnit)
        // Int fields are widened to Long for binding; the readers narrow them back with toInt,
        // which is exact for any value that started as an Int.
        statement.bindLong(4, entity.before.toLong())
        statement.bindLong(5, entity.after.toLong())
        // Booleans are stored as 1 or 0. Readers treat any nonzero value as true, so a stored 2
        // would also read back as true.
        val _tmp: Int = if (entity.autoEditEnabled) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        // Floats are bound as doubles. Widening is exact, so 2.5f is stored as 2.5 and reads back
        // as 2.5f through toFloat.
        statement.bindDouble(7, entity.minSpeed.toDouble())
        statement.bindDouble(8, entity.maxSpeed.toDouble())
        val _tmp_1: Int = if (entity.announceSpeedEnabled) 1 else 0
        statement.bindLong(9, _tmp_1.toLong())
        // The exportToPhotos field goes into the exportToPhotosEnabled column, and readers map
        // that column back to the same field.
        val _tmp_2: Int = if (entity.exportToPhotos) 1 else 0
        statement.bindLong(10, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.isOptimized) 1 else 0
        statement.bindLong(11, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.dradaRelConnectSubscribed) 1 else 0
        statement.bindLong(12, _tmp_4.toLong())
        // The broadcastToPartners field is written to the authorizedPartners column, and readers
        // map it back the same way. If either name changes, both sides must change together.
        val _tmp_5: Int = if (entity.broadcastToPartners) 1 else 0
        statement.bindLong(13, _tmp_5.toLong())
        // Nullable text fields bind SQL NULL when absent, which lets readers tell null apart from
        // an empty string through isNull.
        val _tmp_6: String? = entity.latestSportId
        if (_tmp_6 == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmp_6)
        }
        val _tmp_7: String? = entity.latestActivityId
        if (_tmp_7 == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmp_7)
        }
        val _tmp_8: String? = entity.latestPlayerId
        if (_tmp_8 == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmp_8)
        }
        statement.bindLong(17, entity.frameRate.toLong())
        statement.bindLong(18, entity.videoQuality.toLong())
        // sessionType is always bound as non-null converter text. The readers throw if the
        // converter cannot turn that text back into a SessionType.
        statement.bindText(19, __converters.sessionTypeToJson(entity.sessionType))
        val _tmp_9: Int = if (entity.autoShowPitchChart) 1 else 0
        statement.bindLong(20, _tmp_9.toLong())
        // The features converter may return null; when it does, the column is set to NULL instead
        // of text.
        val _tmp_10: String? = __converters.featuresListToString(entity.features)
        if (_tmp_10 == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmp_10)
        }
        val _tmp_11: Int = if (entity.connectionBetaEndingPopup) 1 else 0
        statement.bindLong(22, _tmp_11.toLong())
        val _tmp_12: String? = entity.latestMeasurementId
        if (_tmp_12 == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmp_12)
        }
      }
    }
    // None of these adapters reads another, so the order of these assignments does not affect
    // behaviour.
    this.__deleteAdapterOfSettingsEntity = DeleteSettingsEntityAdapter()
    // UPDATE OR ABORT means a constraint failure stops the statement, undoes its changes and
    // surfaces as an exception from update.
    this.__updateAdapterOfSettingsEntity = object : EntityDeleteOrUpdateAdapter<SettingsEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `SettingsEntity` SET `userId` = ?,`deviceId` = ?,`measureUnit` = ?,`before` = ?,`after` = ?,`autoEditEnabled` = ?,`minSpeed` = ?,`maxSpeed` = ?,`announceSpeedEnabled` = ?,`exportToPhotosEnabled` = ?,`isOptimized` = ?,`dradaRelConnectSubscribed` = ?,`authorizedPartners` = ?,`latestSportId` = ?,`latestActivityId` = ?,`latestPlayerId` = ?,`frameRate` = ?,`videoQuality` = ?,`sessionType` = ?,`autoShowPitchChart` = ?,`features` = ?,`connectionBetaEndingPopup` = ?,`latestMeasurementId` = ? WHERE `userId` = ?"

      // Binds the same 23 values at the same indexes as the insert adapter, plus the WHERE key at
      // 24. Each of the two bind lists must stay in step with its own SQL string.
      protected override fun bind(statement: SQLiteStatement, entity: SettingsEntity) {
        statement.bindText(1, entity.userId)
        statement.bindText(2, entity.deviceId)
        statement.bindText(3, entity.measureUnit)
        statement.bindLong(4, entity.before.toLong())
        statement.bindLong(5, entity.after.toLong())
        val _tmp: Int = if (entity.autoEditEnabled) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindDouble(7, entity.minSpeed.toDouble())
        statement.bindDouble(8, entity.maxSpeed.toDouble())
        val _tmp_1: Int = if (entity.announceSpeedEnabled) 1 else 0
        statement.bindLong(9, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.exportToPhotos) 1 else 0
        statement.bindLong(10, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.isOptimized) 1 else 0
        statement.bindLong(11, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.dradaRelConnectSubscribed) 1 else 0
        statement.bindLong(12, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.broadcastToPartners) 1 else 0
        statement.bindLong(13, _tmp_5.toLong())
        val _tmp_6: String? = entity.latestSportId
        if (_tmp_6 == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmp_6)
        }
        val _tmp_7: String? = entity.latestActivityId
        if (_tmp_7 == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmp_7)
        }
        val _tmp_8: String? = entity.latestPlayerId
        if (_tmp_8 == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmp_8)
        }
        statement.bindLong(17, entity.frameRate.toLong())
        statement.bindLong(18, entity.videoQuality.toLong())
        statement.bindText(19, __converters.sessionTypeToJson(entity.sessionType))
        val _tmp_9: Int = if (entity.autoShowPitchChart) 1 else 0
        statement.bindLong(20, _tmp_9.toLong())
        val _tmp_10: String? = __converters.featuresListToString(entity.features)
        if (_tmp_10 == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmp_10)
        }
        val _tmp_11: Int = if (entity.connectionBetaEndingPopup) 1 else 0
        statement.bindLong(22, _tmp_11.toLong())
        val _tmp_12: String? = entity.latestMeasurementId
        if (_tmp_12 == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmp_12)
        }
        // The WHERE key is the entity's own userId, the same value bound to the SET at index 1.
        // This update therefore never changes a row's userId, and an entity whose userId has no
        // row updates nothing.
        statement.bindText(24, entity.userId)
      }
    }
    this.__updateAdapterOfLatestMeasurementUpdateAsSettingsEntity =
        UpdateLatestMeasurementAdapter()
  }

  /**
   * The false, true arguments mean not read-only and inside a transaction. Every entity goes
   * through one adapter call in that transaction, so if any insert throws, the whole batch rolls
   * back. An empty vararg inserts nothing.
   */
  public override fun insertAll(vararg settingsEntity: SettingsEntity): Unit = performBlocking(__db,
      false, true) { _connection ->
    __insertAdapterOfSettingsEntity.insert(_connection, settingsEntity)
  }

  /**
   * Same write path as insertAll for one entity. Because of INSERT OR REPLACE, two calls with the
   * same key leave one row holding the second call's values.
   */
  public override fun insert(settingsEntity: SettingsEntity): Unit = performBlocking(__db, false, true) {
      _connection ->
    __insertAdapterOfSettingsEntity.insert(_connection, settingsEntity)
  }

  /**
   * Returns the number of rows with this userId that were removed, or 0 when none matched; the
   * rest of the entity plays no part.
   */
  public override fun delete(settingsEntity: SettingsEntity): Int = performBlocking(__db, false, true) {
      _connection ->
    val _result: Int = __deleteAdapterOfSettingsEntity.handle(_connection, settingsEntity)
    _result
  }

  /**
   * handleMultiple runs the UPDATE once per entity and totals the changed rows. The total is
   * dropped here, so callers cannot tell a missing row from an updated one.
   */
  public override fun update(vararg settingsEntity: SettingsEntity): Unit = performBlocking(__db, false,
      true) { _connection ->
    __updateAdapterOfSettingsEntity.handleMultiple(_connection, settingsEntity)
  }

  /**
   * Returns the changed-row count of the partial update, for example 0 when obj.userId matches no
   * row, so callers can detect that case.
   */
  public override fun updateMeasurementId(obj: SettingsDao.LatestMeasurementUpdate): Int =
      performBlocking(__db, false, true) { _connection ->
    val _result: Int = __updateAdapterOfLatestMeasurementUpdateAsSettingsEntity.handle(_connection,
        obj)
    _result
  }

  /**
   * Read path, where true, false means read-only and no transaction. Any row that fails to decode
   * throws out of the method, so no partial list is returned. An empty table gives an empty list.
   */
  public override fun getAll(): List<SettingsEntity> =
      performBlocking(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM settingsentity"
    // use closes the prepared statement when the block ends, including when decoding a row throws.
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
      val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "deviceId")
      val _columnIndexOfMeasureUnit: Int = getColumnIndexOrThrow(_stmt, "measureUnit")
      val _columnIndexOfBefore: Int = getColumnIndexOrThrow(_stmt, "before")
      val _columnIndexOfAfter: Int = getColumnIndexOrThrow(_stmt, "after")
      val _columnIndexOfAutoEditEnabled: Int = getColumnIndexOrThrow(_stmt, "autoEditEnabled")
      val _columnIndexOfMinSpeed: Int = getColumnIndexOrThrow(_stmt, "minSpeed")
      val _columnIndexOfMaxSpeed: Int = getColumnIndexOrThrow(_stmt, "maxSpeed")
      val _columnIndexOfAnnounceSpeedEnabled: Int = getColumnIndexOrThrow(_stmt,
          "announceSpeedEnabled")
      val _columnIndexOfExportToPhotos: Int = getColumnIndexOrThrow(_stmt, "exportToPhotosEnabled")
      val _columnIndexOfIsOptimized: Int = getColumnIndexOrThrow(_stmt, "isOptimized")
      val _columnIndexOfDradaRelConnectSubscribed: Int = getColumnIndexOrThrow(_stmt,
          "dradaRelConnectSubscribed")
      // Reads the authorizedPartners column into the broadcastToPartners field, matching how the
      // adapters write it.
      val _columnIndexOfBroadcastToPartners: Int = getColumnIndexOrThrow(_stmt,
          "authorizedPartners")
      val _columnIndexOfLatestSportId: Int = getColumnIndexOrThrow(_stmt, "latestSportId")
      val _columnIndexOfLatestActivityId: Int = getColumnIndexOrThrow(_stmt, "latestActivityId")
      val _columnIndexOfLatestPlayerId: Int = getColumnIndexOrThrow(_stmt, "latestPlayerId")
      val _columnIndexOfFrameRate: Int = getColumnIndexOrThrow(_stmt, "frameRate")
      val _columnIndexOfVideoQuality: Int = getColumnIndexOrThrow(_stmt, "videoQuality")
      val _columnIndexOfSessionType: Int = getColumnIndexOrThrow(_stmt, "sessionType")
      val _columnIndexOfAutoShowPitchChart: Int = getColumnIndexOrThrow(_stmt, "autoShowPitchChart")
      val _columnIndexOfFeatures: Int = getColumnIndexOrThrow(_stmt, "features")
      val _columnIndexOfConnectionBetaEndingPopup: Int = getColumnIndexOrThrow(_stmt,
          "connectionBetaEndingPopup")
      val _columnIndexOfLatestMeasurementId: Int = getColumnIndexOrThrow(_stmt,
          "latestMeasurementId")
      val _result: MutableList<SettingsEntity> = mutableListOf()
      // step returns true while a row is available. Each pass builds one SettingsEntity and
      // appends it in the order SQLite returns rows, and the query sets no ORDER BY.
      while (_stmt.step()) {
        val _item: SettingsEntity
        val _tmpUserId: String
        _tmpUserId = _stmt.getText(_columnIndexOfUserId)
        val _tmpDeviceId: String
        _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
        val _tmpMeasureUnit: String
        _tmpMeasureUnit = _stmt.getText(_columnIndexOfMeasureUnit)
        val _tmpBefore: Int
        // Integers come back as Long and are narrowed with toInt. A value outside Int range keeps
        // only its low 32 bits; for example, 4294967297 becomes 1.
        _tmpBefore = _stmt.getLong(_columnIndexOfBefore).toInt()
        val _tmpAfter: Int
        _tmpAfter = _stmt.getLong(_columnIndexOfAfter).toInt()
        val _tmpAutoEditEnabled: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfAutoEditEnabled).toInt()
        // Any nonzero stored integer becomes true; only 0 becomes false.
        _tmpAutoEditEnabled = _tmp != 0
        val _tmpMinSpeed: Float
        // Doubles are narrowed to Float; values first written from a Float come back exactly.
        _tmpMinSpeed = _stmt.getDouble(_columnIndexOfMinSpeed).toFloat()
        val _tmpMaxSpeed: Float
        _tmpMaxSpeed = _stmt.getDouble(_columnIndexOfMaxSpeed).toFloat()
        val _tmpAnnounceSpeedEnabled: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfAnnounceSpeedEnabled).toInt()
        _tmpAnnounceSpeedEnabled = _tmp_1 != 0
        val _tmpExportToPhotos: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfExportToPhotos).toInt()
        _tmpExportToPhotos = _tmp_2 != 0
        val _tmpIsOptimized: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfIsOptimized).toInt()
        _tmpIsOptimized = _tmp_3 != 0
        val _tmpDradaRelConnectSubscribed: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfDradaRelConnectSubscribed).toInt()
        _tmpDradaRelConnectSubscribed = _tmp_4 != 0
        val _tmpBroadcastToPartners: Boolean
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_columnIndexOfBroadcastToPartners).toInt()
        _tmpBroadcastToPartners = _tmp_5 != 0
        val _tmpLatestSportId: String?
        if (_stmt.isNull(_columnIndexOfLatestSportId)) {
          _tmpLatestSportId = null
        } else {
          _tmpLatestSportId = _stmt.getText(_columnIndexOfLatestSportId)
        }
        val _tmpLatestActivityId: String?
        if (_stmt.isNull(_columnIndexOfLatestActivityId)) {
          _tmpLatestActivityId = null
        } else {
          _tmpLatestActivityId = _stmt.getText(_columnIndexOfLatestActivityId)
        }
        val _tmpLatestPlayerId: String?
        if (_stmt.isNull(_columnIndexOfLatestPlayerId)) {
          _tmpLatestPlayerId = null
        } else {
          _tmpLatestPlayerId = _stmt.getText(_columnIndexOfLatestPlayerId)
        }
        val _tmpFrameRate: Int
        _tmpFrameRate = _stmt.getLong(_columnIndexOfFrameRate).toInt()
        val _tmpVideoQuality: Int
        _tmpVideoQuality = _stmt.getLong(_columnIndexOfVideoQuality).toInt()
        val _tmpSessionType: SessionType
        val _tmp_6: String
        _tmp_6 = _stmt.getText(_columnIndexOfSessionType)
        // The session type is stored as converter text. If jsontoSessionType yields null, error
        // throws IllegalStateException and the whole getAll call fails instead of skipping the
        // row.
        val _tmp_7: SessionType? = __converters.jsontoSessionType(_tmp_6)
        if (_tmp_7 == null) {
          error("Expected NON-NULL 'com.dradarel.`data`.SessionType', but it was NULL.")
        } else {
          _tmpSessionType = _tmp_7
        }
        val _tmpAutoShowPitchChart: Boolean
        val _tmp_8: Int
        _tmp_8 = _stmt.getLong(_columnIndexOfAutoShowPitchChart).toInt()
        _tmpAutoShowPitchChart = _tmp_8 != 0
        val _tmpFeatures: FeaturesList?
        val _tmp_9: String?
        if (_stmt.isNull(_columnIndexOfFeatures)) {
          _tmp_9 = null
        } else {
          _tmp_9 = _stmt.getText(_columnIndexOfFeatures)
        }
        // features may be NULL in the table. The null text goes to the converter as is, and
        // whatever comes back, null included, is stored in the entity.
        _tmpFeatures = __converters.jsonToFeatureList(_tmp_9)
        val _tmpConnectionBetaEndingPopup: Boolean
        val _tmp_10: Int
        _tmp_10 = _stmt.getLong(_columnIndexOfConnectionBetaEndingPopup).toInt()
        _tmpConnectionBetaEndingPopup = _tmp_10 != 0
        val _tmpLatestMeasurementId: String?
        if (_stmt.isNull(_columnIndexOfLatestMeasurementId)) {
          _tmpLatestMeasurementId = null
        } else {
          _tmpLatestMeasurementId = _stmt.getText(_columnIndexOfLatestMeasurementId)
        }
        // Arguments are positional and follow the SettingsEntity constructor order. Swapping two
        // arguments of the same type here would still compile but would mix up the values.
        _item = SettingsEntity(_tmpUserId,_tmpDeviceId,_tmpMeasureUnit,_tmpBefore,_tmpAfter,_tmpAutoEditEnabled,_tmpMinSpeed,_tmpMaxSpeed,_tmpAnnounceSpeedEnabled,_tmpExportToPhotos,_tmpIsOptimized,_tmpDradaRelConnectSubscribed,_tmpBroadcastToPartners,_tmpLatestSportId,_tmpLatestActivityId,_tmpLatestPlayerId,_tmpFrameRate,_tmpVideoQuality,_tmpSessionType,_tmpAutoShowPitchChart,_tmpFeatures,_tmpConnectionBetaEndingPopup,_tmpLatestMeasurementId)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Emits the first row of the table, or null when the table is empty, then emits again after each
   * change to settingsentity, because createFlow reruns the query when that table is invalidated.
   * The false argument runs each query outside a transaction.
   */
  public override fun getSettingsFlow(): Flow<SettingsEntity?> {
    // Invalidation is tracked per table name, so this array must name the table that the writers
    // change.
    return createFlow(__db, false, arrayOf("settingsentity")) { _connection ->
      val _sql: String = "SELECT * from settingsentity"
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "deviceId")
        val _columnIndexOfMeasureUnit: Int = getColumnIndexOrThrow(_stmt, "measureUnit")
        val _columnIndexOfBefore: Int = getColumnIndexOrThrow(_stmt, "before")
        val _columnIndexOfAfter: Int = getColumnIndexOrThrow(_stmt, "after")
        val _columnIndexOfAutoEditEnabled: Int = getColumnIndexOrThrow(_stmt, "autoEditEnabled")
        val _columnIndexOfMinSpeed: Int = getColumnIndexOrThrow(_stmt, "minSpeed")
        val _columnIndexOfMaxSpeed: Int = getColumnIndexOrThrow(_stmt, "maxSpeed")
        val _columnIndexOfAnnounceSpeedEnabled: Int = getColumnIndexOrThrow(_stmt,
            "announceSpeedEnabled")
        val _columnIndexOfExportToPhotos: Int = getColumnIndexOrThrow(_stmt, "exportToPhotosEnabled")
        val _columnIndexOfIsOptimized: Int = getColumnIndexOrThrow(_stmt, "isOptimized")
        val _columnIndexOfDradaRelConnectSubscribed: Int = getColumnIndexOrThrow(_stmt,
            "dradaRelConnectSubscribed")
        val _columnIndexOfBroadcastToPartners: Int = getColumnIndexOrThrow(_stmt,
            "authorizedPartners")
        val _columnIndexOfLatestSportId: Int = getColumnIndexOrThrow(_stmt, "latestSportId")
        val _columnIndexOfLatestActivityId: Int = getColumnIndexOrThrow(_stmt, "latestActivityId")
        val _columnIndexOfLatestPlayerId: Int = getColumnIndexOrThrow(_stmt, "latestPlayerId")
        val _columnIndexOfFrameRate: Int = getColumnIndexOrThrow(_stmt, "frameRate")
        val _columnIndexOfVideoQuality: Int = getColumnIndexOrThrow(_stmt, "videoQuality")
        val _columnIndexOfSessionType: Int = getColumnIndexOrThrow(_stmt, "sessionType")
        val _columnIndexOfAutoShowPitchChart: Int = getColumnIndexOrThrow(_stmt, "autoShowPitchChart")
        val _columnIndexOfFeatures: Int = getColumnIndexOrThrow(_stmt, "features")
        val _columnIndexOfConnectionBetaEndingPopup: Int = getColumnIndexOrThrow(_stmt,
            "connectionBetaEndingPopup")
        val _columnIndexOfLatestMeasurementId: Int = getColumnIndexOrThrow(_stmt,
            "latestMeasurementId")
        val _result: SettingsEntity?
        if (_stmt.step()) {
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpDeviceId: String
          _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
          val _tmpMeasureUnit: String
          _tmpMeasureUnit = _stmt.getText(_columnIndexOfMeasureUnit)
          val _tmpBefore: Int
          _tmpBefore = _stmt.getLong(_columnIndexOfBefore).toInt()
          val _tmpAfter: Int
          _tmpAfter = _stmt.getLong(_columnIndexOfAfter).toInt()
          val _tmpAutoEditEnabled: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfAutoEditEnabled).toInt()
          _tmpAutoEditEnabled = _tmp != 0
          val _tmpMinSpeed: Float
          _tmpMinSpeed = _stmt.getDouble(_columnIndexOfMinSpeed).toFloat()
          val _tmpMaxSpeed: Float
          _tmpMaxSpeed = _stmt.getDouble(_columnIndexOfMaxSpeed).toFloat()
          val _tmpAnnounceSpeedEnabled: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfAnnounceSpeedEnabled).toInt()
          _tmpAnnounceSpeedEnabled = _tmp_1 != 0
          val _tmpExportToPhotos: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfExportToPhotos).toInt()
          _tmpExportToPhotos = _tmp_2 != 0
          val _tmpIsOptimized: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsOptimized).toInt()
          _tmpIsOptimized = _tmp_3 != 0
          val _tmpDradaRelConnectSubscribed: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfDradaRelConnectSubscribed).toInt()
          _tmpDradaRelConnectSubscribed = _tmp_4 != 0
          val _tmpBroadcastToPartners: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfBroadcastToPartners).toInt()
          _tmpBroadcastToPartners = _tmp_5 != 0
          val _tmpLatestSportId: String?
          if (_stmt.isNull(_columnIndexOfLatestSportId)) {
            _tmpLatestSportId = null
          } else {
            _tmpLatestSportId = _stmt.getText(_columnIndexOfLatestSportId)
          }
          val _tmpLatestActivityId: String?
          if (_stmt.isNull(_columnIndexOfLatestActivityId)) {
            _tmpLatestActivityId = null
          } else {
            _tmpLatestActivityId = _stmt.getText(_columnIndexOfLatestActivityId)
          }
          val _tmpLatestPlayerId: String?
          if (_stmt.isNull(_columnIndexOfLatestPlayerId)) {
            _tmpLatestPlayerId = null
          } else {
            _tmpLatestPlayerId = _stmt.getText(_columnIndexOfLatestPlayerId)
          }
          val _tmpFrameRate: Int
          _tmpFrameRate = _stmt.getLong(_columnIndexOfFrameRate).toInt()
          val _tmpVideoQuality: Int
          _tmpVideoQuality = _stmt.getLong(_columnIndexOfVideoQuality).toInt()
          val _tmpSessionType: SessionType
          val _tmp_6: String
          _tmp_6 = _stmt.getText(_columnIndexOfSessionType)
          // A session type that cannot be decoded throws inside the Flow, which ends it with that
          // exception instead of emitting a value.
          val _tmp_7: SessionType? = __converters.jsontoSessionType(_tmp_6)
          if (_tmp_7 == null) {
            error("Expected NON-NULL 'com.dradarel.`data`.SessionType', but it was NULL.")
          } else {
            _tmpSessionType = _tmp_7
          }
          val _tmpAutoShowPitchChart: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfAutoShowPitchChart).toInt()
          _tmpAutoShowPitchChart = _tmp_8 != 0
          val _tmpFeatures: FeaturesList?
          val _tmp_9: String?
          if (_stmt.isNull(_columnIndexOfFeatures)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfFeatures)
          }
          _tmpFeatures = __converters.jsonToFeatureList(_tmp_9)
          val _tmpConnectionBetaEndingPopup: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfConnectionBetaEndingPopup).toInt()
          _tmpConnectionBetaEndingPopup = _tmp_10 != 0
          val _tmpLatestMeasurementId: String?
          if (_stmt.isNull(_columnIndexOfLatestMeasurementId)) {
            _tmpLatestMeasurementId = null
          } else {
            _tmpLatestMeasurementId = _stmt.getText(_columnIndexOfLatestMeasurementId)
          }
          _result = SettingsEntity(_tmpUserId,_tmpDeviceId,_tmpMeasureUnit,_tmpBefore,_tmpAfter,_tmpAutoEditEnabled,_tmpMinSpeed,_tmpMaxSpeed,_tmpAnnounceSpeedEnabled,_tmpExportToPhotos,_tmpIsOptimized,_tmpDradaRelConnectSubscribed,_tmpBroadcastToPartners,_tmpLatestSportId,_tmpLatestActivityId,_tmpLatestPlayerId,_tmpFrameRate,_tmpVideoQuality,_tmpSessionType,_tmpAutoShowPitchChart,_tmpFeatures,_tmpConnectionBetaEndingPopup,_tmpLatestMeasurementId)
        } else {
          // An empty table emits null; the Flow stays open and emits again after later changes.
          _result = null
        }
        _result
      }
    }
  }

  /**
   * Like getSettingsFlow but filtered to one userId. It emits null while that user has no row, and
   * the query reruns after any change to the table, including changes to other users' rows.
   */
  public override fun getSettingsFlowForUser(userId: String): Flow<SettingsEntity?> {
    // The SQL string is built once per call, but a new statement is prepared on each rerun and
    // userId is bound to it every time.
    val _sql: String = "SELECT * from settingsentity where userId = ?"
    return createFlow(__db, false, arrayOf("settingsentity")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // userId is bound as a parameter rather than spliced into the SQL, so it is compared as a
        // plain text value.
        _stmt.bindText(_argIndex, userId)
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "deviceId")
        val _columnIndexOfMeasureUnit: Int = getColumnIndexOrThrow(_stmt, "measureUnit")
        val _columnIndexOfBefore: Int = getColumnIndexOrThrow(_stmt, "before")
        val _columnIndexOfAfter: Int = getColumnIndexOrThrow(_stmt, "after")
        val _columnIndexOfAutoEditEnabled: Int = getColumnIndexOrThrow(_stmt, "autoEditEnabled")
        val _columnIndexOfMinSpeed: Int = getColumnIndexOrThrow(_stmt, "minSpeed")
        val _columnIndexOfMaxSpeed: Int = getColumnIndexOrThrow(_stmt, "maxSpeed")
        val _columnIndexOfAnnounceSpeedEnabled: Int = getColumnIndexOrThrow(_stmt,
            "announceSpeedEnabled")
        val _columnIndexOfExportToPhotos: Int = getColumnIndexOrThrow(_stmt, "exportToPhotosEnabled")
        val _columnIndexOfIsOptimized: Int = getColumnIndexOrThrow(_stmt, "isOptimized")
        val _columnIndexOfDradaRelConnectSubscribed: Int = getColumnIndexOrThrow(_stmt,
            "dradaRelConnectSubscribed")
        val _columnIndexOfBroadcastToPartners: Int = getColumnIndexOrThrow(_stmt,
            "authorizedPartners")
        val _columnIndexOfLatestSportId: Int = getColumnIndexOrThrow(_stmt, "latestSportId")
        val _columnIndexOfLatestActivityId: Int = getColumnIndexOrThrow(_stmt, "latestActivityId")
        val _columnIndexOfLatestPlayerId: Int = getColumnIndexOrThrow(_stmt, "latestPlayerId")
        val _columnIndexOfFrameRate: Int = getColumnIndexOrThrow(_stmt, "frameRate")
        val _columnIndexOfVideoQuality: Int = getColumnIndexOrThrow(_stmt, "videoQuality")
        val _columnIndexOfSessionType: Int = getColumnIndexOrThrow(_stmt, "sessionType")
        val _columnIndexOfAutoShowPitchChart: Int = getColumnIndexOrThrow(_stmt, "autoShowPitchChart")
        val _columnIndexOfFeatures: Int = getColumnIndexOrThrow(_stmt, "features")
        val _columnIndexOfConnectionBetaEndingPopup: Int = getColumnIndexOrThrow(_stmt,
            "connectionBetaEndingPopup")
        val _columnIndexOfLatestMeasurementId: Int = getColumnIndexOrThrow(_stmt,
            "latestMeasurementId")
        val _result: SettingsEntity?
        if (_stmt.step()) {
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpDeviceId: String
          _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
          val _tmpMeasureUnit: String
          _tmpMeasureUnit = _stmt.getText(_columnIndexOfMeasureUnit)
          val _tmpBefore: Int
          _tmpBefore = _stmt.getLong(_columnIndexOfBefore).toInt()
          val _tmpAfter: Int
          _tmpAfter = _stmt.getLong(_columnIndexOfAfter).toInt()
          val _tmpAutoEditEnabled: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfAutoEditEnabled).toInt()
          _tmpAutoEditEnabled = _tmp != 0
          val _tmpMinSpeed: Float
          _tmpMinSpeed = _stmt.getDouble(_columnIndexOfMinSpeed).toFloat()
          val _tmpMaxSpeed: Float
          _tmpMaxSpeed = _stmt.getDouble(_columnIndexOfMaxSpeed).toFloat()
          val _tmpAnnounceSpeedEnabled: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfAnnounceSpeedEnabled).toInt()
          _tmpAnnounceSpeedEnabled = _tmp_1 != 0
          val _tmpExportToPhotos: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfExportToPhotos).toInt()
          _tmpExportToPhotos = _tmp_2 != 0
          val _tmpIsOptimized: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsOptimized).toInt()
          _tmpIsOptimized = _tmp_3 != 0
          val _tmpDradaRelConnectSubscribed: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfDradaRelConnectSubscribed).toInt()
          _tmpDradaRelConnectSubscribed = _tmp_4 != 0
          val _tmpBroadcastToPartners: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfBroadcastToPartners).toInt()
          _tmpBroadcastToPartners = _tmp_5 != 0
          val _tmpLatestSportId: String?
          if (_stmt.isNull(_columnIndexOfLatestSportId)) {
            _tmpLatestSportId = null
          } else {
            _tmpLatestSportId = _stmt.getText(_columnIndexOfLatestSportId)
          }
          val _tmpLatestActivityId: String?
          if (_stmt.isNull(_columnIndexOfLatestActivityId)) {
            _tmpLatestActivityId = null
          } else {
            _tmpLatestActivityId = _stmt.getText(_columnIndexOfLatestActivityId)
          }
          val _tmpLatestPlayerId: String?
          if (_stmt.isNull(_columnIndexOfLatestPlayerId)) {
            _tmpLatestPlayerId = null
          } else {
            _tmpLatestPlayerId = _stmt.getText(_columnIndexOfLatestPlayerId)
          }
          val _tmpFrameRate: Int
          _tmpFrameRate = _stmt.getLong(_columnIndexOfFrameRate).toInt()
          val _tmpVideoQuality: Int
          _tmpVideoQuality = _stmt.getLong(_columnIndexOfVideoQuality).toInt()
          val _tmpSessionType: SessionType
          val _tmp_6: String
          _tmp_6 = _stmt.getText(_columnIndexOfSessionType)
          // Same rule as the other readers: an undecodable session type throws and ends the Flow.
          val _tmp_7: SessionType? = __converters.jsontoSessionType(_tmp_6)
          if (_tmp_7 == null) {
            error("Expected NON-NULL 'com.dradarel.`data`.SessionType', but it was NULL.")
          } else {
            _tmpSessionType = _tmp_7
          }
          val _tmpAutoShowPitchChart: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfAutoShowPitchChart).toInt()
          _tmpAutoShowPitchChart = _tmp_8 != 0
          val _tmpFeatures: FeaturesList?
          val _tmp_9: String?
          if (_stmt.isNull(_columnIndexOfFeatures)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfFeatures)
          }
          // A NULL features column is passed to the converter as null, and its result is kept as
          // is.
          _tmpFeatures = __converters.jsonToFeatureList(_tmp_9)
          val _tmpConnectionBetaEndingPopup: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfConnectionBetaEndingPopup).toInt()
          _tmpConnectionBetaEndingPopup = _tmp_10 != 0
          val _tmpLatestMeasurementId: String?
          if (_stmt.isNull(_columnIndexOfLatestMeasurementId)) {
            _tmpLatestMeasurementId = null
          } else {
            _tmpLatestMeasurementId = _stmt.getText(_columnIndexOfLatestMeasurementId)
          }
          _result = SettingsEntity(_tmpUserId,_tmpDeviceId,_tmpMeasureUnit,_tmpBefore,_tmpAfter,_tmpAutoEditEnabled,_tmpMinSpeed,_tmpMaxSpeed,_tmpAnnounceSpeedEnabled,_tmpExportToPhotos,_tmpIsOptimized,_tmpDradaRelConnectSubscribed,_tmpBroadcastToPartners,_tmpLatestSportId,_tmpLatestActivityId,_tmpLatestPlayerId,_tmpFrameRate,_tmpVideoQuality,_tmpSessionType,_tmpAutoShowPitchChart,_tmpFeatures,_tmpConnectionBetaEndingPopup,_tmpLatestMeasurementId)
        } else {
          // No row for this user yet: emit null and keep watching the table.
          _result = null
        }
        _result
      }
    }
  }

  /**
   * Blocking, read-only lookup of one user's settings. Returns null when no row matches and throws
   * when the stored session type cannot be decoded.
   */
  public override fun getSettingsForUser(userId: String): SettingsEntity? =
      performBlocking(__db, true, false) { _connection ->
    val _sql: String = "SELECT * from settingsentity where userId = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // Index 1 is the only placeholder: the userId in the WHERE clause.
      _stmt.bindText(_argIndex, userId)
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
      val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "deviceId")
      val _columnIndexOfMeasureUnit: Int = getColumnIndexOrThrow(_stmt, "measureUnit")
      val _columnIndexOfBefore: Int = getColumnIndexOrThrow(_stmt, "before")
      val _columnIndexOfAfter: Int = getColumnIndexOrThrow(_stmt, "after")
      val _columnIndexOfAutoEditEnabled: Int = getColumnIndexOrThrow(_stmt, "autoEditEnabled")
      val _columnIndexOfMinSpeed: Int = getColumnIndexOrThrow(_stmt, "minSpeed")
      val _columnIndexOfMaxSpeed: Int = getColumnIndexOrThrow(_stmt, "maxSpeed")
      val _columnIndexOfAnnounceSpeedEnabled: Int = getColumnIndexOrThrow(_stmt,
          "announceSpeedEnabled")
      val _columnIndexOfExportToPhotos: Int = getColumnIndexOrThrow(_stmt, "exportToPhotosEnabled")
      val _columnIndexOfIsOptimized: Int = getColumnIndexOrThrow(_stmt, "isOptimized")
      val _columnIndexOfDradaRelConnectSubscribed: Int = getColumnIndexOrThrow(_stmt,
          "dradaRelConnectSubscribed")
      val _columnIndexOfBroadcastToPartners: Int = getColumnIndexOrThrow(_stmt,
          "authorizedPartners")
      val _columnIndexOfLatestSportId: Int = getColumnIndexOrThrow(_stmt, "latestSportId")
      val _columnIndexOfLatestActivityId: Int = getColumnIndexOrThrow(_stmt, "latestActivityId")
      val _columnIndexOfLatestPlayerId: Int = getColumnIndexOrThrow(_stmt, "latestPlayerId")
      val _columnIndexOfFrameRate: Int = getColumnIndexOrThrow(_stmt, "frameRate")
      val _columnIndexOfVideoQuality: Int = getColumnIndexOrThrow(_stmt, "videoQuality")
      val _columnIndexOfSessionType: Int = getColumnIndexOrThrow(_stmt, "sessionType")
      val _columnIndexOfAutoShowPitchChart: Int = getColumnIndexOrThrow(_stmt, "autoShowPitchChart")
      val _columnIndexOfFeatures: Int = getColumnIndexOrThrow(_stmt, "features")
      val _columnIndexOfConnectionBetaEndingPopup: Int = getColumnIndexOrThrow(_stmt,
          "connectionBetaEndingPopup")
      val _columnIndexOfLatestMeasurementId: Int = getColumnIndexOrThrow(_stmt,
          "latestMeasurementId")
      // Stays null unless step finds a matching row.
      val _result: SettingsEntity?
      if (_stmt.step()) {
        val _tmpUserId: String
        _tmpUserId = _stmt.getText(_columnIndexOfUserId)
        val _tmpDeviceId: String
        _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
        val _tmpMeasureUnit: String
        _tmpMeasureUnit = _stmt.getText(_columnIndexOfMeasureUnit)
        val _tmpBefore: Int
        _tmpBefore = _stmt.getLong(_columnIndexOfBefore).toInt()
        val _tmpAfter: Int
        _tmpAfter = _stmt.getLong(_columnIndexOfAfter).toInt()
        val _tmpAutoEditEnabled: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfAutoEditEnabled).toInt()
        _tmpAutoEditEnabled = _tmp != 0
        val _tmpMinSpeed: Float
        _tmpMinSpeed = _stmt.getDouble(_columnIndexOfMinSpeed).toFloat()
        val _tmpMaxSpeed: Float
        _tmpMaxSpeed = _stmt.getDouble(_columnIndexOfMaxSpeed).toFloat()
        val _tmpAnnounceSpeedEnabled: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfAnnounceSpeedEnabled).toInt()
        _tmpAnnounceSpeedEnabled = _tmp_1 != 0
        val _tmpExportToPhotos: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfExportToPhotos).toInt()
        _tmpExportToPhotos = _tmp_2 != 0
        val _tmpIsOptimized: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfIsOptimized).toInt()
        _tmpIsOptimized = _tmp_3 != 0
        val _tmpDradaRelConnectSubscribed: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfDradaRelConnectSubscribed).toInt()
        _tmpDradaRelConnectSubscribed = _tmp_4 != 0
        val _tmpBroadcastToPartners: Boolean
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_columnIndexOfBroadcastToPartners).toInt()
        _tmpBroadcastToPartners = _tmp_5 != 0
        val _tmpLatestSportId: String?
        if (_stmt.isNull(_columnIndexOfLatestSportId)) {
          _tmpLatestSportId = null
        } else {
          _tmpLatestSportId = _stmt.getText(_columnIndexOfLatestSportId)
        }
        val _tmpLatestActivityId: String?
        if (_stmt.isNull(_columnIndexOfLatestActivityId)) {
          _tmpLatestActivityId = null
        } else {
          _tmpLatestActivityId = _stmt.getText(_columnIndexOfLatestActivityId)
        }
        val _tmpLatestPlayerId: String?
        if (_stmt.isNull(_columnIndexOfLatestPlayerId)) {
          _tmpLatestPlayerId = null
        } else {
          _tmpLatestPlayerId = _stmt.getText(_columnIndexOfLatestPlayerId)
        }
        val _tmpFrameRate: Int
        _tmpFrameRate = _stmt.getLong(_columnIndexOfFrameRate).toInt()
        val _tmpVideoQuality: Int
        _tmpVideoQuality = _stmt.getLong(_columnIndexOfVideoQuality).toInt()
        val _tmpSessionType: SessionType
        val _tmp_6: String
        _tmp_6 = _stmt.getText(_columnIndexOfSessionType)
        // A null result here throws IllegalStateException out of getSettingsForUser, so the caller
        // gets an exception rather than null.
        val _tmp_7: SessionType? = __converters.jsontoSessionType(_tmp_6)
        if (_tmp_7 == null) {
          error("Expected NON-NULL 'com.dradarel.`data`.SessionType', but it was NULL.")
        } else {
          _tmpSessionType = _tmp_7
        }
        val _tmpAutoShowPitchChart: Boolean
        val _tmp_8: Int
        _tmp_8 = _stmt.getLong(_columnIndexOfAutoShowPitchChart).toInt()
        _tmpAutoShowPitchChart = _tmp_8 != 0
        val _tmpFeatures: FeaturesList?
        val _tmp_9: String?
        if (_stmt.isNull(_columnIndexOfFeatures)) {
          _tmp_9 = null
        } else {
          _tmp_9 = _stmt.getText(_columnIndexOfFeatures)
        }
        // The converter decides what a NULL features column turns into; its result is stored
        // unchanged.
        _tmpFeatures = __converters.jsonToFeatureList(_tmp_9)
        val _tmpConnectionBetaEndingPopup: Boolean
        val _tmp_10: Int
        _tmp_10 = _stmt.getLong(_columnIndexOfConnectionBetaEndingPopup).toInt()
        _tmpConnectionBetaEndingPopup = _tmp_10 != 0
        val _tmpLatestMeasurementId: String?
        if (_stmt.isNull(_columnIndexOfLatestMeasurementId)) {
          _tmpLatestMeasurementId = null
        } else {
          _tmpLatestMeasurementId = _stmt.getText(_columnIndexOfLatestMeasurementId)
        }
        _result = SettingsEntity(_tmpUserId,_tmpDeviceId,_tmpMeasureUnit,_tmpBefore,_tmpAfter,_tmpAutoEditEnabled,_tmpMinSpeed,_tmpMaxSpeed,_tmpAnnounceSpeedEnabled,_tmpExportToPhotos,_tmpIsOptimized,_tmpDradaRelConnectSubscribed,_tmpBroadcastToPartners,_tmpLatestSportId,_tmpLatestActivityId,_tmpLatestPlayerId,_tmpFrameRate,_tmpVideoQuality,_tmpSessionType,_tmpAutoShowPitchChart,_tmpFeatures,_tmpConnectionBetaEndingPopup,_tmpLatestMeasurementId)
      } else {
        // No matching row: the caller receives null.
        _result = null
      }
      _result
    }
  }

  /**
   * Deletes every row in one write transaction and returns the count from getTotalChangedRows,
   * which reports the rows changed by the latest statement on this connection. With three stored
   * rows the result is 3; with an empty table it is 0.
   */
  public override fun deleteAll(): Int = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE from settingsentity"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
    // This must run after the DELETE has stepped and on the same connection, or the count would
    // belong to a different statement.
    getTotalChangedRows(_connection)
  }

  /**
   * Replaces only the features column for one user and returns the rows changed, 0 when that user
   * has no row. If the converter returns null, the column is set to NULL.
   */
  public override fun updateFeatures(features: FeaturesList?, userId: String): Int =
      performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE settingsentity SET features = ? WHERE userId = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      val _tmp: String? = __converters.featuresListToString(features)
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmp)
      }
      // Placeholder indexes follow the order of ? in the SQL: features first, userId second.
      _argIndex = 2
      _stmt.bindText(_argIndex, userId)
      _stmt.step()
    }
    // Read immediately after the UPDATE, so the count is that statement's own; for example, 1 when
    // the user's row exists.
    getTotalChangedRows(_connection)
  }

  /**
   * Sets one boolean column for a user as 1 or 0 and returns the changed-row count. A result of 0
   * means no row has that userId.
   */
  public override fun updateConnectSubscribed(subscribed: Boolean, userId: String): Int =
      performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE settingsentity SET dradaRelConnectSubscribed = ? WHERE userId = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      val _tmp: Int = if (subscribed) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      _stmt.bindText(_argIndex, userId)
      _stmt.step()
    }
    // Counts only the rows changed by the UPDATE just stepped on this connection.
    getTotalChangedRows(_connection)
  }

  /**
   * Same pattern as updateConnectSubscribed for the connectionBetaEndingPopup column: it writes 1
   * or 0 and returns the changed-row count, 0 for an unknown userId.
   */
  public override fun updateConnectionBetaEndingPopup(popup: Boolean, userId: String): Int =
      performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE settingsentity SET connectionBetaEndingPopup = ? WHERE userId = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      val _tmp: Int = if (popup) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      _stmt.bindText(_argIndex, userId)
      _stmt.step()
    }
    // Counts only the rows changed by the UPDATE just stepped on this connection.
    getTotalChangedRows(_connection)
  }

  /**
   * Deletes by userId alone; handle in delete returns how many matching rows were removed.
   */
  private class DeleteSettingsEntityAdapter : EntityDeleteOrUpdateAdapter<SettingsEntity>() {
    protected override fun createQuery(): String = "DELETE FROM `SettingsEntity` WHERE `userId` = ?"

    /**
     * The only placeholder is the key, so two entities with the same userId but different fields
     * delete the same row.
     */
    protected override fun bind(statement: SQLiteStatement, entity: SettingsEntity) {
      statement.bindText(1, entity.userId)
    }
  }

  // Partial update that only touches the latest measurement id of a settings row.
  private class UpdateLatestMeasurementAdapter :
      EntityDeleteOrUpdateAdapter<SettingsDao.LatestMeasurementUpdate>() {
    /**
     * userId is set to the same value used in WHERE, so only latestMeasurementId actually changes.
     * OR ABORT undoes the statement and throws on a constraint failure.
     */
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `SettingsEntity` SET `userId` = ?,`latestMeasurementId` = ? WHERE `userId` = ?"

    /**
     * Index 1 and index 3 both take obj.userId; index 2 takes the new measurement id.
     */
    protected override fun bind(statement: SQLiteStatement,
        entity: SettingsDao.LatestMeasurementUpdate) {
      statement.bindText(1, entity.userId)
      val _tmp: String? = entity.latestMeasurementId
      // A null latestMeasurementId clears the column to NULL instead of leaving the old value.
      if (_tmp == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmp)
      }
      statement.bindText(3, entity.userId)
    }
  }

  /**
   * Supplies class-level information beside the DAO instance.
   */
  public companion object {
    /**
     * Reports no converter classes to be supplied from outside; __converters is created directly
     * by this class.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
