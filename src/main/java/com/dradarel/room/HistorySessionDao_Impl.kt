/*
 * Reads session rows for one user, pairs each with its rows from the Measurement table, and
 * returns them as HistorySession or SessionWithMeasurements objects. Results come back as Room
 * Flows that re-run when the named tables change, as a PagingSource, or, for the one blocking
 * call, as a single Boolean. Every session query follows the same path: bind the arguments and
 * look up column indexes by name. It then steps once through the result to collect distinct
 * sessionId keys into an ArrayMap of empty lists, resets the statement, lets the private fetch
 * helper fill those lists from Measurement, and steps again to build one object per row. The map
 * is the only state shared between the two passes and the helper. The helper must run after the
 * first pass and before the second, or the per-row list lookups have nothing to return.
 */
package com.dradarel.room

import androidx.collection.ArrayMap
import androidx.paging.PagingSource
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.dradarel.data.HistorySession
import com.dradarel.data.SessionWithMeasurements
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.PitchChart
import com.dradarel.data.network.PitchChartShow
import com.dradarel.data.network.Session
import com.dradarel.data.network.UnitValuePair

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Implements HistorySessionDao on top of one RoomDatabase and caches no results. Every call or
 * flow emission prepares, uses and closes its own statements on a connection that Room provides
 * for that run.
 */
@Suppress("UNCHECKED_CAST")
public class HistorySessionDao_Impl(
  __db: RoomDatabase,
) : HistorySessionDao {
  /**
   * Supplies connections, transactions and table invalidation to every query below. It is assigned
   * once in init from the constructor argument of the same name and is never reassigned.
   */
  private val __db: RoomDatabase

  /**
   * One Converters instance per DAO. Only the measurement fetch helper uses it, to turn stored
   * text into UnitValuePair, PitchChart and PitchChartShow values.
   */
  private val __converters: Converters = Converters()
  init {
    this.__db = __db
  }

  /**
   * Emits the user's sessions that have delete_pending = 0 and no timestamp in deletedAt or
   * deletedAtField, newest startDate first, each with its measurements. The list is emitted again
   * whenever Measurement or session changes. It is an empty list, never null, when nothing
   * matches.
   */
  override fun getHistorySession(userId: String): Flow<List<HistorySession>> {
    // startDate is compared as text, so the order is by string comparison. SQLite sorts NULL as
    // the smallest value, so sessions without a start date come last under DESC.
    val _sql: String =
        "Select * from session WHERE userId= ?  AND delete_pending = 0 AND deletedAt is NULL and deletedAtField is NULL ORDER BY startDate DESC"
    // The true argument runs each execution inside a transaction, so both passes over the
    // statement and the measurement fetch read the same data. The array names the tables whose
    // changes make the flow run the block again.
    return createFlow(__db, true, arrayOf("Measurement", "session")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Bind positions in SQLite start at 1, and userId fills the query's single placeholder.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        // Columns are found by name because SELECT * returns them in table-definition order. A
        // column missing from the table throws here, before any row is read or mapped.
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activityId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "startDate")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfContext: Int = getColumnIndexOrThrow(_stmt, "context")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfUpdatedAtField: Int = getColumnIndexOrThrow(_stmt, "updatedAtField")
        val _columnIndexOfDeletedAtField: Int = getColumnIndexOrThrow(_stmt, "deletedAtField")
        val _columnIndexOfDeletePending: Int = getColumnIndexOrThrow(_stmt, "delete_pending")
        val _columnIndexOfUpdatePending: Int = getColumnIndexOrThrow(_stmt, "update_pending")
        val _columnIndexOfRenderedVideoPercent: Int = getColumnIndexOrThrow(_stmt,
            "renderedVideoPercent")
        val _columnIndexOfCompletedVideosRendered: Int = getColumnIndexOrThrow(_stmt,
            "completedVideosRendered")
        val _columnIndexOfTotalVideosToRender: Int = getColumnIndexOrThrow(_stmt,
            "totalVideosToRender")
        val _columnIndexOfCompletedVideosExported: Int = getColumnIndexOrThrow(_stmt,
            "completedVideosExported")
        val _columnIndexOfTotalVideosToExport: Int = getColumnIndexOrThrow(_stmt,
            "totalVideosToExport")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        // Maps each sessionId in the result to the list its measurements will be added to. It
        // starts empty and gets its keys only in the first pass, one empty ArrayList per distinct
        // id.
        val _collectionalertConfig: ArrayMap<String, MutableList<Measurement>> = ArrayMap()
        // The first pass reads only sessionId. A session id seen twice keeps the list created for
        // it the first time, so duplicate rows would end up sharing one measurement list.
        while (_stmt.step()) {
          val _key: String
          _key = _stmt.getText(_columnIndexOfSessionId)
          if (!_collectionalertConfig.containsKey(_key)) {
            _collectionalertConfig.put(_key, ArrayList())
          }
        }
        // Rewinds the statement so the second pass re-runs the same query with the same bound
        // userId. Without it, step would keep returning false and the emitted list would be empty.
        _stmt.reset()
        // Fills every list in the map in place. When the first pass found no rows, the map is
        // empty and the helper returns at once without querying Measurement.
        __fetchRelationshipMeasurementAscomDradarelDataNetworkMeasurement(_connection,
            _collectionalertConfig)
        // The second pass builds one HistorySession per row, in the order of the ORDER BY above.
        val _result: MutableList<HistorySession> = ArrayList<HistorySession>()
        while (_stmt.step()) {
          val _tmpSessionId: String
          _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
          val _tmpActivityId: String
          _tmpActivityId = _stmt.getText(_columnIndexOfActivityId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          // Nullable text columns are tested with isNull before reading. The columns declared
          // non-null here (sessionId, activityId, title, userId) are read directly with getText.
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpStartDate: String?
          if (_stmt.isNull(_columnIndexOfStartDate)) {
            _tmpStartDate = null
          } else {
            _tmpStartDate = _stmt.getText(_columnIndexOfStartDate)
          }
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpContext: String?
          if (_stmt.isNull(_columnIndexOfContext)) {
            _tmpContext = null
          } else {
            _tmpContext = _stmt.getText(_columnIndexOfContext)
          }
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpUpdatedAtField: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAtField)) {
            _tmpUpdatedAtField = null
          } else {
            _tmpUpdatedAtField = _stmt.getText(_columnIndexOfUpdatedAtField)
          }
          // Because of the WHERE clause, deletedAtField is always NULL for rows this query
          // returns, so this value is null in practice. It is still read so the mapping matches
          // the other queries.
          val _tmpDeletedAtField: String?
          if (_stmt.isNull(_columnIndexOfDeletedAtField)) {
            _tmpDeletedAtField = null
          } else {
            _tmpDeletedAtField = _stmt.getText(_columnIndexOfDeletedAtField)
          }
          // Integer flags become Boolean by comparing with zero, so a stored 0 gives false and any
          // other value, for example 2 or -1, gives true.
          val _tmpDeletePending: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDeletePending).toInt()
          _tmpDeletePending = _tmp != 0
          val _tmpUpdatePending: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfUpdatePending).toInt()
          _tmpUpdatePending = _tmp_1 != 0
          // Progress columns are read as Double and narrowed to Float. A stored 33.333333333
          // therefore comes back as about 33.333332, and equality checks on these values must
          // allow for that.
          val _tmpRenderedVideoPercent: Float
          _tmpRenderedVideoPercent = _stmt.getDouble(_columnIndexOfRenderedVideoPercent).toFloat()
          val _tmpCompletedVideosRendered: Float
          _tmpCompletedVideosRendered =
              _stmt.getDouble(_columnIndexOfCompletedVideosRendered).toFloat()
          val _tmpTotalVideosToRender: Float
          _tmpTotalVideosToRender = _stmt.getDouble(_columnIndexOfTotalVideosToRender).toFloat()
          val _tmpCompletedVideosExported: Float
          _tmpCompletedVideosExported =
              _stmt.getDouble(_columnIndexOfCompletedVideosExported).toFloat()
          val _tmpTotalVideosToExport: Float
          _tmpTotalVideosToExport = _stmt.getDouble(_columnIndexOfTotalVideosToExport).toFloat()
          // Session is built from the seventeen constructor columns in this exact argument order.
          // id, updatedAt and deletedAt are not constructor parameters and are assigned on the new
          // object right after.
          val _item_1: Session =
              Session(_tmpSessionId,_tmpActivityId,_tmpTitle,_tmpNotes,_tmpStartDate,_tmpCreatedAt,_tmpContext,_tmpUserId,_tmpUpdatedAtField,_tmpDeletedAtField,_tmpDeletePending,_tmpUpdatePending,_tmpRenderedVideoPercent,_tmpCompletedVideosRendered,_tmpTotalVideosToRender,_tmpCompletedVideosExported,_tmpTotalVideosToExport)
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
          // deletedAt is always NULL for rows passing this query's WHERE clause, so this
          // assignment sets null here. It matters only in queries without that filter, such as
          // getSpecificHistorySession.
          val _tmpDeletedAt: String?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
          }
          _item_1.deletedAt = _tmpDeletedAt
          // The session's key is read again from the current row rather than reusing
          // _tmpSessionId; both hold the same value.
          val _tmpMeasurement: List<Measurement>
          val _key_1: String
          _key_1 = _stmt.getText(_columnIndexOfSessionId)
          // getValue throws if the key is absent. That cannot happen here, because the first pass
          // put every sessionId of this same result into the map. A session without measurements
          // gets the empty list created in that pass.
          _tmpMeasurement = _collectionalertConfig.getValue(_key_1)
          val _item: HistorySession
          _item = HistorySession(_item_1,_tmpMeasurement)
          _result.add(_item)
        }
        // The lambda's last expression is the list the flow emits for this run.
        _result
      } finally {
        // Closing in finally releases the statement whether mapping succeeds or a converter error
        // is thrown inside the helper.
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same filter and order as getHistorySession, but keeps at most limit rows. The cap is
   * applied in SQL before the first pass, so only the kept sessions have their measurements
   * loaded.
   */
  override fun getLatestHistorySessions(userId: String, limit: Int): Flow<List<HistorySession>> {
    // SQLite returns no rows for LIMIT 0 and treats a negative LIMIT as no limit, so limit = -1
    // behaves like getHistorySession.
    val _sql: String =
        "Select * from session WHERE userId= ? AND delete_pending = 0 AND deletedAt is NULL and deletedAtField is NULL ORDER BY startDate DESC LIMIT ?"
    // Observes Measurement and session, so a new measurement in any session re-runs the query, not
    // only in the sessions currently within the limit.
    return createFlow(__db, true, arrayOf("Measurement", "session")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        // limit goes to the second placeholder as a Long. With limit 3 and ten matching sessions,
        // the three with the greatest startDate strings are returned.
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activityId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "startDate")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfContext: Int = getColumnIndexOrThrow(_stmt, "context")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfUpdatedAtField: Int = getColumnIndexOrThrow(_stmt, "updatedAtField")
        val _columnIndexOfDeletedAtField: Int = getColumnIndexOrThrow(_stmt, "deletedAtField")
        val _columnIndexOfDeletePending: Int = getColumnIndexOrThrow(_stmt, "delete_pending")
        val _columnIndexOfUpdatePending: Int = getColumnIndexOrThrow(_stmt, "update_pending")
        val _columnIndexOfRenderedVideoPercent: Int = getColumnIndexOrThrow(_stmt,
            "renderedVideoPercent")
        val _columnIndexOfCompletedVideosRendered: Int = getColumnIndexOrThrow(_stmt,
            "completedVideosRendered")
        val _columnIndexOfTotalVideosToRender: Int = getColumnIndexOrThrow(_stmt,
            "totalVideosToRender")
        val _columnIndexOfCompletedVideosExported: Int = getColumnIndexOrThrow(_stmt,
            "completedVideosExported")
        val _columnIndexOfTotalVideosToExport: Int = getColumnIndexOrThrow(_stmt,
            "totalVideosToExport")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        // Holds at most limit keys, one per returned session.
        val _collectionalertConfig: ArrayMap<String, MutableList<Measurement>> = ArrayMap()
        while (_stmt.step()) {
          val _key: String
          _key = _stmt.getText(_columnIndexOfSessionId)
          if (!_collectionalertConfig.containsKey(_key)) {
            _collectionalertConfig.put(_key, ArrayList<Measurement>())
          }
        }
        // Both passes must see the same bindings. reset keeps the values bound at positions 1 and
        // 2, so the second pass gets the same limited rows.
        _stmt.reset()
        __fetchRelationshipMeasurementAscomDradarelDataNetworkMeasurement(_connection,
            _collectionalertConfig)
        // Rows arrive in descending startDate order, and the list keeps that order.
        val _result: MutableList<HistorySession> = ArrayList<HistorySession>()
        while (_stmt.step()) {
          val _tmpSessionId: String
          _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
          val _tmpActivityId: String
          _tmpActivityId = _stmt.getText(_columnIndexOfActivityId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpStartDate: String?
          if (_stmt.isNull(_columnIndexOfStartDate)) {
            _tmpStartDate = null
          } else {
            _tmpStartDate = _stmt.getText(_columnIndexOfStartDate)
          }
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpContext: String?
          if (_stmt.isNull(_columnIndexOfContext)) {
            _tmpContext = null
          } else {
            _tmpContext = _stmt.getText(_columnIndexOfContext)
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
          // delete_pending is always 0 for rows returned here, because the WHERE clause requires
          // it, so this flag reads false.
          val _tmpDeletePending: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDeletePending).toInt()
          _tmpDeletePending = _tmp != 0
          val _tmpUpdatePending: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfUpdatePending).toInt()
          _tmpUpdatePending = _tmp_1 != 0
          val _tmpRenderedVideoPercent: Float
          _tmpRenderedVideoPercent = _stmt.getDouble(_columnIndexOfRenderedVideoPercent).toFloat()
          val _tmpCompletedVideosRendered: Float
          _tmpCompletedVideosRendered =
              _stmt.getDouble(_columnIndexOfCompletedVideosRendered).toFloat()
          val _tmpTotalVideosToRender: Float
          _tmpTotalVideosToRender = _stmt.getDouble(_columnIndexOfTotalVideosToRender).toFloat()
          val _tmpCompletedVideosExported: Float
          _tmpCompletedVideosExported =
              _stmt.getDouble(_columnIndexOfCompletedVideosExported).toFloat()
          val _tmpTotalVideosToExport: Float
          _tmpTotalVideosToExport = _stmt.getDouble(_columnIndexOfTotalVideosToExport).toFloat()
          // The argument order must match Session's constructor. Swapping two String arguments
          // such as title and notes would still compile and silently mix the fields.
          val _item_1: Session =
              Session(_tmpSessionId,_tmpActivityId,_tmpTitle,_tmpNotes,_tmpStartDate,_tmpCreatedAt,_tmpContext,_tmpUserId,_tmpUpdatedAtField,_tmpDeletedAtField,_tmpDeletePending,_tmpUpdatePending,_tmpRenderedVideoPercent,_tmpCompletedVideosRendered,_tmpTotalVideosToRender,_tmpCompletedVideosExported,_tmpTotalVideosToExport)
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
          // Rows cut off by LIMIT never reach the map, so every key looked up here came from the
          // first pass.
          val _tmpMeasurement: List<Measurement>
          val _key_1: String
          _key_1 = _stmt.getText(_columnIndexOfSessionId)
          _tmpMeasurement = _collectionalertConfig.getValue(_key_1)
          val _item: HistorySession
          _item = HistorySession(_item_1,_tmpMeasurement)
          _result.add(_item)
        }
        // Returns the capped, ordered list as this flow emission.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the user's sessions whose id is in sessionIdList, or whose notes or title match
   * noteOrSession as a LIKE pattern, excluding rows with either deletion timestamp set. Unlike the
   * other list queries, delete_pending is not part of the filter. The parentheses make the userId
   * test apply to all three alternatives.
   */
  override fun getMeasurementsForSession(
    userId: String,
    sessionIdList: Array<String>,
    noteOrSession: String,
  ): Flow<List<HistorySession>> {
    // The SQL is assembled once, outside the flow, because the number of placeholders depends on
    // sessionIdList.size. Later emissions reuse this text.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("Select * from session WHERE userId= ? and (sessionId in (")
    val _inputSize: Int = sessionIdList.size
    // Adds one ? per id, separated by commas, so three ids give sessionId in (?,?,?). An empty
    // array gives an empty list, which SQLite accepts and which matches no id, leaving only the
    // two LIKE alternatives.
    appendPlaceholders(_stringBuilder, _inputSize)
    // A NULL notes or title never matches LIKE, so such sessions can only be found through the id
    // list or the other column.
    _stringBuilder.append(") or notes like ")
    _stringBuilder.append("?")
    _stringBuilder.append(" or title like ")
    _stringBuilder.append("?")
    // The closing parenthesis ends the OR group opened after userId= ?, so the deletion filters
    // and the ordering apply to every alternative.
    _stringBuilder.append(") AND deletedAt is NULL and deletedAtField is NULL ORDER BY startDate DESC")
    val _sql: String = _stringBuilder.toString()
    return createFlow(__db, true, arrayOf("Measurement", "session")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Binding happens inside the flow block, so each re-run binds again from userId,
        // sessionIdList and noteOrSession.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        // Ids take positions 2 through size + 1, in array order. Order does not matter for IN,
        // which only tests membership.
        for (_item: String in sessionIdList) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // The two LIKE placeholders come right after the ids. With three ids, notes uses position
        // 5 and title position 6. Wildcards such as % take effect only if the caller puts them in
        // noteOrSession. SQLite's LIKE ignores case only for ASCII letters.
        _argIndex = 2 + _inputSize
        _stmt.bindText(_argIndex, noteOrSession)
        // The same text is bound to both LIKE placeholders, so one pattern searches notes and
        // title together.
        _argIndex = 3 + _inputSize
        _stmt.bindText(_argIndex, noteOrSession)
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activityId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "startDate")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfContext: Int = getColumnIndexOrThrow(_stmt, "context")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfUpdatedAtField: Int = getColumnIndexOrThrow(_stmt, "updatedAtField")
        val _columnIndexOfDeletedAtField: Int = getColumnIndexOrThrow(_stmt, "deletedAtField")
        val _columnIndexOfDeletePending: Int = getColumnIndexOrThrow(_stmt, "delete_pending")
        val _columnIndexOfUpdatePending: Int = getColumnIndexOrThrow(_stmt, "update_pending")
        val _columnIndexOfRenderedVideoPercent: Int = getColumnIndexOrThrow(_stmt,
            "renderedVideoPercent")
        val _columnIndexOfCompletedVideosRendered: Int = getColumnIndexOrThrow(_stmt,
            "completedVideosRendered")
        val _columnIndexOfTotalVideosToRender: Int = getColumnIndexOrThrow(_stmt,
            "totalVideosToRender")
        val _columnIndexOfCompletedVideosExported: Int = getColumnIndexOrThrow(_stmt,
            "completedVideosExported")
        val _columnIndexOfTotalVideosToExport: Int = getColumnIndexOrThrow(_stmt,
            "totalVideosToExport")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        // A session matched by both its id and its title still appears once in the result, because
        // it is a single row, so the map holds one key for it.
        val _collectionalertConfig: ArrayMap<String, MutableList<Measurement>> = ArrayMap()
        while (_stmt.step()) {
          val _key: String
          _key = _stmt.getText(_columnIndexOfSessionId)
          if (!_collectionalertConfig.containsKey(_key)) {
            _collectionalertConfig.put(_key, ArrayList())
          }
        }
        // Keeps every binding from positions 1 to size + 3 for the second pass.
        _stmt.reset()
        __fetchRelationshipMeasurementAscomDradarelDataNetworkMeasurement(_connection,
            _collectionalertConfig)
        // Result order is by startDate only. Whether a row matched by id or by text does not
        // affect its position.
        val _result: MutableList<HistorySession> = ArrayList<HistorySession>()
        while (_stmt.step()) {
          val _tmpSessionId: String
          _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
          val _tmpActivityId: String
          _tmpActivityId = _stmt.getText(_columnIndexOfActivityId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpStartDate: String?
          if (_stmt.isNull(_columnIndexOfStartDate)) {
            _tmpStartDate = null
          } else {
            _tmpStartDate = _stmt.getText(_columnIndexOfStartDate)
          }
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpContext: String?
          if (_stmt.isNull(_columnIndexOfContext)) {
            _tmpContext = null
          } else {
            _tmpContext = _stmt.getText(_columnIndexOfContext)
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
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDeletePending).toInt()
          _tmpDeletePending = _tmp != 0
          val _tmpUpdatePending: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfUpdatePending).toInt()
          _tmpUpdatePending = _tmp_1 != 0
          val _tmpRenderedVideoPercent: Float
          _tmpRenderedVideoPercent = _stmt.getDouble(_columnIndexOfRenderedVideoPercent).toFloat()
          val _tmpCompletedVideosRendered: Float
          _tmpCompletedVideosRendered =
              _stmt.getDouble(_columnIndexOfCompletedVideosRendered).toFloat()
          val _tmpTotalVideosToRender: Float
          _tmpTotalVideosToRender = _stmt.getDouble(_columnIndexOfTotalVideosToRender).toFloat()
          val _tmpCompletedVideosExported: Float
          _tmpCompletedVideosExported =
              _stmt.getDouble(_columnIndexOfCompletedVideosExported).toFloat()
          val _tmpTotalVideosToExport: Float
          _tmpTotalVideosToExport = _stmt.getDouble(_columnIndexOfTotalVideosToExport).toFloat()
          val _item_1: Session =
              Session(_tmpSessionId,_tmpActivityId,_tmpTitle,_tmpNotes,_tmpStartDate,_tmpCreatedAt,_tmpContext,_tmpUserId,_tmpUpdatedAtField,_tmpDeletedAtField,_tmpDeletePending,_tmpUpdatePending,_tmpRenderedVideoPercent,_tmpCompletedVideosRendered,_tmpTotalVideosToRender,_tmpCompletedVideosExported,_tmpTotalVideosToExport)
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
          val _tmpMeasurement: List<Measurement>
          val _key_1: String
          _key_1 = _stmt.getText(_columnIndexOfSessionId)
          // Delete-pending sessions can appear in this result, and their measurement lists are
          // loaded the same way as for any other session.
          _tmpMeasurement = _collectionalertConfig.getValue(_key_1)
          val _item: HistorySession
          _item = HistorySession(_item_1,_tmpMeasurement)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns a PagingSource over the same filtered and ordered rows as getHistorySession. The base
   * query carries only the userId binding. LimitOffsetPagingSource derives a paged query from it,
   * calls convertRows for each page, and invalidates itself when Measurement or session changes.
   */
  override fun getHistorySessionPager(userId: String): PagingSource<Int, HistorySession> {
    val _sql: String =
        "Select * from session WHERE userId= ?  AND delete_pending = 0 AND deletedAt is NULL and deletedAtField is NULL ORDER BY startDate DESC"
    // Keeps the SQL together with a function that binds userId at position 1, so the paging source
    // can reapply the binding to each statement it prepares.
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql, object : Function1<SQLiteStatement, Unit> {
      override fun invoke(_stmt: SQLiteStatement) {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
      }
    })
    // The table names passed here are the ones whose changes invalidate this source, after which
    // the pager creates a new one.
    return object : LimitOffsetPagingSource<HistorySession>(_rawQuery, __db,
        "Measurement", "session") {
      // Maps one page. limitOffsetQuery is the paged form of _rawQuery, so the measurement lookup
      // below covers only the sessions on this page. The two boolean arguments ask for a read-only
      // connection without opening a separate transaction.
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int):
          List<HistorySession> = performSuspending(__db, true, false) { _connection ->
        val _sql: String = limitOffsetQuery.sql
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        // Applies the bindings the paged query carries, which include the userId binding from
        // _rawQuery. This must happen before the first step, or the userId placeholder would be
        // unbound.
        limitOffsetQuery.getBindingFunction().invoke(_stmt)
        try {
          val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
          val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activityId")
          val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
          val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
          val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "startDate")
          val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
          val _columnIndexOfContext: Int = getColumnIndexOrThrow(_stmt, "context")
          val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
          val _columnIndexOfUpdatedAtField: Int = getColumnIndexOrThrow(_stmt, "updatedAtField")
          val _columnIndexOfDeletedAtField: Int = getColumnIndexOrThrow(_stmt, "deletedAtField")
          val _columnIndexOfDeletePending: Int = getColumnIndexOrThrow(_stmt, "delete_pending")
          val _columnIndexOfUpdatePending: Int = getColumnIndexOrThrow(_stmt, "update_pending")
          val _columnIndexOfRenderedVideoPercent: Int = getColumnIndexOrThrow(_stmt,
              "renderedVideoPercent")
          val _columnIndexOfCompletedVideosRendered: Int = getColumnIndexOrThrow(_stmt,
              "completedVideosRendered")
          val _columnIndexOfTotalVideosToRender: Int = getColumnIndexOrThrow(_stmt,
              "totalVideosToRender")
          val _columnIndexOfCompletedVideosExported: Int = getColumnIndexOrThrow(_stmt,
              "completedVideosExported")
          val _columnIndexOfTotalVideosToExport: Int = getColumnIndexOrThrow(_stmt,
              "totalVideosToExport")
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
          val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
          // Lives only for this page. Each page builds its own map and issues its own measurement
          // query.
          val _collectionalertConfig: ArrayMap<String, MutableList<Measurement>> = ArrayMap()
          while (_stmt.step()) {
            val _key: String
            _key = _stmt.getText(_columnIndexOfSessionId)
            if (!_collectionalertConfig.containsKey(_key)) {
              _collectionalertConfig.put(_key, ArrayList<Measurement>())
            }
          }
          // Rewinds to the start of the same page, so the second pass sees exactly the rows whose
          // ids were collected.
          _stmt.reset()
          __fetchRelationshipMeasurementAscomDradarelDataNetworkMeasurement(_connection,
              _collectionalertConfig)
          // Holds at most one page of sessions, in the paged query's order.
          val _result: MutableList<HistorySession> = ArrayList<HistorySession>()
          while (_stmt.step()) {
            val _tmpSessionId: String
            _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
            val _tmpActivityId: String
            _tmpActivityId = _stmt.getText(_columnIndexOfActivityId)
            val _tmpTitle: String
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
            val _tmpNotes: String?
            if (_stmt.isNull(_columnIndexOfNotes)) {
              _tmpNotes = null
            } else {
              _tmpNotes = _stmt.getText(_columnIndexOfNotes)
            }
            val _tmpStartDate: String?
            if (_stmt.isNull(_columnIndexOfStartDate)) {
              _tmpStartDate = null
            } else {
              _tmpStartDate = _stmt.getText(_columnIndexOfStartDate)
            }
            val _tmpCreatedAt: String?
            if (_stmt.isNull(_columnIndexOfCreatedAt)) {
              _tmpCreatedAt = null
            } else {
              _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
            }
            val _tmpContext: String?
            if (_stmt.isNull(_columnIndexOfContext)) {
              _tmpContext = null
            } else {
              _tmpContext = _stmt.getText(_columnIndexOfContext)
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
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfDeletePending).toInt()
            _tmpDeletePending = _tmp != 0
            val _tmpUpdatePending: Boolean
            val _tmp_1: Int
            _tmp_1 = _stmt.getLong(_columnIndexOfUpdatePending).toInt()
            _tmpUpdatePending = _tmp_1 != 0
            val _tmpRenderedVideoPercent: Float
            _tmpRenderedVideoPercent = _stmt.getDouble(_columnIndexOfRenderedVideoPercent).toFloat()
            val _tmpCompletedVideosRendered: Float
            _tmpCompletedVideosRendered =
                _stmt.getDouble(_columnIndexOfCompletedVideosRendered).toFloat()
            val _tmpTotalVideosToRender: Float
            _tmpTotalVideosToRender = _stmt.getDouble(_columnIndexOfTotalVideosToRender).toFloat()
            val _tmpCompletedVideosExported: Float
            _tmpCompletedVideosExported =
                _stmt.getDouble(_columnIndexOfCompletedVideosExported).toFloat()
            val _tmpTotalVideosToExport: Float
            _tmpTotalVideosToExport = _stmt.getDouble(_columnIndexOfTotalVideosToExport).toFloat()
            val _item_1: Session =
                Session(_tmpSessionId,_tmpActivityId,_tmpTitle,_tmpNotes,_tmpStartDate,_tmpCreatedAt,_tmpContext,_tmpUserId,_tmpUpdatedAtField,_tmpDeletedAtField,_tmpDeletePending,_tmpUpdatePending,_tmpRenderedVideoPercent,_tmpCompletedVideosRendered,_tmpTotalVideosToRender,_tmpCompletedVideosExported,_tmpTotalVideosToExport)
            val _tmpId: String?
            if (_stmt.isNull(_columnIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _stmt.getText(_columnIndexOfId)
            }
            // As in the other queries, id is optional and set after construction, so a Session
            // built elsewhere without an id stays valid.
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
            val _tmpMeasurement: List<Measurement>
            val _key_1: String
            _key_1 = _stmt.getText(_columnIndexOfSessionId)
            // Every row on the page has a key from the first pass, so getValue returns either its
            // measurements or an empty list.
            _tmpMeasurement = _collectionalertConfig.getValue(_key_1)
            val _item: HistorySession
            _item = HistorySession(_item_1,_tmpMeasurement)
            _result.add(_item)
          }
          // Returned as the page's data, and the paging library places it according to the key it
          // requested.
          _result
        } finally {
          _stmt.close()
        }
      }
    }
  }

  /**
   * Returns the same rows as getHistorySession as a single Flow list rather than in pages. The SQL
   * text and mapping are duplicated rather than shared, so a filter change in one method does not
   * reach the other.
   */
  override fun getHistorySessionNoPager(userId: String): Flow<List<HistorySession>> {
    val _sql: String =
        "Select * from session WHERE userId= ?  AND delete_pending = 0 AND deletedAt is NULL and deletedAtField is NULL ORDER BY startDate DESC"
    // Re-runs and re-emits the full list on every change to Measurement or session, however large
    // the list is.
    return createFlow(__db, true, arrayOf("Measurement", "session")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activityId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "startDate")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfContext: Int = getColumnIndexOrThrow(_stmt, "context")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfUpdatedAtField: Int = getColumnIndexOrThrow(_stmt, "updatedAtField")
        val _columnIndexOfDeletedAtField: Int = getColumnIndexOrThrow(_stmt, "deletedAtField")
        val _columnIndexOfDeletePending: Int = getColumnIndexOrThrow(_stmt, "delete_pending")
        val _columnIndexOfUpdatePending: Int = getColumnIndexOrThrow(_stmt, "update_pending")
        val _columnIndexOfRenderedVideoPercent: Int = getColumnIndexOrThrow(_stmt,
            "renderedVideoPercent")
        val _columnIndexOfCompletedVideosRendered: Int = getColumnIndexOrThrow(_stmt,
            "completedVideosRendered")
        val _columnIndexOfTotalVideosToRender: Int = getColumnIndexOrThrow(_stmt,
            "totalVideosToRender")
        val _columnIndexOfCompletedVideosExported: Int = getColumnIndexOrThrow(_stmt,
            "completedVideosExported")
        val _columnIndexOfTotalVideosToExport: Int = getColumnIndexOrThrow(_stmt,
            "totalVideosToExport")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        // Collects one key per distinct session before any measurement is read, so all
        // measurements load in one query, or in chunks of at most 999 keys.
        val _collectionalertConfig: ArrayMap<String, MutableList<Measurement>> = ArrayMap()
        while (_stmt.step()) {
          val _key: String
          _key = _stmt.getText(_columnIndexOfSessionId)
          if (!_collectionalertConfig.containsKey(_key)) {
            _collectionalertConfig.put(_key, ArrayList<Measurement>())
          }
        }
        // Without the reset, the second loop below would start past the last row.
        _stmt.reset()
        __fetchRelationshipMeasurementAscomDradarelDataNetworkMeasurement(_connection,
            _collectionalertConfig)
        val _result: MutableList<HistorySession> = ArrayList<HistorySession>()
        // One HistorySession per row. Its Session and measurement list come from the same row's
        // sessionId.
        while (_stmt.step()) {
          val _tmpSessionId: String
          _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
          val _tmpActivityId: String
          _tmpActivityId = _stmt.getText(_columnIndexOfActivityId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpStartDate: String?
          if (_stmt.isNull(_columnIndexOfStartDate)) {
            _tmpStartDate = null
          } else {
            _tmpStartDate = _stmt.getText(_columnIndexOfStartDate)
          }
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpContext: String?
          if (_stmt.isNull(_columnIndexOfContext)) {
            _tmpContext = null
          } else {
            _tmpContext = _stmt.getText(_columnIndexOfContext)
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
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDeletePending).toInt()
          // update_pending follows the same zero test as delete_pending. Unlike delete_pending, it
          // is not filtered, so either value can appear.
          _tmpDeletePending = _tmp != 0
          val _tmpUpdatePending: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfUpdatePending).toInt()
          _tmpUpdatePending = _tmp_1 != 0
          val _tmpRenderedVideoPercent: Float
          _tmpRenderedVideoPercent = _stmt.getDouble(_columnIndexOfRenderedVideoPercent).toFloat()
          val _tmpCompletedVideosRendered: Float
          _tmpCompletedVideosRendered =
              _stmt.getDouble(_columnIndexOfCompletedVideosRendered).toFloat()
          val _tmpTotalVideosToRender: Float
          _tmpTotalVideosToRender = _stmt.getDouble(_columnIndexOfTotalVideosToRender).toFloat()
          val _tmpCompletedVideosExported: Float
          _tmpCompletedVideosExported =
              _stmt.getDouble(_columnIndexOfCompletedVideosExported).toFloat()
          val _tmpTotalVideosToExport: Float
          _tmpTotalVideosToExport = _stmt.getDouble(_columnIndexOfTotalVideosToExport).toFloat()
          val _item_1: Session =
              Session(_tmpSessionId,_tmpActivityId,_tmpTitle,_tmpNotes,_tmpStartDate,_tmpCreatedAt,_tmpContext,_tmpUserId,_tmpUpdatedAtField,_tmpDeletedAtField,_tmpDeletePending,_tmpUpdatePending,_tmpRenderedVideoPercent,_tmpCompletedVideosRendered,_tmpTotalVideosToRender,_tmpCompletedVideosExported,_tmpTotalVideosToExport)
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
          val _tmpMeasurement: List<Measurement>
          val _key_1: String
          _key_1 = _stmt.getText(_columnIndexOfSessionId)
          // Sessions that have no Measurement rows still appear, each with the empty list created
          // in the first pass.
          _tmpMeasurement = _collectionalertConfig.getValue(_key_1)
          val _item: HistorySession
          _item = HistorySession(_item_1,_tmpMeasurement)
          _result.add(_item)
        }
        // Emitted list, newest startDate first.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the session with this userId and sessionId, or null when none exists. No deletion filter
   * is applied, so a session with delete_pending set or a deletion timestamp is still emitted. A
   * later change to either table makes the flow emit again.
   */
  override fun getSpecificHistorySession(userId: String, sessionId: String):
      Flow<HistorySession?> {
    // There is no ORDER BY. If several rows shared this userId and sessionId, which one comes
    // first is up to SQLite.
    val _sql: String = "Select * from session WHERE userId= ? AND sessionId= ?"
    // The flow emits again whenever Measurement or session changes, including changes to other
    // sessions, because invalidation is tracked per table.
    return createFlow(__db, true, arrayOf("Measurement", "session")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindText(_argIndex, sessionId)
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activityId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "startDate")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfContext: Int = getColumnIndexOrThrow(_stmt, "context")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfUpdatedAtField: Int = getColumnIndexOrThrow(_stmt, "updatedAtField")
        val _columnIndexOfDeletedAtField: Int = getColumnIndexOrThrow(_stmt, "deletedAtField")
        val _columnIndexOfDeletePending: Int = getColumnIndexOrThrow(_stmt, "delete_pending")
        val _columnIndexOfUpdatePending: Int = getColumnIndexOrThrow(_stmt, "update_pending")
        val _columnIndexOfRenderedVideoPercent: Int = getColumnIndexOrThrow(_stmt,
            "renderedVideoPercent")
        val _columnIndexOfCompletedVideosRendered: Int = getColumnIndexOrThrow(_stmt,
            "completedVideosRendered")
        val _columnIndexOfTotalVideosToRender: Int = getColumnIndexOrThrow(_stmt,
            "totalVideosToRender")
        val _columnIndexOfCompletedVideosExported: Int = getColumnIndexOrThrow(_stmt,
            "completedVideosExported")
        val _columnIndexOfTotalVideosToExport: Int = getColumnIndexOrThrow(_stmt,
            "totalVideosToExport")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        // The two-pass lookup runs even for a single row. The map collects the ids of all matching
        // rows, though only the first row is mapped.
        val _collectionalertConfig: ArrayMap<String, MutableList<Measurement>> = ArrayMap()
        while (_stmt.step()) {
          val _key: String
          _key = _stmt.getText(_columnIndexOfSessionId)
          if (!_collectionalertConfig.containsKey(_key)) {
            _collectionalertConfig.put(_key, ArrayList<Measurement>())
          }
        }
        // Rewinds so the single step below reads the first matching row again.
        _stmt.reset()
        __fetchRelationshipMeasurementAscomDradarelDataNetworkMeasurement(_connection,
            _collectionalertConfig)
        // Only the first row is mapped. Further matches are ignored, and no match at all yields
        // null.
        val _result: HistorySession?
        if (_stmt.step()) {
          val _tmpSessionId: String
          _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
          val _tmpActivityId: String
          _tmpActivityId = _stmt.getText(_columnIndexOfActivityId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpStartDate: String?
          if (_stmt.isNull(_columnIndexOfStartDate)) {
            _tmpStartDate = null
          } else {
            _tmpStartDate = _stmt.getText(_columnIndexOfStartDate)
          }
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpContext: String?
          if (_stmt.isNull(_columnIndexOfContext)) {
            _tmpContext = null
          } else {
            _tmpContext = _stmt.getText(_columnIndexOfContext)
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
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDeletePending).toInt()
          _tmpDeletePending = _tmp != 0
          val _tmpUpdatePending: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfUpdatePending).toInt()
          _tmpUpdatePending = _tmp_1 != 0
          val _tmpRenderedVideoPercent: Float
          _tmpRenderedVideoPercent = _stmt.getDouble(_columnIndexOfRenderedVideoPercent).toFloat()
          val _tmpCompletedVideosRendered: Float
          _tmpCompletedVideosRendered =
              _stmt.getDouble(_columnIndexOfCompletedVideosRendered).toFloat()
          val _tmpTotalVideosToRender: Float
          _tmpTotalVideosToRender = _stmt.getDouble(_columnIndexOfTotalVideosToRender).toFloat()
          val _tmpCompletedVideosExported: Float
          _tmpCompletedVideosExported =
              _stmt.getDouble(_columnIndexOfCompletedVideosExported).toFloat()
          val _tmpTotalVideosToExport: Float
          _tmpTotalVideosToExport = _stmt.getDouble(_columnIndexOfTotalVideosToExport).toFloat()
          val _item_1: Session =
              Session(_tmpSessionId,_tmpActivityId,_tmpTitle,_tmpNotes,_tmpStartDate,_tmpCreatedAt,_tmpContext,_tmpUserId,_tmpUpdatedAtField,_tmpDeletedAtField,_tmpDeletePending,_tmpUpdatePending,_tmpRenderedVideoPercent,_tmpCompletedVideosRendered,_tmpTotalVideosToRender,_tmpCompletedVideosExported,_tmpTotalVideosToExport)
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
          val _tmpMeasurement: List<Measurement>
          val _key_1: String
          _key_1 = _stmt.getText(_columnIndexOfSessionId)
          _tmpMeasurement = _collectionalertConfig.getValue(_key_1)
          _result = HistorySession(_item_1,_tmpMeasurement)
        } else {
          // Reached when no session matches. The flow then emits null rather than completing or
          // throwing.
          _result = null
        }
        // The nullable single session is the value of this emission.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Blocks the calling thread while it asks whether any Measurement row has this userId and
   * exactly this videoPath. It is not a Flow, so the answer reflects the table only at the moment
   * of the call. No deletion flags are checked.
   */
  override fun checkIfVideoExists(userId: String, videoPath: String): Boolean {
    // videoPath is compared with =, so the match is exact and case-sensitive. A path that differs
    // only in case or a trailing slash gives false.
    val _sql: String =
        "Select Exists (Select * from measurement WHERE userId= ? AND videoPath= ?)"
    // The two flags ask for a read-only connection and a transaction around the single query.
    return performBlocking(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindText(_argIndex, videoPath)
        val _result: Boolean
        // EXISTS yields exactly one row holding 0 or 1, so the first step reads that value. The
        // false branch runs only if no row comes back at all.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          // When no row is returned, the answer is treated as not found.
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the user's live sessions (delete_pending = 0, no deletion timestamps) in which the given
   * player has at least one measurement that is not delete-pending. The attached lists come from
   * the same sessionId-only fetch as the other queries. They therefore hold every measurement of
   * the session, including those of other players and delete-pending ones.
   */
  override fun getSessionsWithMeasurementsForPlayer(userId: String, playerId: String):
      Flow<List<SessionWithMeasurements>> {
    // The subquery picks session ids from measurement, and DISTINCT keeps each id once. A session
    // with five matching measurements still appears once, because IN only tests membership. The
    // embedded newlines and spaces do not affect the query.
    val _sql: String =
        "\n        SELECT * FROM session\n        WHERE userId = ?\n          AND delete_pending = 0\n          AND deletedAt IS NULL\n          AND deletedAtField IS NULL\n          AND sessionId IN (\n              SELECT DISTINCT sessionId FROM measurement\n              WHERE playerId = ? AND delete_pending = 0\n          )\n        ORDER BY startDate DESC\n    "
    // measurement is listed besides Measurement because the subquery names the table in lower
    // case. SQLite table names are case-insensitive, so both refer to the same table, and changes
    // to it re-run the flow.
    return createFlow(__db, true, arrayOf("Measurement", "session", "measurement")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindText(_argIndex, playerId)
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activityId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "startDate")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfContext: Int = getColumnIndexOrThrow(_stmt, "context")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfUpdatedAtField: Int = getColumnIndexOrThrow(_stmt, "updatedAtField")
        val _columnIndexOfDeletedAtField: Int = getColumnIndexOrThrow(_stmt, "deletedAtField")
        val _columnIndexOfDeletePending: Int = getColumnIndexOrThrow(_stmt, "delete_pending")
        val _columnIndexOfUpdatePending: Int = getColumnIndexOrThrow(_stmt, "update_pending")
        val _columnIndexOfRenderedVideoPercent: Int = getColumnIndexOrThrow(_stmt,
            "renderedVideoPercent")
        val _columnIndexOfCompletedVideosRendered: Int = getColumnIndexOrThrow(_stmt,
            "completedVideosRendered")
        val _columnIndexOfTotalVideosToRender: Int = getColumnIndexOrThrow(_stmt,
            "totalVideosToRender")
        val _columnIndexOfCompletedVideosExported: Int = getColumnIndexOrThrow(_stmt,
            "completedVideosExported")
        val _columnIndexOfTotalVideosToExport: Int = getColumnIndexOrThrow(_stmt,
            "totalVideosToExport")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        // Keys are the ids of sessions that passed the player filter. The player filter does not
        // narrow the lists that will be attached to them.
        val _collectionalertConfig: ArrayMap<String, MutableList<Measurement>> = ArrayMap()
        while (_stmt.step()) {
          val _key: String
          _key = _stmt.getText(_columnIndexOfSessionId)
          if (!_collectionalertConfig.containsKey(_key)) {
            _collectionalertConfig.put(_key, ArrayList<Measurement>())
          }
        }
        // Rewinds for the second pass, with both userId and playerId still bound.
        _stmt.reset()
        __fetchRelationshipMeasurementAscomDradarelDataNetworkMeasurement(_connection,
            _collectionalertConfig)
        // Holds SessionWithMeasurements, built from the same Session mapping as HistorySession but
        // wrapped in a different type.
        val _result: MutableList<SessionWithMeasurements> =
            ArrayList<SessionWithMeasurements>()
        while (_stmt.step()) {
          val _tmpSessionId: String
          _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
          val _tmpActivityId: String
          _tmpActivityId = _stmt.getText(_columnIndexOfActivityId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpStartDate: String?
          if (_stmt.isNull(_columnIndexOfStartDate)) {
            _tmpStartDate = null
          } else {
            _tmpStartDate = _stmt.getText(_columnIndexOfStartDate)
          }
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpContext: String?
          if (_stmt.isNull(_columnIndexOfContext)) {
            _tmpContext = null
          } else {
            _tmpContext = _stmt.getText(_columnIndexOfContext)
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
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDeletePending).toInt()
          _tmpDeletePending = _tmp != 0
          val _tmpUpdatePending: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfUpdatePending).toInt()
          _tmpUpdatePending = _tmp_1 != 0
          val _tmpRenderedVideoPercent: Float
          _tmpRenderedVideoPercent = _stmt.getDouble(_columnIndexOfRenderedVideoPercent).toFloat()
          val _tmpCompletedVideosRendered: Float
          _tmpCompletedVideosRendered =
              _stmt.getDouble(_columnIndexOfCompletedVideosRendered).toFloat()
          val _tmpTotalVideosToRender: Float
          _tmpTotalVideosToRender = _stmt.getDouble(_columnIndexOfTotalVideosToRender).toFloat()
          val _tmpCompletedVideosExported: Float
          _tmpCompletedVideosExported =
              _stmt.getDouble(_columnIndexOfCompletedVideosExported).toFloat()
          val _tmpTotalVideosToExport: Float
          _tmpTotalVideosToExport = _stmt.getDouble(_columnIndexOfTotalVideosToExport).toFloat()
          val _item_1: Session =
              Session(_tmpSessionId,_tmpActivityId,_tmpTitle,_tmpNotes,_tmpStartDate,_tmpCreatedAt,_tmpContext,_tmpUserId,_tmpUpdatedAtField,_tmpDeletedAtField,_tmpDeletePending,_tmpUpdatePending,_tmpRenderedVideoPercent,_tmpCompletedVideosRendered,_tmpTotalVideosToRender,_tmpCompletedVideosExported,_tmpTotalVideosToExport)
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
          // The list is the session's complete measurement list, not just this player's. Callers
          // that need only the player's rows must filter by playerId themselves.
          val _tmpMeasurements: List<Measurement>
          val _key_1: String
          _key_1 = _stmt.getText(_columnIndexOfSessionId)
          // As elsewhere, getValue succeeds because the first pass added this sessionId.
          _tmpMeasurements = _collectionalertConfig.getValue(_key_1)
          val _item: SessionWithMeasurements
          // Pairs the session with the shared list from the map. If two rows had the same
          // sessionId, both objects would reference one list instance.
          _item = SessionWithMeasurements(_item_1,_tmpMeasurements)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Loads Measurement rows for every sessionId key of _map and appends each row to the list stored
   * under its sessionId, changing the caller's lists in place. Nothing is returned. Keys with no
   * matching rows keep their empty lists. Rows are added in whatever order SQLite returns them,
   * since the query has no ORDER BY.
   */
  private
      fun __fetchRelationshipMeasurementAscomDradarelDataNetworkMeasurement(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<Measurement>>) {
    // No keys means there are no sessions to fill, so no query is built.
    if (_map.isEmpty()) {
      return
    }
    // Too many keys for one statement: fetch in chunks below the bind parameter limit
    if (_map.size > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // recursiveFetchArrayMap hands this method smaller maps whose values are the same list
      // objects, so filling a chunk fills the caller's map. With 2500 keys and the bind limit of
      // 999, the work runs as chunks of at most 999 keys.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipMeasurementAscomDradarelDataNetworkMeasurement(_connection, _tmpMap)
      }
      // Stops here because the chunks have already filled every list. Continuing would build one
      // statement with more placeholders than the limit allows.
      return
    }
    // Columns are listed explicitly, so their positions are fixed from 0 to 22 in this order. That
    // lets the indexes below be constants, but adding or moving a column in the list means
    // shifting them.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `measurementId`,`sessionId`,`playerId`,`activityId`,`measurement`,`radarAddress`,`deviceCreatedAt`,`videoPath`,`videoRendered`,`userId`,`updatedAtField`,`deletedAtField`,`countNumber`,`delete_pending`,`update_pending`,`capture_time`,`show_time`,`session_title`,`pitchChart`,`pitchChartShow`,`id`,`updatedAt`,`deletedAt` FROM `Measurement` WHERE `sessionId` IN (")
    // One placeholder per key: with 4 keys the query ends in sessionId IN (?,?,?,?).
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    // The SQL is rebuilt on every call because the placeholder count follows the map size.
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound in the map's iteration order, starting at position 1. The order is irrelevant
    // because IN only tests membership.
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // sessionId is at position 1 of the explicit list, so this lookup finds it. If the column
      // were absent, the method would return without adding anything.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "sessionId")
      if (_itemKeyIndex == -1) {
        return
      }
      // These constants must match the column order of the SELECT text above, position by
      // position.
      val _columnIndexOfMeasurementId: Int = 0
      val _columnIndexOfSessionId: Int = 1
      val _columnIndexOfPlayerId: Int = 2
      val _columnIndexOfActivityId: Int = 3
      val _columnIndexOfMeasurement: Int = 4
      val _columnIndexOfRadarAddress: Int = 5
      val _columnIndexOfDeviceCreatedAt: Int = 6
      val _columnIndexOfVideoPath: Int = 7
      val _columnIndexOfVideoRendered: Int = 8
      val _columnIndexOfUserId: Int = 9
      val _columnIndexOfUpdatedAtField: Int = 10
      val _columnIndexOfDeletedAtField: Int = 11
      val _columnIndexOfCountNumber: Int = 12
      val _columnIndexOfDeletePending: Int = 13
      val _columnIndexOfUpdatePending: Int = 14
      val _columnIndexOfCapturedTime: Int = 15
      val _columnIndexOfShowTime: Int = 16
      val _columnIndexOfSessionTitle: Int = 17
      val _columnIndexOfPitchChart: Int = 18
      val _columnIndexOfPitchChartShow: Int = 19
      val _columnIndexOfId: Int = 20
      val _columnIndexOfUpdatedAt: Int = 21
      val _columnIndexOfDeletedAt: Int = 22
      // Each returned row is one measurement. Rows are grouped only by appending them to their
      // session's list, with no sorting.
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // A row whose sessionId is not a key of _map is skipped. The IN filter means every
        // returned row should have a key, so this acts only as a guard.
        val _tmpRelation: MutableList<Measurement>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: Measurement
          val _tmpMeasurementId: String
          _tmpMeasurementId = _stmt.getText(_columnIndexOfMeasurementId)
          val _tmpSessionId: String
          _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
          val _tmpPlayerId: String
          _tmpPlayerId = _stmt.getText(_columnIndexOfPlayerId)
          val _tmpActivityId: String
          _tmpActivityId = _stmt.getText(_columnIndexOfActivityId)
          // The measurement column must decode to a UnitValuePair. It is read with getText without
          // a NULL check, so the converter receives whatever text the row holds.
          val _tmpMeasurement: UnitValuePair
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfMeasurement)
          // If the converter returns null, error throws IllegalStateException. That aborts the
          // whole query, so the calling Flow or PagingSource receives the exception instead of a
          // list.
          val _tmpConverted: UnitValuePair? = __converters.jsontoUnitValuePair(_tmp)
          if (_tmpConverted == null) {
            error("Expected NON-NULL 'com.dradarel.`data`.network.UnitValuePair', but it was NULL.")
          } else {
            _tmpMeasurement = _tmpConverted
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
          // videoRendered keeps three states: NULL stays null, 0 becomes false, and any other
          // integer becomes true.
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
          // Stored as an integer and narrowed with toInt. NULL stays null, and a value outside Int
          // range is truncated by toInt.
          val _tmpCountNumber: Int?
          if (_stmt.isNull(_columnIndexOfCountNumber)) {
            _tmpCountNumber = null
          } else {
            _tmpCountNumber = _stmt.getLong(_columnIndexOfCountNumber).toInt()
          }
          // Unlike the session query for a player, this fetch does not filter delete-pending rows,
          // so measurements with this flag set are still added to the lists.
          val _tmpDeletePending: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfDeletePending).toInt()
          _tmpDeletePending = _tmp_2 != 0
          val _tmpUpdatePending: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfUpdatePending).toInt()
          _tmpUpdatePending = _tmp_3 != 0
          val _tmpCapturedTime: String?
          if (_stmt.isNull(_columnIndexOfCapturedTime)) {
            _tmpCapturedTime = null
          } else {
            _tmpCapturedTime = _stmt.getText(_columnIndexOfCapturedTime)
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
          // pitchChart is optional text handed to a converter, and the resulting object, possibly
          // null, is stored as returned.
          val _tmpPitchChart: PitchChart?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfPitchChart)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfPitchChart)
          }
          // A NULL column is passed to the converter as null, and the PitchChart that comes back is
          // whatever the converter produces for it.
          _tmpPitchChart = __converters.stringToPitchChartArray(_tmp_4)
          val _tmpPitchChartShow: PitchChartShow?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfPitchChartShow)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfPitchChartShow)
          }
          _tmpPitchChartShow = __converters.jsonToPitchChartShown(_tmp_5)
          // Built from the twenty constructor columns at positions 0 to 19. id, updatedAt and
          // deletedAt, at positions 20 to 22, are set on the object afterwards.
          _item_1 =
              Measurement(_tmpMeasurementId,_tmpSessionId,_tmpPlayerId,_tmpActivityId,_tmpMeasurement,_tmpRadarAddress,_tmpDeviceCreatedAt,_tmpVideoPath,_tmpVideoRendered,_tmpUserId,_tmpUpdatedAtField,_tmpDeletedAtField,_tmpCountNumber,_tmpDeletePending,_tmpUpdatePending,_tmpCapturedTime,_tmpShowTime,_tmpSessionTitle,_tmpPitchChart,_tmpPitchChartShow)
          val _tmpId: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId)
          }
          // A Measurement row without an id keeps id as null. Nothing here generates one.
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
          // Appending to _tmpRelation changes the list held in _map, which the calling query then
          // attaches to its session object.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      // The statement is closed in finally, so a converter error during mapping still releases it.
      _stmt.close()
    }
  }

  /**
   * Room asks getRequiredConverters for converter classes whose instances must be supplied to the
   * database builder. The empty list means none need to be supplied, which fits the Converters
   * instance this class creates itself.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
