package com.dradarel.room

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.copyFrom
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery

import com.dradarel.data.network.Measurement
import com.dradarel.data.network.PitchChart
import com.dradarel.data.network.PitchChartShow
import com.dradarel.data.network.UnitValuePair

import javax.`annotation`.processing.Generated

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class MeasurementDao_Impl(
  __db: RoomDatabase,
) : MeasurementDao {
  private val __db: RoomDatabase

  private val __converters: Converters = Converters()

  private val __insertAdapterOfMeasurement: EntityInsertAdapter<Measurement>

  private val __insertOrIgnoreAdapterOfMeasurement: EntityInsertAdapter<Measurement>

  private val __deleteAdapterOfMeasurement: EntityDeleteOrUpdateAdapter<Measurement>

  private val __updateAdapterOfMeasurement: EntityDeleteOrUpdateAdapter<Measurement>

  private val __updateAdapterOfMeasurementUpdateAsMeasurement: EntityDeleteOrUpdateAdapter<MeasurementDao.MeasurementUpdate>

  private val __updateAdapterOfVideoRenderPathUpdateAsMeasurement: EntityDeleteOrUpdateAdapter<MeasurementDao.VideoRenderPathUpdate>

  private val __updateAdapterOfPitchChartUpdateAsMeasurement: EntityDeleteOrUpdateAdapter<MeasurementDao.PitchChartUpdate>

  private val __updateAdapterOfPitchChartShowUpdateAsMeasurement: EntityDeleteOrUpdateAdapter<MeasurementDao.PitchChartShowUpdate>

  private val __upsertAdapterOfMeasurement: EntityUpsertAdapter<Measurement>
  init {
    this.__db = __db
    this.__insertAdapterOfMeasurement = object : EntityInsertAdapter<Measurement>() {
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `Measurement` (`measurementId`,`sessionId`,`playerId`,`activityId`,`measurement`,`radarAddress`,`deviceCreatedAt`,`videoPath`,`videoRendered`,`userId`,`updatedAtField`,`deletedAtField`,`countNumber`,`delete_pending`,`update_pending`,`capture_time`,`show_time`,`session_title`,`pitchChart`,`pitchChartShow`,`id`,`updatedAt`,`deletedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Measurement) {
        statement.bindText(1, entity.measurementId)
        statement.bindText(2, entity.sessionId)
        statement.bindText(3, entity.playerId)
        statement.bindText(4, entity.activityId)
        statement.bindText(5,
            __converters.unitValuePairToJson(entity.measurement)
        )
        val _tmpRadarAddress: String? = entity.radarAddress
        if (_tmpRadarAddress == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpRadarAddress)
        }
        val _tmpDeviceCreatedAt: String? = entity.deviceCreatedAt
        if (_tmpDeviceCreatedAt == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpDeviceCreatedAt)
        }
        val _tmpVideoPath: String? = entity.videoPath
        if (_tmpVideoPath == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpVideoPath)
        }
        val _tmpVideoRendered: Int? = entity.videoRendered?.let { if (it) 1 else 0 }
        if (_tmpVideoRendered == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpVideoRendered.toLong())
        }
        statement.bindText(10, entity.userId)
        val _tmpUpdatedAtField: String? = entity.updatedAtField
        if (_tmpUpdatedAtField == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpUpdatedAtField)
        }
        val _tmpDeletedAtField: String? = entity.deletedAtField
        if (_tmpDeletedAtField == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpDeletedAtField)
        }
        val _tmpCountNumber: Int? = entity.countNumber
        if (_tmpCountNumber == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpCountNumber.toLong())
        }
        statement.bindLong(14, if (entity.deletePending) 1L else 0L)
        statement.bindLong(15, if (entity.updatePending) 1L else 0L)
        val _tmpCaptureTime: String? = entity.captureTime
        if (_tmpCaptureTime == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpCaptureTime)
        }
        val _tmpShowTime: String? = entity.showTime
        if (_tmpShowTime == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpShowTime)
        }
        val _tmpSessionTitle: String? = entity.sessionTitle
        if (_tmpSessionTitle == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpSessionTitle)
        }
        val _tmp: String? = __converters.pitchChartToString(entity.pitchChart)
        if (_tmp == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmp)
        }
        val _tmp_1: String? = __converters.pitchChartShowToString(entity.pitchChartShow)
        if (_tmp_1 == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmp_1)
        }
        val _tmpId: String? = entity.id
        if (_tmpId == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpId)
        }
        val _tmpUpdatedAt: String? = entity.updatedAt
        if (_tmpUpdatedAt == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpUpdatedAt)
        }
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpDeletedAt)
        }
      }
    }
    this.__insertOrIgnoreAdapterOfMeasurement = object : EntityInsertAdapter<Measurement>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `Measurement` (`measurementId`,`sessionId`,`playerId`,`activityId`,`measurement`,`radarAddress`,`deviceCreatedAt`,`videoPath`,`videoRendered`,`userId`,`updatedAtField`,`deletedAtField`,`countNumber`,`delete_pending`,`update_pending`,`capture_time`,`show_time`,`session_title`,`pitchChart`,`pitchChartShow`,`id`,`updatedAt`,`deletedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Measurement) {
        statement.bindText(1, entity.measurementId)
        statement.bindText(2, entity.sessionId)
        statement.bindText(3, entity.playerId)
        statement.bindText(4, entity.activityId)
        statement.bindText(5,
            __converters.unitValuePairToJson(entity.measurement)
        )
        val _tmpRadarAddress: String? = entity.radarAddress
        if (_tmpRadarAddress == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpRadarAddress)
        }
        val _tmpDeviceCreatedAt: String? = entity.deviceCreatedAt
        if (_tmpDeviceCreatedAt == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpDeviceCreatedAt)
        }
        val _tmpVideoPath: String? = entity.videoPath
        if (_tmpVideoPath == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpVideoPath)
        }
        val _tmpVideoRendered: Int? = entity.videoRendered?.let { if (it) 1 else 0 }
        if (_tmpVideoRendered == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpVideoRendered.toLong())
        }
        statement.bindText(10, entity.userId)
        val _tmpUpdatedAtField: String? = entity.updatedAtField
        if (_tmpUpdatedAtField == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpUpdatedAtField)
        }
        val _tmpDeletedAtField: String? = entity.deletedAtField
        if (_tmpDeletedAtField == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpDeletedAtField)
        }
        val _tmpCountNumber: Int? = entity.countNumber
        if (_tmpCountNumber == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpCountNumber.toLong())
        }
        statement.bindLong(14, if (entity.deletePending) 1L else 0L)
        statement.bindLong(15, if (entity.updatePending) 1L else 0L)
        val _tmpCaptureTime: String? = entity.captureTime
        if (_tmpCaptureTime == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpCaptureTime)
        }
        val _tmpShowTime: String? = entity.showTime
        if (_tmpShowTime == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpShowTime)
        }
        val _tmpSessionTitle: String? = entity.sessionTitle
        if (_tmpSessionTitle == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpSessionTitle)
        }
        val _tmp: String? = __converters.pitchChartToString(entity.pitchChart)
        if (_tmp == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmp)
        }
        val _tmp_1: String? = __converters.pitchChartShowToString(entity.pitchChartShow)
        if (_tmp_1 == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmp_1)
        }
        val _tmpId: String? = entity.id
        if (_tmpId == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpId)
        }
        val _tmpUpdatedAt: String? = entity.updatedAt
        if (_tmpUpdatedAt == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpUpdatedAt)
        }
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpDeletedAt)
        }
      }
    }
    this.__deleteAdapterOfMeasurement = object : EntityDeleteOrUpdateAdapter<Measurement>() {
      protected override fun createQuery(): String = "DELETE FROM `Measurement` WHERE `measurementId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Measurement) {
        statement.bindText(1, entity.measurementId)
      }
    }
    this.__updateAdapterOfMeasurement = object : EntityDeleteOrUpdateAdapter<Measurement>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `Measurement` SET `measurementId` = ?,`sessionId` = ?,`playerId` = ?,`activityId` = ?,`measurement` = ?,`radarAddress` = ?,`deviceCreatedAt` = ?,`videoPath` = ?,`videoRendered` = ?,`userId` = ?,`updatedAtField` = ?,`deletedAtField` = ?,`countNumber` = ?,`delete_pending` = ?,`update_pending` = ?,`capture_time` = ?,`show_time` = ?,`session_title` = ?,`pitchChart` = ?,`pitchChartShow` = ?,`id` = ?,`updatedAt` = ?,`deletedAt` = ? WHERE `measurementId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Measurement) {
        statement.bindText(1, entity.measurementId)
        statement.bindText(2, entity.sessionId)
        statement.bindText(3, entity.playerId)
        statement.bindText(4, entity.activityId)
        statement.bindText(5,
            __converters.unitValuePairToJson(entity.measurement)
        )
        val _tmpRadarAddress: String? = entity.radarAddress
        if (_tmpRadarAddress == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpRadarAddress)
        }
        val _tmpDeviceCreatedAt: String? = entity.deviceCreatedAt
        if (_tmpDeviceCreatedAt == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpDeviceCreatedAt)
        }
        val _tmpVideoPath: String? = entity.videoPath
        if (_tmpVideoPath == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpVideoPath)
        }
        val _tmpVideoRendered: Int? = entity.videoRendered?.let { if (it) 1 else 0 }
        if (_tmpVideoRendered == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpVideoRendered.toLong())
        }
        statement.bindText(10, entity.userId)
        val _tmpUpdatedAtField: String? = entity.updatedAtField
        if (_tmpUpdatedAtField == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpUpdatedAtField)
        }
        val _tmpDeletedAtField: String? = entity.deletedAtField
        if (_tmpDeletedAtField == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpDeletedAtField)
        }
        val _tmpCountNumber: Int? = entity.countNumber
        if (_tmpCountNumber == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpCountNumber.toLong())
        }
        statement.bindLong(14, if (entity.deletePending) 1L else 0L)
        statement.bindLong(15, if (entity.updatePending) 1L else 0L)
        val _tmpCaptureTime: String? = entity.captureTime
        if (_tmpCaptureTime == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpCaptureTime)
        }
        val _tmpShowTime: String? = entity.showTime
        if (_tmpShowTime == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpShowTime)
        }
        val _tmpSessionTitle: String? = entity.sessionTitle
        if (_tmpSessionTitle == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpSessionTitle)
        }
        val _tmp: String? = __converters.pitchChartToString(entity.pitchChart)
        if (_tmp == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmp)
        }
        val _tmp_1: String? = __converters.pitchChartShowToString(entity.pitchChartShow)
        if (_tmp_1 == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmp_1)
        }
        val _tmpId: String? = entity.id
        if (_tmpId == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpId)
        }
        val _tmpUpdatedAt: String? = entity.updatedAt
        if (_tmpUpdatedAt == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpUpdatedAt)
        }
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpDeletedAt)
        }
        statement.bindText(24, entity.measurementId)
      }
    }
    this.__updateAdapterOfMeasurementUpdateAsMeasurement = object : EntityDeleteOrUpdateAdapter<MeasurementDao.MeasurementUpdate>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `Measurement` SET `measurementId` = ?,`activityId` = ?,`playerId` = ?,`deletedAtField` = ?,`measurement` = ?,`update_pending` = ?,`delete_pending` = ?,`updatedAt` = ? WHERE `measurementId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: MeasurementDao.MeasurementUpdate) {
        val _tmpMeasurementId: String? = entity.measurementId
        if (_tmpMeasurementId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpMeasurementId)
        }
        val _tmpActivityId: String? = entity.activityId
        if (_tmpActivityId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpActivityId)
        }
        val _tmpPlayerId: String? = entity.playerId
        if (_tmpPlayerId == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpPlayerId)
        }
        val _tmpDeletedAtField: String? = entity.deletedAtField
        if (_tmpDeletedAtField == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpDeletedAtField)
        }
        val _tmp: String? = __converters.unitValuePairToJson(entity.measurement)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp)
        }
        statement.bindLong(6, if (entity.updatePending) 1L else 0L)
        statement.bindLong(7, if (entity.deletePending) 1L else 0L)
        val _tmpUpdatedAt: String? = entity.updatedAt
        if (_tmpUpdatedAt == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpUpdatedAt)
        }
        val _tmpMeasurementId_1: String? = entity.measurementId
        if (_tmpMeasurementId_1 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpMeasurementId_1)
        }
      }
    }
    this.__updateAdapterOfVideoRenderPathUpdateAsMeasurement = object : EntityDeleteOrUpdateAdapter<MeasurementDao.VideoRenderPathUpdate>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `Measurement` SET `measurementId` = ?,`videoPath` = ?,`videoRendered` = ? WHERE `measurementId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: MeasurementDao.VideoRenderPathUpdate) {
        val _tmpMeasurementId: String? = entity.measurementId
        if (_tmpMeasurementId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpMeasurementId)
        }
        val _tmpVideoPath: String? = entity.videoPath
        if (_tmpVideoPath == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpVideoPath)
        }
        val _tmp: Int? = entity.videoRendered?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp.toLong())
        }
        val _tmpMeasurementId_1: String? = entity.measurementId
        if (_tmpMeasurementId_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpMeasurementId_1)
        }
      }
    }
    this.__updateAdapterOfPitchChartUpdateAsMeasurement = object : EntityDeleteOrUpdateAdapter<MeasurementDao.PitchChartUpdate>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `Measurement` SET `measurementId` = ?,`pitchChart` = ?,`update_pending` = ?,`delete_pending` = ? WHERE `measurementId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: MeasurementDao.PitchChartUpdate) {
        val _tmpMeasurementId: String? = entity.measurementId
        if (_tmpMeasurementId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpMeasurementId)
        }
        val _tmp: String? = __converters.pitchChartToString(entity.pitchChart)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmp)
        }
        val _tmpUpdatePending: Int? = entity.updatePending?.let { if (it) 1 else 0 }
        if (_tmpUpdatePending == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpUpdatePending.toLong())
        }
        val _tmpDeletePending: Int? = entity.deletePending?.let { if (it) 1 else 0 }
        if (_tmpDeletePending == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpDeletePending.toLong())
        }
        val _tmpMeasurementId_1: String? = entity.measurementId
        if (_tmpMeasurementId_1 == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpMeasurementId_1)
        }
      }
    }
    this.__updateAdapterOfPitchChartShowUpdateAsMeasurement = object : EntityDeleteOrUpdateAdapter<MeasurementDao.PitchChartShowUpdate>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `Measurement` SET `measurementId` = ?,`pitchChartShow` = ?,`update_pending` = ?,`delete_pending` = ? WHERE `measurementId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: MeasurementDao.PitchChartShowUpdate) {
        val _tmpMeasurementId: String? = entity.measurementId
        if (_tmpMeasurementId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpMeasurementId)
        }
        val _tmp: String? = __converters.pitchChartShowToString(entity.pitchChartShow)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmp)
        }
        val _tmpUpdatePending: Int? = entity.updatePending?.let { if (it) 1 else 0 }
        if (_tmpUpdatePending == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpUpdatePending.toLong())
        }
        val _tmpDeletePending: Int? = entity.deletePending?.let { if (it) 1 else 0 }
        if (_tmpDeletePending == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpDeletePending.toLong())
        }
        val _tmpMeasurementId_1: String? = entity.measurementId
        if (_tmpMeasurementId_1 == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpMeasurementId_1)
        }
      }
    }
    this.__upsertAdapterOfMeasurement = EntityUpsertAdapter<Measurement>(object : EntityInsertAdapter<Measurement>() {
      protected override fun createQuery(): String = "INSERT INTO `Measurement` (`measurementId`,`sessionId`,`playerId`,`activityId`,`measurement`,`radarAddress`,`deviceCreatedAt`,`videoPath`,`videoRendered`,`userId`,`updatedAtField`,`deletedAtField`,`countNumber`,`delete_pending`,`update_pending`,`capture_time`,`show_time`,`session_title`,`pitchChart`,`pitchChartShow`,`id`,`updatedAt`,`deletedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Measurement) {
        statement.bindText(1, entity.measurementId)
        statement.bindText(2, entity.sessionId)
        statement.bindText(3, entity.playerId)
        statement.bindText(4, entity.activityId)
        statement.bindText(5,
            __converters.unitValuePairToJson(entity.measurement)
        )
        val _tmpRadarAddress: String? = entity.radarAddress
        if (_tmpRadarAddress == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpRadarAddress)
        }
        val _tmpDeviceCreatedAt: String? = entity.deviceCreatedAt
        if (_tmpDeviceCreatedAt == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpDeviceCreatedAt)
        }
        val _tmpVideoPath: String? = entity.videoPath
        if (_tmpVideoPath == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpVideoPath)
        }
        val _tmpVideoRendered: Int? = entity.videoRendered?.let { if (it) 1 else 0 }
        if (_tmpVideoRendered == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpVideoRendered.toLong())
        }
        statement.bindText(10, entity.userId)
        val _tmpUpdatedAtField: String? = entity.updatedAtField
        if (_tmpUpdatedAtField == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpUpdatedAtField)
        }
        val _tmpDeletedAtField: String? = entity.deletedAtField
        if (_tmpDeletedAtField == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpDeletedAtField)
        }
        val _tmpCountNumber: Int? = entity.countNumber
        if (_tmpCountNumber == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpCountNumber.toLong())
        }
        statement.bindLong(14, if (entity.deletePending) 1L else 0L)
        statement.bindLong(15, if (entity.updatePending) 1L else 0L)
        val _tmpCaptureTime: String? = entity.captureTime
        if (_tmpCaptureTime == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpCaptureTime)
        }
        val _tmpShowTime: String? = entity.showTime
        if (_tmpShowTime == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpShowTime)
        }
        val _tmpSessionTitle: String? = entity.sessionTitle
        if (_tmpSessionTitle == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpSessionTitle)
        }
        val _tmp: String? = __converters.pitchChartToString(entity.pitchChart)
        if (_tmp == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmp)
        }
        val _tmp_1: String? = __converters.pitchChartShowToString(entity.pitchChartShow)
        if (_tmp_1 == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmp_1)
        }
        val _tmpId: String? = entity.id
        if (_tmpId == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpId)
        }
        val _tmpUpdatedAt: String? = entity.updatedAt
        if (_tmpUpdatedAt == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpUpdatedAt)
        }
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpDeletedAt)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<Measurement>() {
      protected override fun createQuery(): String = "UPDATE `Measurement` SET `measurementId` = ?,`sessionId` = ?,`playerId` = ?,`activityId` = ?,`measurement` = ?,`radarAddress` = ?,`deviceCreatedAt` = ?,`videoPath` = ?,`videoRendered` = ?,`userId` = ?,`updatedAtField` = ?,`deletedAtField` = ?,`countNumber` = ?,`delete_pending` = ?,`update_pending` = ?,`capture_time` = ?,`show_time` = ?,`session_title` = ?,`pitchChart` = ?,`pitchChartShow` = ?,`id` = ?,`updatedAt` = ?,`deletedAt` = ? WHERE `measurementId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Measurement) {
        statement.bindText(1, entity.measurementId)
        statement.bindText(2, entity.sessionId)
        statement.bindText(3, entity.playerId)
        statement.bindText(4, entity.activityId)
        statement.bindText(5,
            __converters.unitValuePairToJson(entity.measurement)
        )
        val _tmpRadarAddress: String? = entity.radarAddress
        if (_tmpRadarAddress == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpRadarAddress)
        }
        val _tmpDeviceCreatedAt: String? = entity.deviceCreatedAt
        if (_tmpDeviceCreatedAt == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpDeviceCreatedAt)
        }
        val _tmpVideoPath: String? = entity.videoPath
        if (_tmpVideoPath == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpVideoPath)
        }
        val _tmpVideoRendered: Int? = entity.videoRendered?.let { if (it) 1 else 0 }
        if (_tmpVideoRendered == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpVideoRendered.toLong())
        }
        statement.bindText(10, entity.userId)
        val _tmpUpdatedAtField: String? = entity.updatedAtField
        if (_tmpUpdatedAtField == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpUpdatedAtField)
        }
        val _tmpDeletedAtField: String? = entity.deletedAtField
        if (_tmpDeletedAtField == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpDeletedAtField)
        }
        val _tmpCountNumber: Int? = entity.countNumber
        if (_tmpCountNumber == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpCountNumber.toLong())
        }
        statement.bindLong(14, if (entity.deletePending) 1L else 0L)
        statement.bindLong(15, if (entity.updatePending) 1L else 0L)
        val _tmpCaptureTime: String? = entity.captureTime
        if (_tmpCaptureTime == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpCaptureTime)
        }
        val _tmpShowTime: String? = entity.showTime
        if (_tmpShowTime == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpShowTime)
        }
        val _tmpSessionTitle: String? = entity.sessionTitle
        if (_tmpSessionTitle == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpSessionTitle)
        }
        val _tmp: String? = __converters.pitchChartToString(entity.pitchChart)
        if (_tmp == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmp)
        }
        val _tmp_1: String? = __converters.pitchChartShowToString(entity.pitchChartShow)
        if (_tmp_1 == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmp_1)
        }
        val _tmpId: String? = entity.id
        if (_tmpId == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpId)
        }
        val _tmpUpdatedAt: String? = entity.updatedAt
        if (_tmpUpdatedAt == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpUpdatedAt)
        }
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpDeletedAt)
        }
        statement.bindText(24, entity.measurementId)
      }
    })
  }

  public override fun insert(items: List<Measurement>): Unit {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfMeasurement.insert(_connection, items)
    }
  }

  public override suspend fun insertMeasurement(measurement: List<Measurement>): LongArray = performSuspending(__db, false, true) { _connection ->
    __insertOrIgnoreAdapterOfMeasurement.insertAndReturnIdsArray(_connection, measurement)
  }

  public override fun delete(items: List<Measurement>): Unit {
    performBlocking(__db, false, true) { _connection ->
      __deleteAdapterOfMeasurement.handleMultiple(_connection, items)
    }
  }

  public override fun update(vararg item: Measurement): Unit {
    performBlocking(__db, false, true) { _connection ->
      __updateAdapterOfMeasurement.handleMultiple(_connection, item)
    }
  }

  public override fun updateMeasurement(obj: List<MeasurementDao.MeasurementUpdate>): Int = performBlocking(__db, false, true) { _connection ->
    __updateAdapterOfMeasurementUpdateAsMeasurement.handleMultiple(_connection, obj)
  }

  public override fun updateVideoRenderPath(obj: List<MeasurementDao.VideoRenderPathUpdate>): Int = performBlocking(__db, false, true) { _connection ->
    __updateAdapterOfVideoRenderPathUpdateAsMeasurement.handleMultiple(_connection, obj)
  }

  public override fun updatePitchChart(obj: MeasurementDao.PitchChartUpdate): Int = performBlocking(__db, false, true) { _connection ->
    __updateAdapterOfPitchChartUpdateAsMeasurement.handle(_connection, obj)
  }

  public override fun updatePitchChartShow(obj: MeasurementDao.PitchChartShowUpdate): Int = performBlocking(__db, false, true) { _connection ->
    __updateAdapterOfPitchChartShowUpdateAsMeasurement.handle(_connection, obj)
  }

  public override suspend fun insertOrUpdate(items: List<Measurement>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfMeasurement.upsert(_connection, items)
  }

  public override fun getAllForUser(userId: String): MutableList<Measurement> {
    val _sql: String = "SELECT * FROM measurement WHERE userId= ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        val _columnIndexOfMeasurementId: Int = getColumnIndexOrThrow(_stmt, "measurementId")
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfPlayerId: Int = getColumnIndexOrThrow(_stmt, "playerId")
        val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activityId")
        val _columnIndexOfMeasurement: Int = getColumnIndexOrThrow(_stmt, "measurement")
        val _columnIndexOfRadarAddress: Int = getColumnIndexOrThrow(_stmt, "radarAddress")
        val _columnIndexOfDeviceCreatedAt: Int = getColumnIndexOrThrow(_stmt, "deviceCreatedAt")
        val _columnIndexOfVideoPath: Int = getColumnIndexOrThrow(_stmt, "videoPath")
        val _columnIndexOfVideoRendered: Int = getColumnIndexOrThrow(_stmt, "videoRendered")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfUpdatedAtField: Int = getColumnIndexOrThrow(_stmt, "updatedAtField")
        val _columnIndexOfDeletedAtField: Int = getColumnIndexOrThrow(_stmt, "deletedAtField")
        val _columnIndexOfCountNumber: Int = getColumnIndexOrThrow(_stmt, "countNumber")
        val _columnIndexOfDeletePending: Int = getColumnIndexOrThrow(_stmt, "delete_pending")
        val _columnIndexOfUpdatePending: Int = getColumnIndexOrThrow(_stmt, "update_pending")
        val _columnIndexOfCaptureTime: Int = getColumnIndexOrThrow(_stmt, "capture_time")
        val _columnIndexOfShowTime: Int = getColumnIndexOrThrow(_stmt, "show_time")
        val _columnIndexOfSessionTitle: Int = getColumnIndexOrThrow(_stmt, "session_title")
        val _columnIndexOfPitchChart: Int = getColumnIndexOrThrow(_stmt, "pitchChart")
        val _columnIndexOfPitchChartShow: Int = getColumnIndexOrThrow(_stmt, "pitchChartShow")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _result: MutableList<Measurement> = mutableListOf()
        while (_stmt.step()) {
          val _item: Measurement
          val _tmpMeasurementId: String
          _tmpMeasurementId = _stmt.getText(_columnIndexOfMeasurementId)
          val _tmpSessionId: String
          _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
          val _tmpPlayerId: String
          _tmpPlayerId = _stmt.getText(_columnIndexOfPlayerId)
          val _tmpActivityId: String
          _tmpActivityId = _stmt.getText(_columnIndexOfActivityId)
          val _tmpMeasurement: UnitValuePair?
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfMeasurement)
          _tmpMeasurement = __converters.jsontoUnitValuePair(_tmp)
          if (_tmpMeasurement == null) {
            error("Expected NON-NULL 'com.dradarel.`data`.network.UnitValuePair', but it was NULL.")
          }
          val _tmpRadarAddress: String?
          if (_stmt.isNull(_columnIndexOfRadarAddress)) {
            _tmpRadarAddress = null
          } else {
            _tmpRadarAddress = _stmt.getText(_columnIndexOfRadarAddress)
          }
          val _tmpDeviceCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfDeviceCreatedAt)) {
            _tmpDeviceCreatedAt = null
          } else {
            _tmpDeviceCreatedAt = _stmt.getText(_columnIndexOfDeviceCreatedAt)
          }
          val _tmpVideoPath: String?
          if (_stmt.isNull(_columnIndexOfVideoPath)) {
            _tmpVideoPath = null
          } else {
            _tmpVideoPath = _stmt.getText(_columnIndexOfVideoPath)
          }
          val _tmpVideoRendered: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfVideoRendered)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfVideoRendered).toInt()
          }
          _tmpVideoRendered = _tmp_1?.let { it != 0 }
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
          val _tmpCountNumber: Int?
          if (_stmt.isNull(_columnIndexOfCountNumber)) {
            _tmpCountNumber = null
          } else {
            _tmpCountNumber = _stmt.getLong(_columnIndexOfCountNumber).toInt()
          }
          val _tmpDeletePending: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfDeletePending).toInt()
          _tmpDeletePending = _tmp_2 != 0
          val _tmpUpdatePending: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfUpdatePending).toInt()
          _tmpUpdatePending = _tmp_3 != 0
          val _tmpCaptureTime: String?
          if (_stmt.isNull(_columnIndexOfCaptureTime)) {
            _tmpCaptureTime = null
          } else {
            _tmpCaptureTime = _stmt.getText(_columnIndexOfCaptureTime)
          }
          val _tmpShowTime: String?
          if (_stmt.isNull(_columnIndexOfShowTime)) {
            _tmpShowTime = null
          } else {
            _tmpShowTime = _stmt.getText(_columnIndexOfShowTime)
          }
          val _tmpSessionTitle: String?
          if (_stmt.isNull(_columnIndexOfSessionTitle)) {
            _tmpSessionTitle = null
          } else {
            _tmpSessionTitle = _stmt.getText(_columnIndexOfSessionTitle)
          }
          val _tmpPitchChart: PitchChart?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfPitchChart)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfPitchChart)
          }
          _tmpPitchChart = __converters.stringToPitchChartArray(_tmp_4)
          val _tmpPitchChartShow: PitchChartShow?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfPitchChartShow)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfPitchChartShow)
          }
          _tmpPitchChartShow = __converters.jsonToPitchChartShown(_tmp_5)
          _item =
              Measurement(_tmpMeasurementId,_tmpSessionId,_tmpPlayerId,_tmpActivityId,_tmpMeasurement,_tmpRadarAddress,_tmpDeviceCreatedAt,_tmpVideoPath,_tmpVideoRendered,_tmpUserId,_tmpUpdatedAtField,_tmpDeletedAtField,_tmpCountNumber,_tmpDeletePending,_tmpUpdatePending,_tmpCaptureTime,_tmpShowTime,_tmpSessionTitle,_tmpPitchChart,_tmpPitchChartShow)
          val _tmpId: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId)
          }
          _item.id = _tmpId
          val _tmpUpdatedAt: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          _item.updatedAt = _tmpUpdatedAt
          val _tmpDeletedAt: String?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
          }
          _item.deletedAt = _tmpDeletedAt
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAllFlow(userId: String): Flow<MutableList<Measurement>> {
    val _sql: String = "SELECT * FROM measurement WHERE userId= ?"
    return createFlow(__db, false, arrayOf("measurement")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        val _columnIndexOfMeasurementId: Int = getColumnIndexOrThrow(_stmt, "measurementId")
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfPlayerId: Int = getColumnIndexOrThrow(_stmt, "playerId")
        val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activityId")
        val _columnIndexOfMeasurement: Int = getColumnIndexOrThrow(_stmt, "measurement")
        val _columnIndexOfRadarAddress: Int = getColumnIndexOrThrow(_stmt, "radarAddress")
        val _columnIndexOfDeviceCreatedAt: Int = getColumnIndexOrThrow(_stmt, "deviceCreatedAt")
        val _columnIndexOfVideoPath: Int = getColumnIndexOrThrow(_stmt, "videoPath")
        val _columnIndexOfVideoRendered: Int = getColumnIndexOrThrow(_stmt, "videoRendered")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfUpdatedAtField: Int = getColumnIndexOrThrow(_stmt, "updatedAtField")
        val _columnIndexOfDeletedAtField: Int = getColumnIndexOrThrow(_stmt, "deletedAtField")
        val _columnIndexOfCountNumber: Int = getColumnIndexOrThrow(_stmt, "countNumber")
        val _columnIndexOfDeletePending: Int = getColumnIndexOrThrow(_stmt, "delete_pending")
        val _columnIndexOfUpdatePending: Int = getColumnIndexOrThrow(_stmt, "update_pending")
        val _columnIndexOfCaptureTime: Int = getColumnIndexOrThrow(_stmt, "capture_time")
        val _columnIndexOfShowTime: Int = getColumnIndexOrThrow(_stmt, "show_time")
        val _columnIndexOfSessionTitle: Int = getColumnIndexOrThrow(_stmt, "session_title")
        val _columnIndexOfPitchChart: Int = getColumnIndexOrThrow(_stmt, "pitchChart")
        val _columnIndexOfPitchChartShow: Int = getColumnIndexOrThrow(_stmt, "pitchChartShow")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _result: MutableList<Measurement> = mutableListOf()
        while (_stmt.step()) {
          val _item: Measurement
          val _tmpMeasurementId: String
          _tmpMeasurementId = _stmt.getText(_columnIndexOfMeasurementId)
          val _tmpSessionId: String
          _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
          val _tmpPlayerId: String
          _tmpPlayerId = _stmt.getText(_columnIndexOfPlayerId)
          val _tmpActivityId: String
          _tmpActivityId = _stmt.getText(_columnIndexOfActivityId)
          val _tmpMeasurement: UnitValuePair?
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfMeasurement)
          _tmpMeasurement = __converters.jsontoUnitValuePair(_tmp)
          if (_tmpMeasurement == null) {
            error("Expected NON-NULL 'com.dradarel.`data`.network.UnitValuePair', but it was NULL.")
          }
          val _tmpRadarAddress: String?
          if (_stmt.isNull(_columnIndexOfRadarAddress)) {
            _tmpRadarAddress = null
          } else {
            _tmpRadarAddress = _stmt.getText(_columnIndexOfRadarAddress)
          }
          val _tmpDeviceCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfDeviceCreatedAt)) {
            _tmpDeviceCreatedAt = null
          } else {
            _tmpDeviceCreatedAt = _stmt.getText(_columnIndexOfDeviceCreatedAt)
          }
          val _tmpVideoPath: String?
          if (_stmt.isNull(_columnIndexOfVideoPath)) {
            _tmpVideoPath = null
          } else {
            _tmpVideoPath = _stmt.getText(_columnIndexOfVideoPath)
          }
          val _tmpVideoRendered: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfVideoRendered)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfVideoRendered).toInt()
          }
          _tmpVideoRendered = _tmp_1?.let { it != 0 }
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
          val _tmpCountNumber: Int?
          if (_stmt.isNull(_columnIndexOfCountNumber)) {
            _tmpCountNumber = null
          } else {
            _tmpCountNumber = _stmt.getLong(_columnIndexOfCountNumber).toInt()
          }
          val _tmpDeletePending: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfDeletePending).toInt()
          _tmpDeletePending = _tmp_2 != 0
          val _tmpUpdatePending: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfUpdatePending).toInt()
          _tmpUpdatePending = _tmp_3 != 0
          val _tmpCaptureTime: String?
          if (_stmt.isNull(_columnIndexOfCaptureTime)) {
            _tmpCaptureTime = null
          } else {
            _tmpCaptureTime = _stmt.getText(_columnIndexOfCaptureTime)
          }
          val _tmpShowTime: String?
          if (_stmt.isNull(_columnIndexOfShowTime)) {
            _tmpShowTime = null
          } else {
            _tmpShowTime = _stmt.getText(_columnIndexOfShowTime)
          }
          val _tmpSessionTitle: String?
          if (_stmt.isNull(_columnIndexOfSessionTitle)) {
            _tmpSessionTitle = null
          } else {
            _tmpSessionTitle = _stmt.getText(_columnIndexOfSessionTitle)
          }
          val _tmpPitchChart: PitchChart?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfPitchChart)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfPitchChart)
          }
          _tmpPitchChart = __converters.stringToPitchChartArray(_tmp_4)
          val _tmpPitchChartShow: PitchChartShow?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfPitchChartShow)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfPitchChartShow)
          }
          _tmpPitchChartShow = __converters.jsonToPitchChartShown(_tmp_5)
          _item =
              Measurement(_tmpMeasurementId,_tmpSessionId,_tmpPlayerId,_tmpActivityId,_tmpMeasurement,_tmpRadarAddress,_tmpDeviceCreatedAt,_tmpVideoPath,_tmpVideoRendered,_tmpUserId,_tmpUpdatedAtField,_tmpDeletedAtField,_tmpCountNumber,_tmpDeletePending,_tmpUpdatePending,_tmpCaptureTime,_tmpShowTime,_tmpSessionTitle,_tmpPitchChart,_tmpPitchChartShow)
          val _tmpId: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId)
          }
          _item.id = _tmpId
          val _tmpUpdatedAt: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          _item.updatedAt = _tmpUpdatedAt
          val _tmpDeletedAt: String?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
          }
          _item.deletedAt = _tmpDeletedAt
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAllForUserFlow(userId: String): Flow<MutableList<Measurement>> {
    val _sql: String = "SELECT * FROM measurement WHERE userId= ? AND delete_pending = 0 AND deletedAt is NULL and deletedAtField is NULL"
    return createFlow(__db, false, arrayOf("measurement")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        val _columnIndexOfMeasurementId: Int = getColumnIndexOrThrow(_stmt, "measurementId")
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfPlayerId: Int = getColumnIndexOrThrow(_stmt, "playerId")
        val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activityId")
        val _columnIndexOfMeasurement: Int = getColumnIndexOrThrow(_stmt, "measurement")
        val _columnIndexOfRadarAddress: Int = getColumnIndexOrThrow(_stmt, "radarAddress")
        val _columnIndexOfDeviceCreatedAt: Int = getColumnIndexOrThrow(_stmt, "deviceCreatedAt")
        val _columnIndexOfVideoPath: Int = getColumnIndexOrThrow(_stmt, "videoPath")
        val _columnIndexOfVideoRendered: Int = getColumnIndexOrThrow(_stmt, "videoRendered")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfUpdatedAtField: Int = getColumnIndexOrThrow(_stmt, "updatedAtField")
        val _columnIndexOfDeletedAtField: Int = getColumnIndexOrThrow(_stmt, "deletedAtField")
        val _columnIndexOfCountNumber: Int = getColumnIndexOrThrow(_stmt, "countNumber")
        val _columnIndexOfDeletePending: Int = getColumnIndexOrThrow(_stmt, "delete_pending")
        val _columnIndexOfUpdatePending: Int = getColumnIndexOrThrow(_stmt, "update_pending")
        val _columnIndexOfCaptureTime: Int = getColumnIndexOrThrow(_stmt, "capture_time")
        val _columnIndexOfShowTime: Int = getColumnIndexOrThrow(_stmt, "show_time")
        val _columnIndexOfSessionTitle: Int = getColumnIndexOrThrow(_stmt, "session_title")
        val _columnIndexOfPitchChart: Int = getColumnIndexOrThrow(_stmt, "pitchChart")
        val _columnIndexOfPitchChartShow: Int = getColumnIndexOrThrow(_stmt, "pitchChartShow")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _result: MutableList<Measurement> = mutableListOf()
        while (_stmt.step()) {
          val _item: Measurement
          val _tmpMeasurementId: String
          _tmpMeasurementId = _stmt.getText(_columnIndexOfMeasurementId)
          val _tmpSessionId: String
          _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
          val _tmpPlayerId: String
          _tmpPlayerId = _stmt.getText(_columnIndexOfPlayerId)
          val _tmpActivityId: String
          _tmpActivityId = _stmt.getText(_columnIndexOfActivityId)
          val _tmpMeasurement: UnitValuePair?
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfMeasurement)
          _tmpMeasurement = __converters.jsontoUnitValuePair(_tmp)
          if (_tmpMeasurement == null) {
            error("Expected NON-NULL 'com.dradarel.`data`.network.UnitValuePair', but it was NULL.")
          }
          val _tmpRadarAddress: String?
          if (_stmt.isNull(_columnIndexOfRadarAddress)) {
            _tmpRadarAddress = null
          } else {
            _tmpRadarAddress = _stmt.getText(_columnIndexOfRadarAddress)
          }
          val _tmpDeviceCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfDeviceCreatedAt)) {
            _tmpDeviceCreatedAt = null
          } else {
            _tmpDeviceCreatedAt = _stmt.getText(_columnIndexOfDeviceCreatedAt)
          }
          val _tmpVideoPath: String?
          if (_stmt.isNull(_columnIndexOfVideoPath)) {
            _tmpVideoPath = null
          } else {
            _tmpVideoPath = _stmt.getText(_columnIndexOfVideoPath)
          }
          val _tmpVideoRendered: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfVideoRendered)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfVideoRendered).toInt()
          }
          _tmpVideoRendered = _tmp_1?.let { it != 0 }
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
          val _tmpCountNumber: Int?
          if (_stmt.isNull(_columnIndexOfCountNumber)) {
            _tmpCountNumber = null
          } else {
            _tmpCountNumber = _stmt.getLong(_columnIndexOfCountNumber).toInt()
          }
          val _tmpDeletePending: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfDeletePending).toInt()
          _tmpDeletePending = _tmp_2 != 0
          val _tmpUpdatePending: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfUpdatePending).toInt()
          _tmpUpdatePending = _tmp_3 != 0
          val _tmpCaptureTime: String?
          if (_stmt.isNull(_columnIndexOfCaptureTime)) {
            _tmpCaptureTime = null
          } else {
            _tmpCaptureTime = _stmt.getText(_columnIndexOfCaptureTime)
          }
          val _tmpShowTime: String?
          if (_stmt.isNull(_columnIndexOfShowTime)) {
            _tmpShowTime = null
          } else {
            _tmpShowTime = _stmt.getText(_columnIndexOfShowTime)
          }
          val _tmpSessionTitle: String?
          if (_stmt.isNull(_columnIndexOfSessionTitle)) {
            _tmpSessionTitle = null
          } else {
            _tmpSessionTitle = _stmt.getText(_columnIndexOfSessionTitle)
          }
          val _tmpPitchChart: PitchChart?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfPitchChart)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfPitchChart)
          }
          _tmpPitchChart = __converters.stringToPitchChartArray(_tmp_4)
          val _tmpPitchChartShow: PitchChartShow?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfPitchChartShow)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfPitchChartShow)
          }
          _tmpPitchChartShow = __converters.jsonToPitchChartShown(_tmp_5)
          _item =
              Measurement(_tmpMeasurementId,_tmpSessionId,_tmpPlayerId,_tmpActivityId,_tmpMeasurement,_tmpRadarAddress,_tmpDeviceCreatedAt,_tmpVideoPath,_tmpVideoRendered,_tmpUserId,_tmpUpdatedAtField,_tmpDeletedAtField,_tmpCountNumber,_tmpDeletePending,_tmpUpdatePending,_tmpCaptureTime,_tmpShowTime,_tmpSessionTitle,_tmpPitchChart,_tmpPitchChartShow)
          val _tmpId: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId)
          }
          _item.id = _tmpId
          val _tmpUpdatedAt: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          _item.updatedAt = _tmpUpdatedAt
          val _tmpDeletedAt: String?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
          }
          _item.deletedAt = _tmpDeletedAt
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getMeasurementsForSessionId(sessionId: String): MutableList<Measurement> {
    val _sql: String = "SELECT * from measurement WHERE sessionId= ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sessionId)
        val _columnIndexOfMeasurementId: Int = getColumnIndexOrThrow(_stmt, "measurementId")
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfPlayerId: Int = getColumnIndexOrThrow(_stmt, "playerId")
        val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activityId")
        val _columnIndexOfMeasurement: Int = getColumnIndexOrThrow(_stmt, "measurement")
        val _columnIndexOfRadarAddress: Int = getColumnIndexOrThrow(_stmt, "radarAddress")
        val _columnIndexOfDeviceCreatedAt: Int = getColumnIndexOrThrow(_stmt, "deviceCreatedAt")
        val _columnIndexOfVideoPath: Int = getColumnIndexOrThrow(_stmt, "videoPath")
        val _columnIndexOfVideoRendered: Int = getColumnIndexOrThrow(_stmt, "videoRendered")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfUpdatedAtField: Int = getColumnIndexOrThrow(_stmt, "updatedAtField")
        val _columnIndexOfDeletedAtField: Int = getColumnIndexOrThrow(_stmt, "deletedAtField")
        val _columnIndexOfCountNumber: Int = getColumnIndexOrThrow(_stmt, "countNumber")
        val _columnIndexOfDeletePending: Int = getColumnIndexOrThrow(_stmt, "delete_pending")
        val _columnIndexOfUpdatePending: Int = getColumnIndexOrThrow(_stmt, "update_pending")
        val _columnIndexOfCaptureTime: Int = getColumnIndexOrThrow(_stmt, "capture_time")
        val _columnIndexOfShowTime: Int = getColumnIndexOrThrow(_stmt, "show_time")
        val _columnIndexOfSessionTitle: Int = getColumnIndexOrThrow(_stmt, "session_title")
        val _columnIndexOfPitchChart: Int = getColumnIndexOrThrow(_stmt, "pitchChart")
        val _columnIndexOfPitchChartShow: Int = getColumnIndexOrThrow(_stmt, "pitchChartShow")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _result: MutableList<Measurement> = mutableListOf()
        while (_stmt.step()) {
          val _item: Measurement
          val _tmpMeasurementId: String
          _tmpMeasurementId = _stmt.getText(_columnIndexOfMeasurementId)
          val _tmpSessionId: String
          _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
          val _tmpPlayerId: String
          _tmpPlayerId = _stmt.getText(_columnIndexOfPlayerId)
          val _tmpActivityId: String
          _tmpActivityId = _stmt.getText(_columnIndexOfActivityId)
          val _tmpMeasurement: UnitValuePair?
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfMeasurement)
          _tmpMeasurement = __converters.jsontoUnitValuePair(_tmp)
          if (_tmpMeasurement == null) {
            error("Expected NON-NULL 'com.dradarel.`data`.network.UnitValuePair', but it was NULL.")
          }
          val _tmpRadarAddress: String?
          if (_stmt.isNull(_columnIndexOfRadarAddress)) {
            _tmpRadarAddress = null
          } else {
            _tmpRadarAddress = _stmt.getText(_columnIndexOfRadarAddress)
          }
          val _tmpDeviceCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfDeviceCreatedAt)) {
            _tmpDeviceCreatedAt = null
          } else {
            _tmpDeviceCreatedAt = _stmt.getText(_columnIndexOfDeviceCreatedAt)
          }
          val _tmpVideoPath: String?
          if (_stmt.isNull(_columnIndexOfVideoPath)) {
            _tmpVideoPath = null
          } else {
            _tmpVideoPath = _stmt.getText(_columnIndexOfVideoPath)
          }
          val _tmpVideoRendered: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfVideoRendered)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfVideoRendered).toInt()
          }
          _tmpVideoRendered = _tmp_1?.let { it != 0 }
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
          val _tmpCountNumber: Int?
          if (_stmt.isNull(_columnIndexOfCountNumber)) {
            _tmpCountNumber = null
          } else {
            _tmpCountNumber = _stmt.getLong(_columnIndexOfCountNumber).toInt()
          }
          val _tmpDeletePending: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfDeletePending).toInt()
          _tmpDeletePending = _tmp_2 != 0
          val _tmpUpdatePending: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfUpdatePending).toInt()
          _tmpUpdatePending = _tmp_3 != 0
          val _tmpCaptureTime: String?
          if (_stmt.isNull(_columnIndexOfCaptureTime)) {
            _tmpCaptureTime = null
          } else {
            _tmpCaptureTime = _stmt.getText(_columnIndexOfCaptureTime)
          }
          val _tmpShowTime: String?
          if (_stmt.isNull(_columnIndexOfShowTime)) {
            _tmpShowTime = null
          } else {
            _tmpShowTime = _stmt.getText(_columnIndexOfShowTime)
          }
          val _tmpSessionTitle: String?
          if (_stmt.isNull(_columnIndexOfSessionTitle)) {
            _tmpSessionTitle = null
          } else {
            _tmpSessionTitle = _stmt.getText(_columnIndexOfSessionTitle)
          }
          val _tmpPitchChart: PitchChart?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfPitchChart)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfPitchChart)
          }
          _tmpPitchChart = __converters.stringToPitchChartArray(_tmp_4)
          val _tmpPitchChartShow: PitchChartShow?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfPitchChartShow)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfPitchChartShow)
          }
          _tmpPitchChartShow = __converters.jsonToPitchChartShown(_tmp_5)
          _item =
              Measurement(_tmpMeasurementId,_tmpSessionId,_tmpPlayerId,_tmpActivityId,_tmpMeasurement,_tmpRadarAddress,_tmpDeviceCreatedAt,_tmpVideoPath,_tmpVideoRendered,_tmpUserId,_tmpUpdatedAtField,_tmpDeletedAtField,_tmpCountNumber,_tmpDeletePending,_tmpUpdatePending,_tmpCaptureTime,_tmpShowTime,_tmpSessionTitle,_tmpPitchChart,_tmpPitchChartShow)
          val _tmpId: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId)
          }
          _item.id = _tmpId
          val _tmpUpdatedAt: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          _item.updatedAt = _tmpUpdatedAt
          val _tmpDeletedAt: String?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
          }
          _item.deletedAt = _tmpDeletedAt
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getMeasurementsForSessionIdFlow(sessionId: String): Flow<MutableList<Measurement>> {
    val _sql: String = "SELECT * from measurement WHERE sessionId= ?"
    return createFlow(__db, false, arrayOf("measurement")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sessionId)
        val _columnIndexOfMeasurementId: Int = getColumnIndexOrThrow(_stmt, "measurementId")
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfPlayerId: Int = getColumnIndexOrThrow(_stmt, "playerId")
        val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activityId")
        val _columnIndexOfMeasurement: Int = getColumnIndexOrThrow(_stmt, "measurement")
        val _columnIndexOfRadarAddress: Int = getColumnIndexOrThrow(_stmt, "radarAddress")
        val _columnIndexOfDeviceCreatedAt: Int = getColumnIndexOrThrow(_stmt, "deviceCreatedAt")
        val _columnIndexOfVideoPath: Int = getColumnIndexOrThrow(_stmt, "videoPath")
        val _columnIndexOfVideoRendered: Int = getColumnIndexOrThrow(_stmt, "videoRendered")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfUpdatedAtField: Int = getColumnIndexOrThrow(_stmt, "updatedAtField")
        val _columnIndexOfDeletedAtField: Int = getColumnIndexOrThrow(_stmt, "deletedAtField")
        val _columnIndexOfCountNumber: Int = getColumnIndexOrThrow(_stmt, "countNumber")
        val _columnIndexOfDeletePending: Int = getColumnIndexOrThrow(_stmt, "delete_pending")
        val _columnIndexOfUpdatePending: Int = getColumnIndexOrThrow(_stmt, "update_pending")
        val _columnIndexOfCaptureTime: Int = getColumnIndexOrThrow(_stmt, "capture_time")
        val _columnIndexOfShowTime: Int = getColumnIndexOrThrow(_stmt, "show_time")
        val _columnIndexOfSessionTitle: Int = getColumnIndexOrThrow(_stmt, "session_title")
        val _columnIndexOfPitchChart: Int = getColumnIndexOrThrow(_stmt, "pitchChart")
        val _columnIndexOfPitchChartShow: Int = getColumnIndexOrThrow(_stmt, "pitchChartShow")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _result: MutableList<Measurement> = mutableListOf()
        while (_stmt.step()) {
          val _item: Measurement
          val _tmpMeasurementId: String
          _tmpMeasurementId = _stmt.getText(_columnIndexOfMeasurementId)
          val _tmpSessionId: String
          _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
          val _tmpPlayerId: String
          _tmpPlayerId = _stmt.getText(_columnIndexOfPlayerId)
          val _tmpActivityId: String
          _tmpActivityId = _stmt.getText(_columnIndexOfActivityId)
          val _tmpMeasurement: UnitValuePair?
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfMeasurement)
          _tmpMeasurement = __converters.jsontoUnitValuePair(_tmp)
          if (_tmpMeasurement == null) {
            error("Expected NON-NULL 'com.dradarel.`data`.network.UnitValuePair', but it was NULL.")
          }
          val _tmpRadarAddress: String?
          if (_stmt.isNull(_columnIndexOfRadarAddress)) {
            _tmpRadarAddress = null
          } else {
            _tmpRadarAddress = _stmt.getText(_columnIndexOfRadarAddress)
          }
          val _tmpDeviceCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfDeviceCreatedAt)) {
            _tmpDeviceCreatedAt = null
          } else {
            _tmpDeviceCreatedAt = _stmt.getText(_columnIndexOfDeviceCreatedAt)
          }
          val _tmpVideoPath: String?
          if (_stmt.isNull(_columnIndexOfVideoPath)) {
            _tmpVideoPath = null
          } else {
            _tmpVideoPath = _stmt.getText(_columnIndexOfVideoPath)
          }
          val _tmpVideoRendered: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfVideoRendered)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfVideoRendered).toInt()
          }
          _tmpVideoRendered = _tmp_1?.let { it != 0 }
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
          val _tmpCountNumber: Int?
          if (_stmt.isNull(_columnIndexOfCountNumber)) {
            _tmpCountNumber = null
          } else {
            _tmpCountNumber = _stmt.getLong(_columnIndexOfCountNumber).toInt()
          }
          val _tmpDeletePending: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfDeletePending).toInt()
          _tmpDeletePending = _tmp_2 != 0
          val _tmpUpdatePending: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfUpdatePending).toInt()
          _tmpUpdatePending = _tmp_3 != 0
          val _tmpCaptureTime: String?
          if (_stmt.isNull(_columnIndexOfCaptureTime)) {
            _tmpCaptureTime = null
          } else {
            _tmpCaptureTime = _stmt.getText(_columnIndexOfCaptureTime)
          }
          val _tmpShowTime: String?
          if (_stmt.isNull(_columnIndexOfShowTime)) {
            _tmpShowTime = null
          } else {
            _tmpShowTime = _stmt.getText(_columnIndexOfShowTime)
          }
          val _tmpSessionTitle: String?
          if (_stmt.isNull(_columnIndexOfSessionTitle)) {
            _tmpSessionTitle = null
          } else {
            _tmpSessionTitle = _stmt.getText(_columnIndexOfSessionTitle)
          }
          val _tmpPitchChart: PitchChart?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfPitchChart)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfPitchChart)
          }
          _tmpPitchChart = __converters.stringToPitchChartArray(_tmp_4)
          val _tmpPitchChartShow: PitchChartShow?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfPitchChartShow)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfPitchChartShow)
          }
          _tmpPitchChartShow = __converters.jsonToPitchChartShown(_tmp_5)
          _item =
              Measurement(_tmpMeasurementId,_tmpSessionId,_tmpPlayerId,_tmpActivityId,_tmpMeasurement,_tmpRadarAddress,_tmpDeviceCreatedAt,_tmpVideoPath,_tmpVideoRendered,_tmpUserId,_tmpUpdatedAtField,_tmpDeletedAtField,_tmpCountNumber,_tmpDeletePending,_tmpUpdatePending,_tmpCaptureTime,_tmpShowTime,_tmpSessionTitle,_tmpPitchChart,_tmpPitchChartShow)
          val _tmpId: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId)
          }
          _item.id = _tmpId
          val _tmpUpdatedAt: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          _item.updatedAt = _tmpUpdatedAt
          val _tmpDeletedAt: String?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
          }
          _item.deletedAt = _tmpDeletedAt
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getMeasurementFlow(): Flow<Measurement?> {
    val _sql: String = "SELECT * from measurement"
    return createFlow(__db, false, arrayOf("measurement")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfMeasurementId: Int = getColumnIndexOrThrow(_stmt, "measurementId")
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfPlayerId: Int = getColumnIndexOrThrow(_stmt, "playerId")
        val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activityId")
        val _columnIndexOfMeasurement: Int = getColumnIndexOrThrow(_stmt, "measurement")
        val _columnIndexOfRadarAddress: Int = getColumnIndexOrThrow(_stmt, "radarAddress")
        val _columnIndexOfDeviceCreatedAt: Int = getColumnIndexOrThrow(_stmt, "deviceCreatedAt")
        val _columnIndexOfVideoPath: Int = getColumnIndexOrThrow(_stmt, "videoPath")
        val _columnIndexOfVideoRendered: Int = getColumnIndexOrThrow(_stmt, "videoRendered")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfUpdatedAtField: Int = getColumnIndexOrThrow(_stmt, "updatedAtField")
        val _columnIndexOfDeletedAtField: Int = getColumnIndexOrThrow(_stmt, "deletedAtField")
        val _columnIndexOfCountNumber: Int = getColumnIndexOrThrow(_stmt, "countNumber")
        val _columnIndexOfDeletePending: Int = getColumnIndexOrThrow(_stmt, "delete_pending")
        val _columnIndexOfUpdatePending: Int = getColumnIndexOrThrow(_stmt, "update_pending")
        val _columnIndexOfCaptureTime: Int = getColumnIndexOrThrow(_stmt, "capture_time")
        val _columnIndexOfShowTime: Int = getColumnIndexOrThrow(_stmt, "show_time")
        val _columnIndexOfSessionTitle: Int = getColumnIndexOrThrow(_stmt, "session_title")
        val _columnIndexOfPitchChart: Int = getColumnIndexOrThrow(_stmt, "pitchChart")
        val _columnIndexOfPitchChartShow: Int = getColumnIndexOrThrow(_stmt, "pitchChartShow")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _result: Measurement?
        if (_stmt.step()) {
          val _tmpMeasurementId: String
          _tmpMeasurementId = _stmt.getText(_columnIndexOfMeasurementId)
          val _tmpSessionId: String
          _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
          val _tmpPlayerId: String
          _tmpPlayerId = _stmt.getText(_columnIndexOfPlayerId)
          val _tmpActivityId: String
          _tmpActivityId = _stmt.getText(_columnIndexOfActivityId)
          val _tmpMeasurement: UnitValuePair?
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfMeasurement)
          _tmpMeasurement = __converters.jsontoUnitValuePair(_tmp)
          if (_tmpMeasurement == null) {
            error("Expected NON-NULL 'com.dradarel.`data`.network.UnitValuePair', but it was NULL.")
          }
          val _tmpRadarAddress: String?
          if (_stmt.isNull(_columnIndexOfRadarAddress)) {
            _tmpRadarAddress = null
          } else {
            _tmpRadarAddress = _stmt.getText(_columnIndexOfRadarAddress)
          }
          val _tmpDeviceCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfDeviceCreatedAt)) {
            _tmpDeviceCreatedAt = null
          } else {
            _tmpDeviceCreatedAt = _stmt.getText(_columnIndexOfDeviceCreatedAt)
          }
          val _tmpVideoPath: String?
          if (_stmt.isNull(_columnIndexOfVideoPath)) {
            _tmpVideoPath = null
          } else {
            _tmpVideoPath = _stmt.getText(_columnIndexOfVideoPath)
          }
          val _tmpVideoRendered: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfVideoRendered)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfVideoRendered).toInt()
          }
          _tmpVideoRendered = _tmp_1?.let { it != 0 }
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
          val _tmpCountNumber: Int?
          if (_stmt.isNull(_columnIndexOfCountNumber)) {
            _tmpCountNumber = null
          } else {
            _tmpCountNumber = _stmt.getLong(_columnIndexOfCountNumber).toInt()
          }
          val _tmpDeletePending: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfDeletePending).toInt()
          _tmpDeletePending = _tmp_2 != 0
          val _tmpUpdatePending: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfUpdatePending).toInt()
          _tmpUpdatePending = _tmp_3 != 0
          val _tmpCaptureTime: String?
          if (_stmt.isNull(_columnIndexOfCaptureTime)) {
            _tmpCaptureTime = null
          } else {
            _tmpCaptureTime = _stmt.getText(_columnIndexOfCaptureTime)
          }
          val _tmpShowTime: String?
          if (_stmt.isNull(_columnIndexOfShowTime)) {
            _tmpShowTime = null
          } else {
            _tmpShowTime = _stmt.getText(_columnIndexOfShowTime)
          }
          val _tmpSessionTitle: String?
          if (_stmt.isNull(_columnIndexOfSessionTitle)) {
            _tmpSessionTitle = null
          } else {
            _tmpSessionTitle = _stmt.getText(_columnIndexOfSessionTitle)
          }
          val _tmpPitchChart: PitchChart?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfPitchChart)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfPitchChart)
          }
          _tmpPitchChart = __converters.stringToPitchChartArray(_tmp_4)
          val _tmpPitchChartShow: PitchChartShow?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfPitchChartShow)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfPitchChartShow)
          }
          _tmpPitchChartShow = __converters.jsonToPitchChartShown(_tmp_5)
          _result =
              Measurement(_tmpMeasurementId,_tmpSessionId,_tmpPlayerId,_tmpActivityId,_tmpMeasurement,_tmpRadarAddress,_tmpDeviceCreatedAt,_tmpVideoPath,_tmpVideoRendered,_tmpUserId,_tmpUpdatedAtField,_tmpDeletedAtField,_tmpCountNumber,_tmpDeletePending,_tmpUpdatePending,_tmpCaptureTime,_tmpShowTime,_tmpSessionTitle,_tmpPitchChart,_tmpPitchChartShow)
          val _tmpId: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId)
          }
          _result.id = _tmpId
          val _tmpUpdatedAt: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          _result.updatedAt = _tmpUpdatedAt
          val _tmpDeletedAt: String?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
          }
          _result.deletedAt = _tmpDeletedAt
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getMeasurementsByPlayerFlow(playerIds: Array<String>, userId: String):
      Flow<MutableList<Measurement>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * from measurement WHERE userId= ? AND playerId IN (")
    val _inputSize: Int = playerIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return createFlow(__db, false, arrayOf("measurement")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        for (_item: String in playerIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfMeasurementId: Int = getColumnIndexOrThrow(_stmt, "measurementId")
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfPlayerId: Int = getColumnIndexOrThrow(_stmt, "playerId")
        val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activityId")
        val _columnIndexOfMeasurement: Int = getColumnIndexOrThrow(_stmt, "measurement")
        val _columnIndexOfRadarAddress: Int = getColumnIndexOrThrow(_stmt, "radarAddress")
        val _columnIndexOfDeviceCreatedAt: Int = getColumnIndexOrThrow(_stmt, "deviceCreatedAt")
        val _columnIndexOfVideoPath: Int = getColumnIndexOrThrow(_stmt, "videoPath")
        val _columnIndexOfVideoRendered: Int = getColumnIndexOrThrow(_stmt, "videoRendered")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfUpdatedAtField: Int = getColumnIndexOrThrow(_stmt, "updatedAtField")
        val _columnIndexOfDeletedAtField: Int = getColumnIndexOrThrow(_stmt, "deletedAtField")
        val _columnIndexOfCountNumber: Int = getColumnIndexOrThrow(_stmt, "countNumber")
        val _columnIndexOfDeletePending: Int = getColumnIndexOrThrow(_stmt, "delete_pending")
        val _columnIndexOfUpdatePending: Int = getColumnIndexOrThrow(_stmt, "update_pending")
        val _columnIndexOfCaptureTime: Int = getColumnIndexOrThrow(_stmt, "capture_time")
        val _columnIndexOfShowTime: Int = getColumnIndexOrThrow(_stmt, "show_time")
        val _columnIndexOfSessionTitle: Int = getColumnIndexOrThrow(_stmt, "session_title")
        val _columnIndexOfPitchChart: Int = getColumnIndexOrThrow(_stmt, "pitchChart")
        val _columnIndexOfPitchChartShow: Int = getColumnIndexOrThrow(_stmt, "pitchChartShow")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _result: MutableList<Measurement> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: Measurement
          val _tmpMeasurementId: String
          _tmpMeasurementId = _stmt.getText(_columnIndexOfMeasurementId)
          val _tmpSessionId: String
          _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
          val _tmpPlayerId: String
          _tmpPlayerId = _stmt.getText(_columnIndexOfPlayerId)
          val _tmpActivityId: String
          _tmpActivityId = _stmt.getText(_columnIndexOfActivityId)
          val _tmpMeasurement: UnitValuePair?
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfMeasurement)
          _tmpMeasurement = __converters.jsontoUnitValuePair(_tmp)
          if (_tmpMeasurement == null) {
            error("Expected NON-NULL 'com.dradarel.`data`.network.UnitValuePair', but it was NULL.")
          }
          val _tmpRadarAddress: String?
          if (_stmt.isNull(_columnIndexOfRadarAddress)) {
            _tmpRadarAddress = null
          } else {
            _tmpRadarAddress = _stmt.getText(_columnIndexOfRadarAddress)
          }
          val _tmpDeviceCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfDeviceCreatedAt)) {
            _tmpDeviceCreatedAt = null
          } else {
            _tmpDeviceCreatedAt = _stmt.getText(_columnIndexOfDeviceCreatedAt)
          }
          val _tmpVideoPath: String?
          if (_stmt.isNull(_columnIndexOfVideoPath)) {
            _tmpVideoPath = null
          } else {
            _tmpVideoPath = _stmt.getText(_columnIndexOfVideoPath)
          }
          val _tmpVideoRendered: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfVideoRendered)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfVideoRendered).toInt()
          }
          _tmpVideoRendered = _tmp_1?.let { it != 0 }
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
          val _tmpCountNumber: Int?
          if (_stmt.isNull(_columnIndexOfCountNumber)) {
            _tmpCountNumber = null
          } else {
            _tmpCountNumber = _stmt.getLong(_columnIndexOfCountNumber).toInt()
          }
          val _tmpDeletePending: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfDeletePending).toInt()
          _tmpDeletePending = _tmp_2 != 0
          val _tmpUpdatePending: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfUpdatePending).toInt()
          _tmpUpdatePending = _tmp_3 != 0
          val _tmpCaptureTime: String?
          if (_stmt.isNull(_columnIndexOfCaptureTime)) {
            _tmpCaptureTime = null
          } else {
            _tmpCaptureTime = _stmt.getText(_columnIndexOfCaptureTime)
          }
          val _tmpShowTime: String?
          if (_stmt.isNull(_columnIndexOfShowTime)) {
            _tmpShowTime = null
          } else {
            _tmpShowTime = _stmt.getText(_columnIndexOfShowTime)
          }
          val _tmpSessionTitle: String?
          if (_stmt.isNull(_columnIndexOfSessionTitle)) {
            _tmpSessionTitle = null
          } else {
            _tmpSessionTitle = _stmt.getText(_columnIndexOfSessionTitle)
          }
          val _tmpPitchChart: PitchChart?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfPitchChart)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfPitchChart)
          }
          _tmpPitchChart = __converters.stringToPitchChartArray(_tmp_4)
          val _tmpPitchChartShow: PitchChartShow?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfPitchChartShow)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfPitchChartShow)
          }
          _tmpPitchChartShow = __converters.jsonToPitchChartShown(_tmp_5)
          _item_1 =
              Measurement(_tmpMeasurementId,_tmpSessionId,_tmpPlayerId,_tmpActivityId,_tmpMeasurement,_tmpRadarAddress,_tmpDeviceCreatedAt,_tmpVideoPath,_tmpVideoRendered,_tmpUserId,_tmpUpdatedAtField,_tmpDeletedAtField,_tmpCountNumber,_tmpDeletePending,_tmpUpdatePending,_tmpCaptureTime,_tmpShowTime,_tmpSessionTitle,_tmpPitchChart,_tmpPitchChartShow)
          val _tmpId: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId)
          }
          _item_1.id = _tmpId
          val _tmpUpdatedAt: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          _item_1.updatedAt = _tmpUpdatedAt
          val _tmpDeletedAt: String?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
          }
          _item_1.deletedAt = _tmpDeletedAt
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override
      fun getMeasurementsByPlayerInActiveSessionsFlow(userId: String, playerId: String):
      Flow<MutableList<Measurement>> {
    val _sql: String =
        "\n        SELECT * FROM measurement\n        WHERE userId = ?\n          AND playerId = ?\n          AND delete_pending = 0\n          AND sessionId IN (\n              SELECT sessionId FROM session\n              WHERE userId = ?\n                AND delete_pending = 0\n                AND deletedAt IS NULL\n                AND deletedAtField IS NULL\n          )\n    "
    return createFlow(__db, false, arrayOf("measurement","session")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindText(_argIndex, playerId)
        _argIndex = 3
        _stmt.bindText(_argIndex, userId)
        val _columnIndexOfMeasurementId: Int = getColumnIndexOrThrow(_stmt, "measurementId")
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfPlayerId: Int = getColumnIndexOrThrow(_stmt, "playerId")
        val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activityId")
        val _columnIndexOfMeasurement: Int = getColumnIndexOrThrow(_stmt, "measurement")
        val _columnIndexOfRadarAddress: Int = getColumnIndexOrThrow(_stmt, "radarAddress")
        val _columnIndexOfDeviceCreatedAt: Int = getColumnIndexOrThrow(_stmt, "deviceCreatedAt")
        val _columnIndexOfVideoPath: Int = getColumnIndexOrThrow(_stmt, "videoPath")
        val _columnIndexOfVideoRendered: Int = getColumnIndexOrThrow(_stmt, "videoRendered")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfUpdatedAtField: Int = getColumnIndexOrThrow(_stmt, "updatedAtField")
        val _columnIndexOfDeletedAtField: Int = getColumnIndexOrThrow(_stmt, "deletedAtField")
        val _columnIndexOfCountNumber: Int = getColumnIndexOrThrow(_stmt, "countNumber")
        val _columnIndexOfDeletePending: Int = getColumnIndexOrThrow(_stmt, "delete_pending")
        val _columnIndexOfUpdatePending: Int = getColumnIndexOrThrow(_stmt, "update_pending")
        val _columnIndexOfCaptureTime: Int = getColumnIndexOrThrow(_stmt, "capture_time")
        val _columnIndexOfShowTime: Int = getColumnIndexOrThrow(_stmt, "show_time")
        val _columnIndexOfSessionTitle: Int = getColumnIndexOrThrow(_stmt, "session_title")
        val _columnIndexOfPitchChart: Int = getColumnIndexOrThrow(_stmt, "pitchChart")
        val _columnIndexOfPitchChartShow: Int = getColumnIndexOrThrow(_stmt, "pitchChartShow")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _result: MutableList<Measurement> = mutableListOf()
        while (_stmt.step()) {
          val _item: Measurement
          val _tmpMeasurementId: String
          _tmpMeasurementId = _stmt.getText(_columnIndexOfMeasurementId)
          val _tmpSessionId: String
          _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
          val _tmpPlayerId: String
          _tmpPlayerId = _stmt.getText(_columnIndexOfPlayerId)
          val _tmpActivityId: String
          _tmpActivityId = _stmt.getText(_columnIndexOfActivityId)
          val _tmpMeasurement: UnitValuePair?
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfMeasurement)
          _tmpMeasurement = __converters.jsontoUnitValuePair(_tmp)
          if (_tmpMeasurement == null) {
            error("Expected NON-NULL 'com.dradarel.`data`.network.UnitValuePair', but it was NULL.")
          }
          val _tmpRadarAddress: String?
          if (_stmt.isNull(_columnIndexOfRadarAddress)) {
            _tmpRadarAddress = null
          } else {
            _tmpRadarAddress = _stmt.getText(_columnIndexOfRadarAddress)
          }
          val _tmpDeviceCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfDeviceCreatedAt)) {
            _tmpDeviceCreatedAt = null
          } else {
            _tmpDeviceCreatedAt = _stmt.getText(_columnIndexOfDeviceCreatedAt)
          }
          val _tmpVideoPath: String?
          if (_stmt.isNull(_columnIndexOfVideoPath)) {
            _tmpVideoPath = null
          } else {
            _tmpVideoPath = _stmt.getText(_columnIndexOfVideoPath)
          }
          val _tmpVideoRendered: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfVideoRendered)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfVideoRendered).toInt()
          }
          _tmpVideoRendered = _tmp_1?.let { it != 0 }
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
          val _tmpCountNumber: Int?
          if (_stmt.isNull(_columnIndexOfCountNumber)) {
            _tmpCountNumber = null
          } else {
            _tmpCountNumber = _stmt.getLong(_columnIndexOfCountNumber).toInt()
          }
          val _tmpDeletePending: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfDeletePending).toInt()
          _tmpDeletePending = _tmp_2 != 0
          val _tmpUpdatePending: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfUpdatePending).toInt()
          _tmpUpdatePending = _tmp_3 != 0
          val _tmpCaptureTime: String?
          if (_stmt.isNull(_columnIndexOfCaptureTime)) {
            _tmpCaptureTime = null
          } else {
            _tmpCaptureTime = _stmt.getText(_columnIndexOfCaptureTime)
          }
          val _tmpShowTime: String?
          if (_stmt.isNull(_columnIndexOfShowTime)) {
            _tmpShowTime = null
          } else {
            _tmpShowTime = _stmt.getText(_columnIndexOfShowTime)
          }
          val _tmpSessionTitle: String?
          if (_stmt.isNull(_columnIndexOfSessionTitle)) {
            _tmpSessionTitle = null
          } else {
            _tmpSessionTitle = _stmt.getText(_columnIndexOfSessionTitle)
          }
          val _tmpPitchChart: PitchChart?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfPitchChart)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfPitchChart)
          }
          _tmpPitchChart = __converters.stringToPitchChartArray(_tmp_4)
          val _tmpPitchChartShow: PitchChartShow?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfPitchChartShow)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfPitchChartShow)
          }
          _tmpPitchChartShow = __converters.jsonToPitchChartShown(_tmp_5)
          _item =
              Measurement(_tmpMeasurementId,_tmpSessionId,_tmpPlayerId,_tmpActivityId,_tmpMeasurement,_tmpRadarAddress,_tmpDeviceCreatedAt,_tmpVideoPath,_tmpVideoRendered,_tmpUserId,_tmpUpdatedAtField,_tmpDeletedAtField,_tmpCountNumber,_tmpDeletePending,_tmpUpdatePending,_tmpCaptureTime,_tmpShowTime,_tmpSessionTitle,_tmpPitchChart,_tmpPitchChartShow)
          val _tmpId: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId)
          }
          _item.id = _tmpId
          val _tmpUpdatedAt: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          _item.updatedAt = _tmpUpdatedAt
          val _tmpDeletedAt: String?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
          }
          _item.deletedAt = _tmpDeletedAt
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override
      fun getMeasurementsBySportActivityOrPlayerFlow(activityIds: Array<String>, playerIds: Array<String>, userId: String): Flow<MutableList<Measurement>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * from measurement WHERE userId= ? AND (activityId IN (")
    val _inputSize: Int = activityIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") OR playerId IN (")
    val _inputSize_1: Int = playerIds.size
    appendPlaceholders(_stringBuilder, _inputSize_1)
    _stringBuilder.append("))")
    val _sql: String = _stringBuilder.toString()
    return createFlow(__db, false, arrayOf("measurement")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        for (_item: String in activityIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _argIndex = 1 + _inputSize + 1
        for (_item_1: String in playerIds) {
          _stmt.bindText(_argIndex, _item_1)
          _argIndex++
        }
        val _columnIndexOfMeasurementId: Int = getColumnIndexOrThrow(_stmt, "measurementId")
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfPlayerId: Int = getColumnIndexOrThrow(_stmt, "playerId")
        val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activityId")
        val _columnIndexOfMeasurement: Int = getColumnIndexOrThrow(_stmt, "measurement")
        val _columnIndexOfRadarAddress: Int = getColumnIndexOrThrow(_stmt, "radarAddress")
        val _columnIndexOfDeviceCreatedAt: Int = getColumnIndexOrThrow(_stmt, "deviceCreatedAt")
        val _columnIndexOfVideoPath: Int = getColumnIndexOrThrow(_stmt, "videoPath")
        val _columnIndexOfVideoRendered: Int = getColumnIndexOrThrow(_stmt, "videoRendered")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfUpdatedAtField: Int = getColumnIndexOrThrow(_stmt, "updatedAtField")
        val _columnIndexOfDeletedAtField: Int = getColumnIndexOrThrow(_stmt, "deletedAtField")
        val _columnIndexOfCountNumber: Int = getColumnIndexOrThrow(_stmt, "countNumber")
        val _columnIndexOfDeletePending: Int = getColumnIndexOrThrow(_stmt, "delete_pending")
        val _columnIndexOfUpdatePending: Int = getColumnIndexOrThrow(_stmt, "update_pending")
        val _columnIndexOfCaptureTime: Int = getColumnIndexOrThrow(_stmt, "capture_time")
        val _columnIndexOfShowTime: Int = getColumnIndexOrThrow(_stmt, "show_time")
        val _columnIndexOfSessionTitle: Int = getColumnIndexOrThrow(_stmt, "session_title")
        val _columnIndexOfPitchChart: Int = getColumnIndexOrThrow(_stmt, "pitchChart")
        val _columnIndexOfPitchChartShow: Int = getColumnIndexOrThrow(_stmt, "pitchChartShow")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _result: MutableList<Measurement> = mutableListOf()
        while (_stmt.step()) {
          val _item_2: Measurement
          val _tmpMeasurementId: String
          _tmpMeasurementId = _stmt.getText(_columnIndexOfMeasurementId)
          val _tmpSessionId: String
          _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
          val _tmpPlayerId: String
          _tmpPlayerId = _stmt.getText(_columnIndexOfPlayerId)
          val _tmpActivityId: String
          _tmpActivityId = _stmt.getText(_columnIndexOfActivityId)
          val _tmpMeasurement: UnitValuePair?
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfMeasurement)
          _tmpMeasurement = __converters.jsontoUnitValuePair(_tmp)
          if (_tmpMeasurement == null) {
            error("Expected NON-NULL 'com.dradarel.`data`.network.UnitValuePair', but it was NULL.")
          }
          val _tmpRadarAddress: String?
          if (_stmt.isNull(_columnIndexOfRadarAddress)) {
            _tmpRadarAddress = null
          } else {
            _tmpRadarAddress = _stmt.getText(_columnIndexOfRadarAddress)
          }
          val _tmpDeviceCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfDeviceCreatedAt)) {
            _tmpDeviceCreatedAt = null
          } else {
            _tmpDeviceCreatedAt = _stmt.getText(_columnIndexOfDeviceCreatedAt)
          }
          val _tmpVideoPath: String?
          if (_stmt.isNull(_columnIndexOfVideoPath)) {
            _tmpVideoPath = null
          } else {
            _tmpVideoPath = _stmt.getText(_columnIndexOfVideoPath)
          }
          val _tmpVideoRendered: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfVideoRendered)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfVideoRendered).toInt()
          }
          _tmpVideoRendered = _tmp_1?.let { it != 0 }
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
          val _tmpCountNumber: Int?
          if (_stmt.isNull(_columnIndexOfCountNumber)) {
            _tmpCountNumber = null
          } else {
            _tmpCountNumber = _stmt.getLong(_columnIndexOfCountNumber).toInt()
          }
          val _tmpDeletePending: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfDeletePending).toInt()
          _tmpDeletePending = _tmp_2 != 0
          val _tmpUpdatePending: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfUpdatePending).toInt()
          _tmpUpdatePending = _tmp_3 != 0
          val _tmpCaptureTime: String?
          if (_stmt.isNull(_columnIndexOfCaptureTime)) {
            _tmpCaptureTime = null
          } else {
            _tmpCaptureTime = _stmt.getText(_columnIndexOfCaptureTime)
          }
          val _tmpShowTime: String?
          if (_stmt.isNull(_columnIndexOfShowTime)) {
            _tmpShowTime = null
          } else {
            _tmpShowTime = _stmt.getText(_columnIndexOfShowTime)
          }
          val _tmpSessionTitle: String?
          if (_stmt.isNull(_columnIndexOfSessionTitle)) {
            _tmpSessionTitle = null
          } else {
            _tmpSessionTitle = _stmt.getText(_columnIndexOfSessionTitle)
          }
          val _tmpPitchChart: PitchChart?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfPitchChart)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfPitchChart)
          }
          _tmpPitchChart = __converters.stringToPitchChartArray(_tmp_4)
          val _tmpPitchChartShow: PitchChartShow?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfPitchChartShow)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfPitchChartShow)
          }
          _tmpPitchChartShow = __converters.jsonToPitchChartShown(_tmp_5)
          _item_2 =
              Measurement(_tmpMeasurementId,_tmpSessionId,_tmpPlayerId,_tmpActivityId,_tmpMeasurement,_tmpRadarAddress,_tmpDeviceCreatedAt,_tmpVideoPath,_tmpVideoRendered,_tmpUserId,_tmpUpdatedAtField,_tmpDeletedAtField,_tmpCountNumber,_tmpDeletePending,_tmpUpdatePending,_tmpCaptureTime,_tmpShowTime,_tmpSessionTitle,_tmpPitchChart,_tmpPitchChartShow)
          val _tmpId: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId)
          }
          _item_2.id = _tmpId
          val _tmpUpdatedAt: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          _item_2.updatedAt = _tmpUpdatedAt
          val _tmpDeletedAt: String?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
          }
          _item_2.deletedAt = _tmpDeletedAt
          _result.add(_item_2)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getMeasurementById(measurementId: String): Measurement? {
    val _sql: String = "SELECT * from measurement WHERE measurementId= ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, measurementId)
        val _columnIndexOfMeasurementId: Int = getColumnIndexOrThrow(_stmt, "measurementId")
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfPlayerId: Int = getColumnIndexOrThrow(_stmt, "playerId")
        val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activityId")
        val _columnIndexOfMeasurement: Int = getColumnIndexOrThrow(_stmt, "measurement")
        val _columnIndexOfRadarAddress: Int = getColumnIndexOrThrow(_stmt, "radarAddress")
        val _columnIndexOfDeviceCreatedAt: Int = getColumnIndexOrThrow(_stmt, "deviceCreatedAt")
        val _columnIndexOfVideoPath: Int = getColumnIndexOrThrow(_stmt, "videoPath")
        val _columnIndexOfVideoRendered: Int = getColumnIndexOrThrow(_stmt, "videoRendered")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfUpdatedAtField: Int = getColumnIndexOrThrow(_stmt, "updatedAtField")
        val _columnIndexOfDeletedAtField: Int = getColumnIndexOrThrow(_stmt, "deletedAtField")
        val _columnIndexOfCountNumber: Int = getColumnIndexOrThrow(_stmt, "countNumber")
        val _columnIndexOfDeletePending: Int = getColumnIndexOrThrow(_stmt, "delete_pending")
        val _columnIndexOfUpdatePending: Int = getColumnIndexOrThrow(_stmt, "update_pending")
        val _columnIndexOfCaptureTime: Int = getColumnIndexOrThrow(_stmt, "capture_time")
        val _columnIndexOfShowTime: Int = getColumnIndexOrThrow(_stmt, "show_time")
        val _columnIndexOfSessionTitle: Int = getColumnIndexOrThrow(_stmt, "session_title")
        val _columnIndexOfPitchChart: Int = getColumnIndexOrThrow(_stmt, "pitchChart")
        val _columnIndexOfPitchChartShow: Int = getColumnIndexOrThrow(_stmt, "pitchChartShow")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _result: Measurement?
        if (_stmt.step()) {
          val _tmpMeasurementId: String
          _tmpMeasurementId = _stmt.getText(_columnIndexOfMeasurementId)
          val _tmpSessionId: String
          _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
          val _tmpPlayerId: String
          _tmpPlayerId = _stmt.getText(_columnIndexOfPlayerId)
          val _tmpActivityId: String
          _tmpActivityId = _stmt.getText(_columnIndexOfActivityId)
          val _tmpMeasurement: UnitValuePair?
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfMeasurement)
          _tmpMeasurement = __converters.jsontoUnitValuePair(_tmp)
          if (_tmpMeasurement == null) {
            error("Expected NON-NULL 'com.dradarel.`data`.network.UnitValuePair', but it was NULL.")
          }
          val _tmpRadarAddress: String?
          if (_stmt.isNull(_columnIndexOfRadarAddress)) {
            _tmpRadarAddress = null
          } else {
            _tmpRadarAddress = _stmt.getText(_columnIndexOfRadarAddress)
          }
          val _tmpDeviceCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfDeviceCreatedAt)) {
            _tmpDeviceCreatedAt = null
          } else {
            _tmpDeviceCreatedAt = _stmt.getText(_columnIndexOfDeviceCreatedAt)
          }
          val _tmpVideoPath: String?
          if (_stmt.isNull(_columnIndexOfVideoPath)) {
            _tmpVideoPath = null
          } else {
            _tmpVideoPath = _stmt.getText(_columnIndexOfVideoPath)
          }
          val _tmpVideoRendered: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfVideoRendered)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfVideoRendered).toInt()
          }
          _tmpVideoRendered = _tmp_1?.let { it != 0 }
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
          val _tmpCountNumber: Int?
          if (_stmt.isNull(_columnIndexOfCountNumber)) {
            _tmpCountNumber = null
          } else {
            _tmpCountNumber = _stmt.getLong(_columnIndexOfCountNumber).toInt()
          }
          val _tmpDeletePending: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfDeletePending).toInt()
          _tmpDeletePending = _tmp_2 != 0
          val _tmpUpdatePending: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfUpdatePending).toInt()
          _tmpUpdatePending = _tmp_3 != 0
          val _tmpCaptureTime: String?
          if (_stmt.isNull(_columnIndexOfCaptureTime)) {
            _tmpCaptureTime = null
          } else {
            _tmpCaptureTime = _stmt.getText(_columnIndexOfCaptureTime)
          }
          val _tmpShowTime: String?
          if (_stmt.isNull(_columnIndexOfShowTime)) {
            _tmpShowTime = null
          } else {
            _tmpShowTime = _stmt.getText(_columnIndexOfShowTime)
          }
          val _tmpSessionTitle: String?
          if (_stmt.isNull(_columnIndexOfSessionTitle)) {
            _tmpSessionTitle = null
          } else {
            _tmpSessionTitle = _stmt.getText(_columnIndexOfSessionTitle)
          }
          val _tmpPitchChart: PitchChart?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfPitchChart)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfPitchChart)
          }
          _tmpPitchChart = __converters.stringToPitchChartArray(_tmp_4)
          val _tmpPitchChartShow: PitchChartShow?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfPitchChartShow)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfPitchChartShow)
          }
          _tmpPitchChartShow = __converters.jsonToPitchChartShown(_tmp_5)
          _result =
              Measurement(_tmpMeasurementId,_tmpSessionId,_tmpPlayerId,_tmpActivityId,_tmpMeasurement,_tmpRadarAddress,_tmpDeviceCreatedAt,_tmpVideoPath,_tmpVideoRendered,_tmpUserId,_tmpUpdatedAtField,_tmpDeletedAtField,_tmpCountNumber,_tmpDeletePending,_tmpUpdatePending,_tmpCaptureTime,_tmpShowTime,_tmpSessionTitle,_tmpPitchChart,_tmpPitchChartShow)
          val _tmpId: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId)
          }
          _result.id = _tmpId
          val _tmpUpdatedAt: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          _result.updatedAt = _tmpUpdatedAt
          val _tmpDeletedAt: String?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
          }
          _result.deletedAt = _tmpDeletedAt
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAllMeasurementsByPlayerIdAndActivityId(
    playerId: String,
    userId: String,
    activityIds: String,
  ): Flow<MutableList<Measurement>> {
    val _sql: String = "SELECT * FROM measurement WHERE userId = ? AND playerId = ? AND activityId IN (?)"
    return createFlow(__db, false, arrayOf("measurement")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindText(_argIndex, playerId)
        _argIndex = 3
        _stmt.bindText(_argIndex, activityIds)
        val _columnIndexOfMeasurementId: Int = getColumnIndexOrThrow(_stmt, "measurementId")
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfPlayerId: Int = getColumnIndexOrThrow(_stmt, "playerId")
        val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activityId")
        val _columnIndexOfMeasurement: Int = getColumnIndexOrThrow(_stmt, "measurement")
        val _columnIndexOfRadarAddress: Int = getColumnIndexOrThrow(_stmt, "radarAddress")
        val _columnIndexOfDeviceCreatedAt: Int = getColumnIndexOrThrow(_stmt, "deviceCreatedAt")
        val _columnIndexOfVideoPath: Int = getColumnIndexOrThrow(_stmt, "videoPath")
        val _columnIndexOfVideoRendered: Int = getColumnIndexOrThrow(_stmt, "videoRendered")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfUpdatedAtField: Int = getColumnIndexOrThrow(_stmt, "updatedAtField")
        val _columnIndexOfDeletedAtField: Int = getColumnIndexOrThrow(_stmt, "deletedAtField")
        val _columnIndexOfCountNumber: Int = getColumnIndexOrThrow(_stmt, "countNumber")
        val _columnIndexOfDeletePending: Int = getColumnIndexOrThrow(_stmt, "delete_pending")
        val _columnIndexOfUpdatePending: Int = getColumnIndexOrThrow(_stmt, "update_pending")
        val _columnIndexOfCaptureTime: Int = getColumnIndexOrThrow(_stmt, "capture_time")
        val _columnIndexOfShowTime: Int = getColumnIndexOrThrow(_stmt, "show_time")
        val _columnIndexOfSessionTitle: Int = getColumnIndexOrThrow(_stmt, "session_title")
        val _columnIndexOfPitchChart: Int = getColumnIndexOrThrow(_stmt, "pitchChart")
        val _columnIndexOfPitchChartShow: Int = getColumnIndexOrThrow(_stmt, "pitchChartShow")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _result: MutableList<Measurement> = mutableListOf()
        while (_stmt.step()) {
          val _item: Measurement
          val _tmpMeasurementId: String
          _tmpMeasurementId = _stmt.getText(_columnIndexOfMeasurementId)
          val _tmpSessionId: String
          _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
          val _tmpPlayerId: String
          _tmpPlayerId = _stmt.getText(_columnIndexOfPlayerId)
          val _tmpActivityId: String
          _tmpActivityId = _stmt.getText(_columnIndexOfActivityId)
          val _tmpMeasurement: UnitValuePair?
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfMeasurement)
          _tmpMeasurement = __converters.jsontoUnitValuePair(_tmp)
          if (_tmpMeasurement == null) {
            error("Expected NON-NULL 'com.dradarel.`data`.network.UnitValuePair', but it was NULL.")
          }
          val _tmpRadarAddress: String?
          if (_stmt.isNull(_columnIndexOfRadarAddress)) {
            _tmpRadarAddress = null
          } else {
            _tmpRadarAddress = _stmt.getText(_columnIndexOfRadarAddress)
          }
          val _tmpDeviceCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfDeviceCreatedAt)) {
            _tmpDeviceCreatedAt = null
          } else {
            _tmpDeviceCreatedAt = _stmt.getText(_columnIndexOfDeviceCreatedAt)
          }
          val _tmpVideoPath: String?
          if (_stmt.isNull(_columnIndexOfVideoPath)) {
            _tmpVideoPath = null
          } else {
            _tmpVideoPath = _stmt.getText(_columnIndexOfVideoPath)
          }
          val _tmpVideoRendered: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfVideoRendered)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfVideoRendered).toInt()
          }
          _tmpVideoRendered = _tmp_1?.let { it != 0 }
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
          val _tmpCountNumber: Int?
          if (_stmt.isNull(_columnIndexOfCountNumber)) {
            _tmpCountNumber = null
          } else {
            _tmpCountNumber = _stmt.getLong(_columnIndexOfCountNumber).toInt()
          }
          val _tmpDeletePending: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfDeletePending).toInt()
          _tmpDeletePending = _tmp_2 != 0
          val _tmpUpdatePending: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfUpdatePending).toInt()
          _tmpUpdatePending = _tmp_3 != 0
          val _tmpCaptureTime: String?
          if (_stmt.isNull(_columnIndexOfCaptureTime)) {
            _tmpCaptureTime = null
          } else {
            _tmpCaptureTime = _stmt.getText(_columnIndexOfCaptureTime)
          }
          val _tmpShowTime: String?
          if (_stmt.isNull(_columnIndexOfShowTime)) {
            _tmpShowTime = null
          } else {
            _tmpShowTime = _stmt.getText(_columnIndexOfShowTime)
          }
          val _tmpSessionTitle: String?
          if (_stmt.isNull(_columnIndexOfSessionTitle)) {
            _tmpSessionTitle = null
          } else {
            _tmpSessionTitle = _stmt.getText(_columnIndexOfSessionTitle)
          }
          val _tmpPitchChart: PitchChart?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfPitchChart)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfPitchChart)
          }
          _tmpPitchChart = __converters.stringToPitchChartArray(_tmp_4)
          val _tmpPitchChartShow: PitchChartShow?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfPitchChartShow)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfPitchChartShow)
          }
          _tmpPitchChartShow = __converters.jsonToPitchChartShown(_tmp_5)
          _item =
              Measurement(_tmpMeasurementId,_tmpSessionId,_tmpPlayerId,_tmpActivityId,_tmpMeasurement,_tmpRadarAddress,_tmpDeviceCreatedAt,_tmpVideoPath,_tmpVideoRendered,_tmpUserId,_tmpUpdatedAtField,_tmpDeletedAtField,_tmpCountNumber,_tmpDeletePending,_tmpUpdatePending,_tmpCaptureTime,_tmpShowTime,_tmpSessionTitle,_tmpPitchChart,_tmpPitchChartShow)
          val _tmpId: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId)
          }
          _item.id = _tmpId
          val _tmpUpdatedAt: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          _item.updatedAt = _tmpUpdatedAt
          val _tmpDeletedAt: String?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
          }
          _item.deletedAt = _tmpDeletedAt
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteAll(): Int = performBlocking(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE from measurement")
    try {
      _stmt.step()
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  public override fun getPendingDelete(query: SupportSQLiteQuery): MutableList<Measurement> {
    val _internalQuery: RoomSQLiteQuery = copyFrom(query)
    val _rawQuery: RoomRawQuery = _internalQuery.toRoomRawQuery()
    val _sql: String = _rawQuery.sql
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _rawQuery.getBindingFunction().invoke(_stmt)
        val _result: MutableList<Measurement> = mutableListOf()
        while (_stmt.step()) {
          val _item: Measurement
          _item = __entityStatementConverter_comDradarelDataNetworkMeasurement(_stmt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getPendingUpdate(query: SupportSQLiteQuery): MutableList<Measurement> {
    val _internalQuery: RoomSQLiteQuery = copyFrom(query)
    val _rawQuery: RoomRawQuery = _internalQuery.toRoomRawQuery()
    val _sql: String = _rawQuery.sql
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _rawQuery.getBindingFunction().invoke(_stmt)
        val _result: MutableList<Measurement> = mutableListOf()
        while (_stmt.step()) {
          val _item: Measurement
          _item = __entityStatementConverter_comDradarelDataNetworkMeasurement(_stmt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  private fun __entityStatementConverter_comDradarelDataNetworkMeasurement(statement: SQLiteStatement):
      Measurement {
    val _columnIndexOfMeasurementId: Int = getColumnIndex(statement, "measurementId")
    val _columnIndexOfSessionId: Int = getColumnIndex(statement, "sessionId")
    val _columnIndexOfPlayerId: Int = getColumnIndex(statement, "playerId")
    val _columnIndexOfActivityId: Int = getColumnIndex(statement, "activityId")
    val _columnIndexOfMeasurement: Int = getColumnIndex(statement, "measurement")
    val _columnIndexOfRadarAddress: Int = getColumnIndex(statement, "radarAddress")
    val _columnIndexOfDeviceCreatedAt: Int = getColumnIndex(statement, "deviceCreatedAt")
    val _columnIndexOfVideoPath: Int = getColumnIndex(statement, "videoPath")
    val _columnIndexOfVideoRendered: Int = getColumnIndex(statement, "videoRendered")
    val _columnIndexOfUserId: Int = getColumnIndex(statement, "userId")
    val _columnIndexOfUpdatedAtField: Int = getColumnIndex(statement, "updatedAtField")
    val _columnIndexOfDeletedAtField: Int = getColumnIndex(statement, "deletedAtField")
    val _columnIndexOfCountNumber: Int = getColumnIndex(statement, "countNumber")
    val _columnIndexOfDeletePending: Int = getColumnIndex(statement, "delete_pending")
    val _columnIndexOfUpdatePending: Int = getColumnIndex(statement, "update_pending")
    val _columnIndexOfCaptureTime: Int = getColumnIndex(statement, "capture_time")
    val _columnIndexOfShowTime: Int = getColumnIndex(statement, "show_time")
    val _columnIndexOfSessionTitle: Int = getColumnIndex(statement, "session_title")
    val _columnIndexOfPitchChart: Int = getColumnIndex(statement, "pitchChart")
    val _columnIndexOfPitchChartShow: Int = getColumnIndex(statement, "pitchChartShow")
    val _columnIndexOfId: Int = getColumnIndex(statement, "id")
    val _columnIndexOfUpdatedAt: Int = getColumnIndex(statement, "updatedAt")
    val _columnIndexOfDeletedAt: Int = getColumnIndex(statement, "deletedAt")
    val _result: Measurement
    if (_columnIndexOfMeasurementId == -1) {
      error("Missing value for a NON-NULL column 'measurementId', found NULL value instead.")
    }
    val _tmpMeasurementId: String
    _tmpMeasurementId = statement.getText(_columnIndexOfMeasurementId)
    val _tmpSessionId: String
    if (_columnIndexOfSessionId == -1) {
      error("Missing value for a NON-NULL column 'sessionId', found NULL value instead.")
    }
    _tmpSessionId = statement.getText(_columnIndexOfSessionId)
    val _tmpPlayerId: String
    if (_columnIndexOfPlayerId == -1) {
      error("Missing value for a NON-NULL column 'playerId', found NULL value instead.")
    }
    _tmpPlayerId = statement.getText(_columnIndexOfPlayerId)
    val _tmpActivityId: String
    if (_columnIndexOfActivityId == -1) {
      error("Missing value for a NON-NULL column 'activityId', found NULL value instead.")
    }
    _tmpActivityId = statement.getText(_columnIndexOfActivityId)
    val _tmpMeasurement: UnitValuePair?
    val _tmp: String
    if (_columnIndexOfMeasurement == -1) {
      error("Missing value for a NON-NULL column 'measurement', found NULL value instead.")
    }
    _tmp = statement.getText(_columnIndexOfMeasurement)
    _tmpMeasurement = __converters.jsontoUnitValuePair(_tmp)
    if (_tmpMeasurement == null) {
      error("Expected NON-NULL 'com.dradarel.`data`.network.UnitValuePair', but it was NULL.")
    }
    val _tmpRadarAddress: String?
    if (_columnIndexOfRadarAddress == -1 || statement.isNull(_columnIndexOfRadarAddress)) {
      _tmpRadarAddress = null
    } else {
      _tmpRadarAddress = statement.getText(_columnIndexOfRadarAddress)
    }
    val _tmpDeviceCreatedAt: String?
    if (_columnIndexOfDeviceCreatedAt == -1 || statement.isNull(_columnIndexOfDeviceCreatedAt)) {
      _tmpDeviceCreatedAt = null
    } else {
      _tmpDeviceCreatedAt = statement.getText(_columnIndexOfDeviceCreatedAt)
    }
    val _tmpVideoPath: String?
    if (_columnIndexOfVideoPath == -1 || statement.isNull(_columnIndexOfVideoPath)) {
      _tmpVideoPath = null
    } else {
      _tmpVideoPath = statement.getText(_columnIndexOfVideoPath)
    }
    val _tmpVideoRendered: Boolean?
    if (_columnIndexOfVideoRendered == -1) {
      _tmpVideoRendered = null
    } else {
      val _tmp_1: Int?
      if (statement.isNull(_columnIndexOfVideoRendered)) {
        _tmp_1 = null
      } else {
        _tmp_1 = statement.getLong(_columnIndexOfVideoRendered).toInt()
      }
      _tmpVideoRendered = _tmp_1?.let { it != 0 }
    }
    val _tmpUserId: String
    if (_columnIndexOfUserId == -1) {
      error("Missing value for a NON-NULL column 'userId', found NULL value instead.")
    }
    _tmpUserId = statement.getText(_columnIndexOfUserId)
    val _tmpUpdatedAtField: String?
    if (_columnIndexOfUpdatedAtField == -1 || statement.isNull(_columnIndexOfUpdatedAtField)) {
      _tmpUpdatedAtField = null
    } else {
      _tmpUpdatedAtField = statement.getText(_columnIndexOfUpdatedAtField)
    }
    val _tmpDeletedAtField: String?
    if (_columnIndexOfDeletedAtField == -1 || statement.isNull(_columnIndexOfDeletedAtField)) {
      _tmpDeletedAtField = null
    } else {
      _tmpDeletedAtField = statement.getText(_columnIndexOfDeletedAtField)
    }
    val _tmpCountNumber: Int?
    if (_columnIndexOfCountNumber == -1 || statement.isNull(_columnIndexOfCountNumber)) {
      _tmpCountNumber = null
    } else {
      _tmpCountNumber = statement.getLong(_columnIndexOfCountNumber).toInt()
    }
    val _tmpDeletePending: Boolean
    if (_columnIndexOfDeletePending == -1) {
      _tmpDeletePending = false
    } else {
      val _tmp_2: Int
      _tmp_2 = statement.getLong(_columnIndexOfDeletePending).toInt()
      _tmpDeletePending = _tmp_2 != 0
    }
    val _tmpUpdatePending: Boolean
    if (_columnIndexOfUpdatePending == -1) {
      _tmpUpdatePending = false
    } else {
      val _tmp_3: Int
      _tmp_3 = statement.getLong(_columnIndexOfUpdatePending).toInt()
      _tmpUpdatePending = _tmp_3 != 0
    }
    val _tmpCaptureTime: String?
    if (_columnIndexOfCaptureTime == -1 || statement.isNull(_columnIndexOfCaptureTime)) {
      _tmpCaptureTime = null
    } else {
      _tmpCaptureTime = statement.getText(_columnIndexOfCaptureTime)
    }
    val _tmpShowTime: String?
    if (_columnIndexOfShowTime == -1 || statement.isNull(_columnIndexOfShowTime)) {
      _tmpShowTime = null
    } else {
      _tmpShowTime = statement.getText(_columnIndexOfShowTime)
    }
    val _tmpSessionTitle: String?
    if (_columnIndexOfSessionTitle == -1 || statement.isNull(_columnIndexOfSessionTitle)) {
      _tmpSessionTitle = null
    } else {
      _tmpSessionTitle = statement.getText(_columnIndexOfSessionTitle)
    }
    val _tmpPitchChart: PitchChart?
    if (_columnIndexOfPitchChart == -1) {
      _tmpPitchChart = null
    } else {
      val _tmp_4: String?
      if (statement.isNull(_columnIndexOfPitchChart)) {
        _tmp_4 = null
      } else {
        _tmp_4 = statement.getText(_columnIndexOfPitchChart)
      }
      _tmpPitchChart = __converters.stringToPitchChartArray(_tmp_4)
    }
    val _tmpPitchChartShow: PitchChartShow?
    if (_columnIndexOfPitchChartShow == -1) {
      _tmpPitchChartShow = null
    } else {
      val _tmp_5: String?
      if (statement.isNull(_columnIndexOfPitchChartShow)) {
        _tmp_5 = null
      } else {
        _tmp_5 = statement.getText(_columnIndexOfPitchChartShow)
      }
      _tmpPitchChartShow = __converters.jsonToPitchChartShown(_tmp_5)
    }
    _result =
        Measurement(_tmpMeasurementId,_tmpSessionId,_tmpPlayerId,_tmpActivityId,_tmpMeasurement,_tmpRadarAddress,_tmpDeviceCreatedAt,_tmpVideoPath,_tmpVideoRendered,_tmpUserId,_tmpUpdatedAtField,_tmpDeletedAtField,_tmpCountNumber,_tmpDeletePending,_tmpUpdatePending,_tmpCaptureTime,_tmpShowTime,_tmpSessionTitle,_tmpPitchChart,_tmpPitchChartShow)
    if (_columnIndexOfId != -1) {
      val _tmpId: String?
      if (statement.isNull(_columnIndexOfId)) {
        _tmpId = null
      } else {
        _tmpId = statement.getText(_columnIndexOfId)
      }
      _result.id = _tmpId
    }
    if (_columnIndexOfUpdatedAt != -1) {
      val _tmpUpdatedAt: String?
      if (statement.isNull(_columnIndexOfUpdatedAt)) {
        _tmpUpdatedAt = null
      } else {
        _tmpUpdatedAt = statement.getText(_columnIndexOfUpdatedAt)
      }
      _result.updatedAt = _tmpUpdatedAt
    }
    if (_columnIndexOfDeletedAt != -1) {
      val _tmpDeletedAt: String?
      if (statement.isNull(_columnIndexOfDeletedAt)) {
        _tmpDeletedAt = null
      } else {
        _tmpDeletedAt = statement.getText(_columnIndexOfDeletedAt)
      }
      _result.deletedAt = _tmpDeletedAt
    }
    return _result
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
