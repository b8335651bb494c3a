/*
 * Implements SessionDao on a RoomDatabase, moving Session objects to and from the `session` SQLite
 * table. Writes go through adapter objects built once in init; each adapter owns an SQL string and
 * a bind function that fills the placeholders by position, and the DAO methods pass them a
 * connection inside a write transaction. Reads prepare a statement, resolve column positions by
 * name, step through the rows to build Session objects, and close the statement in a finally
 * block. Flow-returning reads run again whenever the `session` table changes, and the pager hands
 * page slicing to LimitOffsetPagingSource. The column order in every binder and reader has to stay
 * aligned with the table's twenty columns.
 */
package com.dradarel.room

import androidx.paging.PagingSource
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery.Companion.copyFrom
import androidx.room.coroutines.createFlow
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery

import com.dradarel.data.network.Session

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Holds one adapter per write shape plus the database handle. Every adapter is assigned exactly
 * once in init, so any DAO method can run as soon as construction finishes. Reads keep no state of
 * their own besides __db, because each query builds and closes its own statement.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
class SessionDao_Impl(
    __db: RoomDatabase
) : SessionDao {
    /**
     * Shared handle passed to every performBlocking, performSuspending, createFlow and paging
     * call. None of the methods opens a connection itself; each receives one from these helpers
     * for the length of its block.
     */
    private val __db: RoomDatabase

    /**
     * Used only by insert(List). Its SQL uses OR IGNORE, so a row whose key collides with an
     * existing row is skipped without error and the stored row keeps its old values.
     */
    private val __insertAdapterOfSession: EntityInsertAdapter<Session>

    /**
     * Used only by the vararg insert. Its SQL uses OR ABORT, so a key collision throws instead of
     * being skipped. This conflict clause is the main behavioural difference from the list insert.
     */
    private val __insertAdapterOfSessionArray: EntityInsertAdapter<Session>

    /**
     * Deletes by sessionId alone. Only that property of the passed Session is bound, so every
     * other field is ignored when the row is matched.
     */
    private val __deleteAdapterOfSession: EntityDeleteOrUpdateAdapter<Session>

    /**
     * Full-row update shared by both update overloads. It rewrites all twenty columns of the row
     * whose sessionId matches the entity.
     */
    private val __updateAdapterOfSession: EntityDeleteOrUpdateAdapter<Session>

    /**
     * Partial update that writes renderedVideoPercent only. The other nineteen columns of the
     * matched row are left as stored.
     */
    private val __updateAdapterOfVideoRenderUpdateAsSession:
            EntityDeleteOrUpdateAdapter<SessionDao.VideoRenderUpdate>

    /**
     * Partial update that writes completedVideosExported only. The other columns, including
     * totalVideosToExport, keep their stored values.
     */
    private val __updateAdapterOfVideoExportUpdateAsSession:
            EntityDeleteOrUpdateAdapter<SessionDao.VideoExportUpdate>

    /**
     * Pairs a plain insert with a full-row update, so insertOrUpdate can store sessions whether or
     * not their rows already exist.
     */
    private val __upsertAdapterOfSession: EntityUpsertAdapter<Session>
    /**
     * Assigns the database and builds all seven adapters. The fields are vals with no
     * initializers, so each one must be set here exactly once before any DAO method can use it.
     */
    init {
        this.__db = __db
        // Binder for insert(List). Placeholder n receives the nth column named in the SQL list, so
        // the bind body below must supply the same twenty values in the same order.
        this.__insertAdapterOfSession = object : EntityInsertAdapter<Session>() {
            // Twenty columns and twenty placeholders. If a column is added to or removed from this
            // list, the placeholder count and every bind index after it shift together.
            protected override fun createQuery(): String =
                "INSERT OR IGNORE INTO `session` (`sessionId`,`activityId`,`title`,`notes`,`startDate`,`createdAt`,`context`,`userId`,`updatedAtField`,`deletedAtField`,`delete_pending`,`update_pending`,`renderedVideoPercent`,`completedVideosRendered`,`totalVideosToRender`,`completedVideosExported`,`totalVideosToExport`,`id`,`updatedAt`,`deletedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Fills placeholders 1 to 20 from the entity. Non-null strings go straight to
            // bindText, nullable strings branch to bindNull, booleans become 0 or 1, and floats
            // are widened to double.
            protected override fun bind(statement: SQLiteStatement, entity: Session) {
                statement.bindText(1, entity.sessionId)
                statement.bindText(2, entity.activityId)
                statement.bindText(3, entity.title)
                // bindText accepts only a non-null String, so a null note is written as SQL NULL
                // through bindNull. The readers later map NULL back to null, so a null note reads
                // back as null and not as text.
                val _tmpNotes: String? = entity.notes
                if (_tmpNotes == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpNotes)
                }
                // Same null branch as notes. A null startDate stays NULL in the table, and the
                // descending sort in getRecentSession places such rows after every row that has a
                // value.
                val _tmpStartDate: String? = entity.startDate
                if (_tmpStartDate == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpStartDate)
                }
                // createdAt is stored as text and can be NULL. Nothing in this DAO orders or
                // filters by it.
                val _tmpCreatedAt: String? = entity.createdAt
                if (_tmpCreatedAt == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpCreatedAt)
                }
                // context follows the same nullable-text rule: null in the object means NULL in
                // the column, and any other string is stored as is.
                val _tmpContext: String? = entity.context
                if (_tmpContext == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpContext)
                }
                // userId is non-null and bound directly. getAllForUser, getAllFlow and the pager
                // all filter on this column with an equality test.
                statement.bindText(8, entity.userId)
                val _tmpUpdatedAtField: String? = entity.updatedAtField
                if (_tmpUpdatedAtField == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpUpdatedAtField)
                }
                // deletedAtField is one of the three markers the pager checks. A non-null value
                // here hides the row from paging even when delete_pending is 0.
                val _tmpDeletedAtField: String? = entity.deletedAtField
                if (_tmpDeletedAtField == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpDeletedAtField)
                }
                // Booleans are stored as integers: true becomes 1 and false becomes 0. Readers
                // decode with != 0, so any non-zero stored value comes back as true.
                val _tmp: Int = if (entity.deletePending) 1 else 0
                statement.bindLong(11, _tmp.toLong())
                val _tmp_1: Int = if (entity.updatePending) 1 else 0
                statement.bindLong(12, _tmp_1.toLong())
                // Float progress values are widened to double for bindDouble. For example, 0.1f is
                // stored as 0.10000000149011612, and the readers' toFloat() turns it back into
                // exactly 0.1f.
                statement.bindDouble(13, entity.renderedVideoPercent.toDouble())
                statement.bindDouble(14, entity.completedVideosRendered.toDouble())
                statement.bindDouble(15, entity.totalVideosToRender.toDouble())
                statement.bindDouble(16, entity.completedVideosExported.toDouble())
                statement.bindDouble(17, entity.totalVideosToExport.toDouble())
                // id, updatedAt and deletedAt occupy placeholders 18 to 20. On reads they are not
                // constructor arguments; they are assigned after the Session is built.
                val _tmpId: String? = entity.id
                if (_tmpId == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindText(18, _tmpId)
                }
                // updatedAt is nullable text at position 19. The readers set it on the built
                // object, not through the constructor.
                val _tmpUpdatedAt: String? = entity.updatedAt
                if (_tmpUpdatedAt == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindText(19, _tmpUpdatedAt)
                }
                // deletedAt at position 20 is also one of the pager's exclusion markers, so
                // storing any non-null value here removes the session from paged results.
                val _tmpDeletedAt: String? = entity.deletedAt
                if (_tmpDeletedAt == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindText(20, _tmpDeletedAt)
                }
            }
        }
        // Binder for the vararg insert. Its bind body matches the list insert's exactly; only the
        // conflict clause in the SQL differs.
        this.__insertAdapterOfSessionArray = object : EntityInsertAdapter<Session>() {
            // OR ABORT: a key collision raises an error. The vararg insert runs inside a
            // transaction, so rows already inserted by the same call are rolled back with it.
            protected override fun createQuery(): String =
                "INSERT OR ABORT INTO `session` (`sessionId`,`activityId`,`title`,`notes`,`startDate`,`createdAt`,`context`,`userId`,`updatedAtField`,`deletedAtField`,`delete_pending`,`update_pending`,`renderedVideoPercent`,`completedVideosRendered`,`totalVideosToRender`,`completedVideosExported`,`totalVideosToExport`,`id`,`updatedAt`,`deletedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Same positional mapping as the other full-row binders. A column reorder must be made
            // in all four of them, or values land in the wrong columns.
            protected override fun bind(statement: SQLiteStatement, entity: Session) {
                statement.bindText(1, entity.sessionId)
                statement.bindText(2, entity.activityId)
                statement.bindText(3, entity.title)
                val _tmpNotes: String? = entity.notes
                if (_tmpNotes == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpNotes)
                }
                val _tmpStartDate: String? = entity.startDate
                if (_tmpStartDate == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpStartDate)
                }
                val _tmpCreatedAt: String? = entity.createdAt
                if (_tmpCreatedAt == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpCreatedAt)
                }
                val _tmpContext: String? = entity.context
                if (_tmpContext == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpContext)
                }
                // Position 8 again carries userId without a null branch, since the property is
                // non-null.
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
                val _tmp: Int = if (entity.deletePending) 1 else 0
                statement.bindLong(11, _tmp.toLong())
                val _tmp_1: Int = if (entity.updatePending) 1 else 0
                statement.bindLong(12, _tmp_1.toLong())
                // Positions 13 to 17 take the five Float counters in the order listed in the SQL.
                // All five have the same type, so a swapped index would still compile but store
                // values in the wrong columns.
                statement.bindDouble(13, entity.renderedVideoPercent.toDouble())
                statement.bindDouble(14, entity.completedVideosRendered.toDouble())
                statement.bindDouble(15, entity.totalVideosToRender.toDouble())
                statement.bindDouble(16, entity.completedVideosExported.toDouble())
                statement.bindDouble(17, entity.totalVideosToExport.toDouble())
                val _tmpId: String? = entity.id
                if (_tmpId == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindText(18, _tmpId)
                }
                val _tmpUpdatedAt: String? = entity.updatedAt
                if (_tmpUpdatedAt == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindText(19, _tmpUpdatedAt)
                }
                val _tmpDeletedAt: String? = entity.deletedAt
                if (_tmpDeletedAt == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindText(20, _tmpDeletedAt)
                }
            }
        }
        // Delete binder used by delete(List). One DELETE statement runs per entity.
        this.__deleteAdapterOfSession = object : EntityDeleteOrUpdateAdapter<Session>() {
            // Matches on sessionId only. A Session whose sessionId has no row deletes nothing and
            // raises no error.
            protected override fun createQuery(): String =
                "DELETE FROM `session` WHERE `sessionId` = ?"

            // The SQL has only one placeholder, so sessionId is the only property read from the
            // entity.
            protected override fun bind(statement: SQLiteStatement, entity: Session) {
                statement.bindText(1, entity.sessionId)
            }
        }
        // Full-row update binder: twenty SET placeholders followed by a twenty-first for the WHERE
        // key.
        this.__updateAdapterOfSession = object : EntityDeleteOrUpdateAdapter<Session>() {
            // sessionId appears both in SET and in WHERE, and both receive the same entity value,
            // so this statement can find and rewrite a row but never change its sessionId. OR
            // ABORT turns a constraint violation into an error.
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `session` SET `sessionId` = ?,`activityId` = ?,`title` = ?,`notes` = ?,`startDate` = ?,`createdAt` = ?,`context` = ?,`userId` = ?,`updatedAtField` = ?,`deletedAtField` = ?,`delete_pending` = ?,`update_pending` = ?,`renderedVideoPercent` = ?,`completedVideosRendered` = ?,`totalVideosToRender` = ?,`completedVideosExported` = ?,`totalVideosToExport` = ?,`id` = ?,`updatedAt` = ?,`deletedAt` = ? WHERE `sessionId` = ?"

            // Placeholders 1 to 20 mirror the insert binders, and index 21 is appended for the
            // WHERE clause.
            protected override fun bind(statement: SQLiteStatement, entity: Session) {
                statement.bindText(1, entity.sessionId)
                statement.bindText(2, entity.activityId)
                statement.bindText(3, entity.title)
                val _tmpNotes: String? = entity.notes
                if (_tmpNotes == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpNotes)
                }
                val _tmpStartDate: String? = entity.startDate
                if (_tmpStartDate == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpStartDate)
                }
                val _tmpCreatedAt: String? = entity.createdAt
                if (_tmpCreatedAt == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpCreatedAt)
                }
                val _tmpContext: String? = entity.context
                if (_tmpContext == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpContext)
                }
                // userId is overwritten along with everything else, so an update can move a
                // session to another user; the user-filtered queries then show it under the new
                // userId.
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
                // The pending flags are written back as 0 or 1 on every full update, so clearing a
                // flag in the object clears it in the row.
                val _tmp: Int = if (entity.deletePending) 1 else 0
                statement.bindLong(11, _tmp.toLong())
                val _tmp_1: Int = if (entity.updatePending) 1 else 0
                statement.bindLong(12, _tmp_1.toLong())
                // Every progress counter is rewritten here. A full update built from a stale
                // Session therefore overwrites progress saved in between by updateVideoRender or
                // updateVideoExport.
                statement.bindDouble(13, entity.renderedVideoPercent.toDouble())
                statement.bindDouble(14, entity.completedVideosRendered.toDouble())
                statement.bindDouble(15, entity.totalVideosToRender.toDouble())
                statement.bindDouble(16, entity.completedVideosExported.toDouble())
                statement.bindDouble(17, entity.totalVideosToExport.toDouble())
                // id, updatedAt and deletedAt are written too; a null in the object sets the
                // column to NULL rather than keeping the old value.
                val _tmpId: String? = entity.id
                if (_tmpId == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindText(18, _tmpId)
                }
                val _tmpUpdatedAt: String? = entity.updatedAt
                if (_tmpUpdatedAt == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindText(19, _tmpUpdatedAt)
                }
                val _tmpDeletedAt: String? = entity.deletedAt
                if (_tmpDeletedAt == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindText(20, _tmpDeletedAt)
                }
                // Placeholder 21 is the WHERE key. For example, an entity with sessionId "s1"
                // binds "s1" at both 1 and 21, so the statement reads SET sessionId = 's1', …
                // WHERE sessionId = 's1'.
                statement.bindText(21, entity.sessionId)
            }
        }
        // Binder for updateVideoRender. It takes SessionDao.VideoRenderUpdate instead of a full
        // Session, so only the two fields that type carries are needed.
        this.__updateAdapterOfVideoRenderUpdateAsSession = object :
                EntityDeleteOrUpdateAdapter<SessionDao.VideoRenderUpdate>() {
            // Two placeholders: the new percentage first, then the key of the row to change.
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `session` SET `renderedVideoPercent` = ? WHERE `sessionId` = ?"

            // The order follows the SQL: value at 1, key at 2. Swapping them would match on the
            // percentage and write the key into the progress column.
            protected override fun bind(statement: SQLiteStatement, entity: SessionDao.VideoRenderUpdate) {
                statement.bindDouble(1, entity.renderedVideoPercent.toDouble())
                statement.bindText(2, entity.sessionId)
            }
        }
        // Binder for updateVideoExport, shaped like the render binder but writing
        // completedVideosExported.
        this.__updateAdapterOfVideoExportUpdateAsSession = object :
                EntityDeleteOrUpdateAdapter<SessionDao.VideoExportUpdate>() {
            // Only completedVideosExported is written; totalVideosToExport and the rendering
            // counters are left untouched.
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `session` SET `completedVideosExported` = ? WHERE `sessionId` = ?"

            // The float count is widened to double at placeholder 1, and the key goes to
            // placeholder 2.
            protected override fun bind(statement: SQLiteStatement, entity: SessionDao.VideoExportUpdate) {
                statement.bindDouble(1, entity.completedVideosExported.toDouble())
                statement.bindText(2, entity.sessionId)
            }
        }
        // EntityUpsertAdapter runs the insert binder first. When that insert fails on a unique-key
        // conflict, it runs the update binder for the same entity instead.
        this.__upsertAdapterOfSession = EntityUpsertAdapter<Session>(object :
            EntityInsertAdapter<Session>() {
            // No conflict clause here: an existing key makes this insert fail, and that failure is
            // the signal the upsert adapter uses to switch to the update.
            protected override fun createQuery(): String =
                "INSERT INTO `session` (`sessionId`,`activityId`,`title`,`notes`,`startDate`,`createdAt`,`context`,`userId`,`updatedAtField`,`deletedAtField`,`delete_pending`,`update_pending`,`renderedVideoPercent`,`completedVideosRendered`,`totalVideosToRender`,`completedVideosExported`,`totalVideosToExport`,`id`,`updatedAt`,`deletedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Same twenty-value mapping as the other insert binders, so an upserted row is stored
            // column for column like a plain insert.
            protected override fun bind(statement: SQLiteStatement, entity: Session) {
                statement.bindText(1, entity.sessionId)
                statement.bindText(2, entity.activityId)
                statement.bindText(3, entity.title)
                val _tmpNotes: String? = entity.notes
                if (_tmpNotes == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpNotes)
                }
                val _tmpStartDate: String? = entity.startDate
                if (_tmpStartDate == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpStartDate)
                }
                val _tmpCreatedAt: String? = entity.createdAt
                if (_tmpCreatedAt == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpCreatedAt)
                }
                val _tmpContext: String? = entity.context
                if (_tmpContext == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpContext)
                }
                // Position 8 takes userId for the insert attempt; if the row already exists, the
                // update half rewrites it the same way.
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
                // Flags are encoded as 0 or 1 here as well, so a row written through upsert reads
                // back identically to one written through insert.
                val _tmp: Int = if (entity.deletePending) 1 else 0
                statement.bindLong(11, _tmp.toLong())
                val _tmp_1: Int = if (entity.updatePending) 1 else 0
                statement.bindLong(12, _tmp_1.toLong())
                statement.bindDouble(13, entity.renderedVideoPercent.toDouble())
                statement.bindDouble(14, entity.completedVideosRendered.toDouble())
                statement.bindDouble(15, entity.totalVideosToRender.toDouble())
                statement.bindDouble(16, entity.completedVideosExported.toDouble())
                statement.bindDouble(17, entity.totalVideosToExport.toDouble())
                // Nullable id at 18; on a fresh insert a null id simply leaves the column NULL.
                val _tmpId: String? = entity.id
                if (_tmpId == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindText(18, _tmpId)
                }
                val _tmpUpdatedAt: String? = entity.updatedAt
                if (_tmpUpdatedAt == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindText(19, _tmpUpdatedAt)
                }
                val _tmpDeletedAt: String? = entity.deletedAt
                if (_tmpDeletedAt == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindText(20, _tmpDeletedAt)
                }
            }
        }
        , object : EntityDeleteOrUpdateAdapter<Session>() {
            // Update half of the upsert. Unlike the standalone update adapter it has no OR ABORT
            // clause, which leaves SQLite's default conflict handling, itself ABORT.
            protected override fun createQuery(): String =
                "UPDATE `session` SET `sessionId` = ?,`activityId` = ?,`title` = ?,`notes` = ?,`startDate` = ?,`createdAt` = ?,`context` = ?,`userId` = ?,`updatedAtField` = ?,`deletedAtField` = ?,`delete_pending` = ?,`update_pending` = ?,`renderedVideoPercent` = ?,`completedVideosRendered` = ?,`totalVideosToRender` = ?,`completedVideosExported` = ?,`totalVideosToExport` = ?,`id` = ?,`updatedAt` = ?,`deletedAt` = ? WHERE `sessionId` = ?"

            // Binds twenty SET values and then the WHERE key, exactly as the standalone update
            // binder does.
            protected override fun bind(statement: SQLiteStatement, entity: Session) {
                statement.bindText(1, entity.sessionId)
                statement.bindText(2, entity.activityId)
                statement.bindText(3, entity.title)
                val _tmpNotes: String? = entity.notes
                if (_tmpNotes == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpNotes)
                }
                val _tmpStartDate: String? = entity.startDate
                if (_tmpStartDate == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpStartDate)
                }
                val _tmpCreatedAt: String? = entity.createdAt
                if (_tmpCreatedAt == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpCreatedAt)
                }
                val _tmpContext: String? = entity.context
                if (_tmpContext == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpContext)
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
                // As in the other full-row writes, both pending flags are replaced by the entity's
                // current values.
                val _tmp: Int = if (entity.deletePending) 1 else 0
                statement.bindLong(11, _tmp.toLong())
                val _tmp_1: Int = if (entity.updatePending) 1 else 0
                statement.bindLong(12, _tmp_1.toLong())
                statement.bindDouble(13, entity.renderedVideoPercent.toDouble())
                statement.bindDouble(14, entity.completedVideosRendered.toDouble())
                statement.bindDouble(15, entity.totalVideosToRender.toDouble())
                statement.bindDouble(16, entity.completedVideosExported.toDouble())
                statement.bindDouble(17, entity.totalVideosToExport.toDouble())
                val _tmpId: String? = entity.id
                if (_tmpId == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindText(18, _tmpId)
                }
                val _tmpUpdatedAt: String? = entity.updatedAt
                if (_tmpUpdatedAt == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindText(19, _tmpUpdatedAt)
                }
                val _tmpDeletedAt: String? = entity.deletedAt
                if (_tmpDeletedAt == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindText(20, _tmpDeletedAt)
                }
                // WHERE key for the upsert's update step. Because it is the same sessionId as
                // placeholder 1, the row that blocked the insert is the row overwritten.
                statement.bindText(21, entity.sessionId)
            }
        })
    }

    /**
     * performBlocking(db, false, true) marks the work as a write and wraps it in a transaction, so
     * the whole list commits together. With OR IGNORE, a list of three where one key already
     * exists stores two new rows and leaves the existing third row unchanged.
     */
    public override fun insert(items: List<Session>) {
        performBlocking(__db, false, true) { _connection ->
            __insertAdapterOfSession.insert(_connection, items)
        }
    }

    /**
     * Runs in a write transaction with OR ABORT. If the second of three sessions collides, the
     * error propagates and the first insert is rolled back too, leaving the table as it was before
     * the call.
     */
    public override fun insert(vararg session: Session) {
        performBlocking(__db, false, true) { _connection ->
            __insertAdapterOfSessionArray.insert(_connection, session)
        }
    }

    /**
     * Deletes each listed session inside one transaction. handleMultiple computes a count of
     * deleted rows, but it is discarded, so callers cannot tell how many rows matched.
     */
    public override fun delete(items: List<Session>) {
        performBlocking(__db, false, true) { _connection ->
            __deleteAdapterOfSession.handleMultiple(_connection, items)
        }
    }

    /**
     * Updates each session by sessionId in one transaction. A session with no matching row changes
     * nothing and is not inserted.
     */
    public override fun update(items: List<Session>) {
        performBlocking(__db, false, true) { _connection ->
            __updateAdapterOfSession.handleMultiple(_connection, items)
        }
    }

    /**
     * Vararg form of update, using the same adapter and the same transaction behaviour as the list
     * form.
     */
    public override fun update(vararg item: Session) {
        performBlocking(__db, false, true) { _connection ->
            __updateAdapterOfSession.handleMultiple(_connection, item)
        }
    }

    /**
     * Returns the number of rows whose renderedVideoPercent was written. A result of 0 means no
     * row has that sessionId, which lets callers detect a missing session.
     */
    public override fun updateVideoRender(obj: SessionDao.VideoRenderUpdate): Int = performBlocking(__db, false, true) { _connection ->
        var _result: Int = 0
        // handle returns the row count for this one object. Starting from 0 and adding that count
        // makes the return value exactly the rows affected by the single statement.
        _result +=
                __updateAdapterOfVideoRenderUpdateAsSession.handle(_connection, obj)
        _result
    }

    /**
     * Same as updateVideoRender but for completedVideosExported; a return of 0 again means nothing
     * matched the sessionId.
     */
    public override fun updateVideoExport(obj: SessionDao.VideoExportUpdate): Int = performBlocking(__db, false, true) { _connection ->
        var _result: Int = 0
        _result +=
                __updateAdapterOfVideoExportUpdateAsSession.handle(_connection, obj)
        _result
    }

    /**
     * Suspending upsert: performSuspending(db, false, true) runs all writes in one transaction
     * without blocking the calling thread. Each item is inserted or, on a key conflict, updated in
     * place, so calling it twice with the same list still leaves one row per session.
     */
    public override suspend fun insertOrUpdate(items: List<Session>): Unit =
            performSuspending(__db, false, true) { _connection ->
        __upsertAdapterOfSession.upsert(_connection, items)
    }

    /**
     * Blocking, read-only query with no transaction. It returns every session for one user in
     * whatever order SQLite yields them; an unknown userId gives an empty list.
     */
    public override fun getAllForUser(userId: String): List<Session> {
        // No filter on delete_pending or the deletion timestamps, so sessions marked for deletion
        // are included, unlike in the pager.
        val _sql: String = "SELECT * FROM session WHERE userId= ?"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // SQLite parameters are 1-based, and index 1 is the only '?' in the SQL.
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, userId)
                // Column positions are looked up once, before iterating. getColumnIndexOrThrow
                // fails fast if a name is absent, which with SELECT * happens only when the table
                // schema and these names disagree.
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
                val _result: MutableList<Session> = mutableListOf()
                // step() returns true while a row is available and false once rows run out. With
                // no matches the loop body never runs and the empty list is returned.
                while (_stmt.step()) {
                    val _item: Session
                    val _tmpSessionId: String
                    // Non-null columns are read without a null check, because the Session
                    // constructor expects a non-null String for them.
                    _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
                    val _tmpActivityId: String
                    _tmpActivityId = _stmt.getText(_columnIndexOfActivityId)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    // Nullable columns are checked with isNull first, so a NULL cell maps to
                    // Kotlin null instead of being read as text.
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
                    // The integer column is decoded back to Boolean with != 0: stored 1 gives true
                    // and stored 0 gives false.
                    val _tmpDelete_pending: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfDeletePending).toInt()
                    _tmpDelete_pending = _tmp != 0
                    val _tmpUpdate_pending: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfUpdatePending).toInt()
                    _tmpUpdate_pending = _tmp_1 != 0
                    // Narrowing from Double to Float undoes the widening done by the binders.
                    val _tmpRenderedVideoPercent: Float
                    _tmpRenderedVideoPercent = _stmt.getDouble(_columnIndexOfRenderedVideoPercent).toFloat()
                    val _tmpCompletedVideosRendered: Float
                    _tmpCompletedVideosRendered = _stmt.getDouble(_columnIndexOfCompletedVideosRendered).toFloat()
                    val _tmpTotalVideosToRender: Float
                    _tmpTotalVideosToRender = _stmt.getDouble(_columnIndexOfTotalVideosToRender).toFloat()
                    val _tmpCompletedVideosExported: Float
                    _tmpCompletedVideosExported = _stmt.getDouble(_columnIndexOfCompletedVideosExported).toFloat()
                    val _tmpTotalVideosToExport: Float
                    _tmpTotalVideosToExport = _stmt.getDouble(_columnIndexOfTotalVideosToExport).toFloat()
                    // The constructor takes seventeen values in a fixed order. A reordering of
                    // Session's constructor parameters would silently mismatch same-typed
                    // arguments such as the five floats.
                    _item = Session(_tmpSessionId,_tmpActivityId,_tmpTitle,_tmpNotes,_tmpStartDate,_tmpCreatedAt,_tmpContext,_tmpUserId,_tmpUpdatedAtField,_tmpDeletedAtField,_tmpDelete_pending,_tmpUpdate_pending,_tmpRenderedVideoPercent,_tmpCompletedVideosRendered,_tmpTotalVideosToRender,_tmpCompletedVideosExported,_tmpTotalVideosToExport)
                    val _tmpId: String?
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _tmpId = null
                    } else {
                        _tmpId = _stmt.getText(_columnIndexOfId)
                    }
                    // id is a mutable property outside the constructor, so it is set on the built
                    // object afterwards; updatedAt and deletedAt below follow the same pattern.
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
                // The finished list is the lambda's value and therefore what performBlocking
                // returns to the caller.
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Observable version of getAllForUser. createFlow watches the session table and runs the block
     * again after each committed change there, emitting a fresh list each time, even when the
     * change touched another user's rows.
     */
    public override fun getAllFlow(userId: String): Flow<List<Session>> {
        // Same SQL as getAllForUser. The query runs when the flow is collected and again after
        // each invalidation, not when this method is called.
        val _sql: String = "SELECT * FROM session WHERE userId= ?"
        return createFlow(__db, false, arrayOf("session")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // userId is captured by the lambda, so every re-run binds the value given when the
                // flow was created.
                _stmt.bindText(_argIndex, userId)
                // Positions are resolved again on every emission, since each run works on a
                // freshly prepared statement.
                val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
                val _columnIndexOfActivityId: Int = getColumnIndexOrThrow(_stmt, "activityId")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
                val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "startDate")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                // context is read like the other optional text columns: NULL becomes null.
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
                val _result: MutableList<Session> = mutableListOf()
                while (_stmt.step()) {
                    val _item: Session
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
                    // The flag decoding matches getAllForUser, so both methods report the same
                    // Session for the same row.
                    val _tmpDelete_pending: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfDeletePending).toInt()
                    _tmpDelete_pending = _tmp != 0
                    val _tmpUpdate_pending: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfUpdatePending).toInt()
                    _tmpUpdate_pending = _tmp_1 != 0
                    val _tmpRenderedVideoPercent: Float
                    _tmpRenderedVideoPercent = _stmt.getDouble(_columnIndexOfRenderedVideoPercent).toFloat()
                    val _tmpCompletedVideosRendered: Float
                    _tmpCompletedVideosRendered = _stmt.getDouble(_columnIndexOfCompletedVideosRendered).toFloat()
                    val _tmpTotalVideosToRender: Float
                    _tmpTotalVideosToRender = _stmt.getDouble(_columnIndexOfTotalVideosToRender).toFloat()
                    val _tmpCompletedVideosExported: Float
                    _tmpCompletedVideosExported = _stmt.getDouble(_columnIndexOfCompletedVideosExported).toFloat()
                    val _tmpTotalVideosToExport: Float
                    _tmpTotalVideosToExport = _stmt.getDouble(_columnIndexOfTotalVideosToExport).toFloat()
                    _item = Session(_tmpSessionId,_tmpActivityId,_tmpTitle,_tmpNotes,_tmpStartDate,_tmpCreatedAt,_tmpContext,_tmpUserId,_tmpUpdatedAtField,_tmpDeletedAtField,_tmpDelete_pending,_tmpUpdate_pending,_tmpRenderedVideoPercent,_tmpCompletedVideosRendered,_tmpTotalVideosToRender,_tmpCompletedVideosExported,_tmpTotalVideosToExport)
                    val _tmpId: String?
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _tmpId = null
                    } else {
                        _tmpId = _stmt.getText(_columnIndexOfId)
                    }
                    // As in the blocking reader, the three post-construction properties are filled
                    // after the object exists.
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
                // Returned from the lambda, this list becomes one emission of the flow.
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Blocking lookup of one session by its text key. It returns null when no row matches.
     */
    public override fun getSessionsById(sessionId: String): Session? {
        // The key is compared as text and bound with bindText below.
        val _sql: String = "SELECT * from session WHERE sessionId= ?"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, sessionId)
                // Every column is resolved even though at most one row is read, because the
                // Session constructor needs all of them.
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
                val _result: Session?
                if (_stmt.step()) {
                    // All seventeen constructor values are read inline from the current row, with
                    // the same null and type decoding as the list readers.
                    _result = Session(_stmt.getText(_columnIndexOfSessionId),_stmt.getText(_columnIndexOfActivityId),_stmt.getText(_columnIndexOfTitle),if (_stmt.isNull(_columnIndexOfNotes)) null else _stmt.getText(_columnIndexOfNotes),if (_stmt.isNull(_columnIndexOfStartDate)) null else _stmt.getText(_columnIndexOfStartDate),if (_stmt.isNull(_columnIndexOfCreatedAt)) null else _stmt.getText(_columnIndexOfCreatedAt),if (_stmt.isNull(_columnIndexOfContext)) null else _stmt.getText(_columnIndexOfContext),_stmt.getText(_columnIndexOfUserId),if (_stmt.isNull(_columnIndexOfUpdatedAtField)) null else _stmt.getText(_columnIndexOfUpdatedAtField),if (_stmt.isNull(_columnIndexOfDeletedAtField)) null else _stmt.getText(_columnIndexOfDeletedAtField),_stmt.getLong(_columnIndexOfDeletePending).toInt() != 0,_stmt.getLong(_columnIndexOfUpdatePending).toInt() != 0,_stmt.getDouble(_columnIndexOfRenderedVideoPercent).toFloat(),_stmt.getDouble(_columnIndexOfCompletedVideosRendered).toFloat(),_stmt.getDouble(_columnIndexOfTotalVideosToRender).toFloat(),_stmt.getDouble(_columnIndexOfCompletedVideosExported).toFloat(),_stmt.getDouble(_columnIndexOfTotalVideosToExport).toFloat())
                    // The post-construction properties are assigned only when a row was found.
                    _result.id = if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId)
                    _result.updatedAt = if (_stmt.isNull(_columnIndexOfUpdatedAt)) null else _stmt.getText(_columnIndexOfUpdatedAt)
                    _result.deletedAt = if (_stmt.isNull(_columnIndexOfDeletedAt)) null else _stmt.getText(_columnIndexOfDeletedAt)
                } else {
                    // No row gives null rather than an error; getSessionFlow, by contrast, throws
                    // in the same situation.
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Flow over the whole table that emits one Session each time the session table changes. It
     * reads the first row of an unfiltered, unordered SELECT, and an empty table makes the block
     * throw, which terminates the flow with that exception.
     */
    public override fun getSessionFlow(): Flow<Session> {
        // No WHERE and no ORDER BY: this SQL does not choose any particular row, so the emitted
        // session is whichever row SQLite returns first.
        val _sql: String = "SELECT * from session"
        return createFlow(__db, false, arrayOf("session")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // There is no bind step, since this SQL has no placeholders.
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
                val _result: Session
                // The result type is non-nullable, so the only way out without a Session is the
                // error branch below.
                if (_stmt.step()) {
                    // The mapping here is identical to getSessionsById, so a row read through
                    // either method produces the same object.
                    _result = Session(_stmt.getText(_columnIndexOfSessionId),_stmt.getText(_columnIndexOfActivityId),_stmt.getText(_columnIndexOfTitle),if (_stmt.isNull(_columnIndexOfNotes)) null else _stmt.getText(_columnIndexOfNotes),if (_stmt.isNull(_columnIndexOfStartDate)) null else _stmt.getText(_columnIndexOfStartDate),if (_stmt.isNull(_columnIndexOfCreatedAt)) null else _stmt.getText(_columnIndexOfCreatedAt),if (_stmt.isNull(_columnIndexOfContext)) null else _stmt.getText(_columnIndexOfContext),_stmt.getText(_columnIndexOfUserId),if (_stmt.isNull(_columnIndexOfUpdatedAtField)) null else _stmt.getText(_columnIndexOfUpdatedAtField),if (_stmt.isNull(_columnIndexOfDeletedAtField)) null else _stmt.getText(_columnIndexOfDeletedAtField),_stmt.getLong(_columnIndexOfDeletePending).toInt() != 0,_stmt.getLong(_columnIndexOfUpdatePending).toInt() != 0,_stmt.getDouble(_columnIndexOfRenderedVideoPercent).toFloat(),_stmt.getDouble(_columnIndexOfCompletedVideosRendered).toFloat(),_stmt.getDouble(_columnIndexOfTotalVideosToRender).toFloat(),_stmt.getDouble(_columnIndexOfCompletedVideosExported).toFloat(),_stmt.getDouble(_columnIndexOfTotalVideosToExport).toFloat())
                    _result.id = if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId)
                    _result.updatedAt = if (_stmt.isNull(_columnIndexOfUpdatedAt)) null else _stmt.getText(_columnIndexOfUpdatedAt)
                    _result.deletedAt = if (_stmt.isNull(_columnIndexOfDeletedAt)) null else _stmt.getText(_columnIndexOfDeletedAt)
                } else {
                    // error() throws IllegalStateException. Inside createFlow that exception
                    // reaches the collector, so an empty table ends collection unless the caller
                    // catches it.
                    error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.dradarel.`data`.network.Session>.")
                }
                // Reached only when a row was found.
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Flow of every row whose sessionId equals the given number, emitted again on each change to
     * the session table. It returns a list, so zero or several matches are both possible.
     */
    public override fun getSessionWithIdFlow(sessionId: Int): Flow<List<Session>> {
        val _sql: String = "SELECT * from session WHERE sessionId = ?"
        return createFlow(__db, false, arrayOf("session")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The Int is widened to Long and bound as an integer through bindLong.
                _stmt.bindLong(_argIndex, sessionId.toLong())
                // From here on the column resolution and row mapping repeat getAllFlow's, only
                // under a different WHERE clause.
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
                val _result: MutableList<Session> = mutableListOf()
                // Each matching row becomes one Session in the list; with no match the list is
                // empty and is still emitted.
                while (_stmt.step()) {
                    val _item: Session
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
                    val _tmpDelete_pending: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfDeletePending).toInt()
                    _tmpDelete_pending = _tmp != 0
                    val _tmpUpdate_pending: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfUpdatePending).toInt()
                    _tmpUpdate_pending = _tmp_1 != 0
                    val _tmpRenderedVideoPercent: Float
                    _tmpRenderedVideoPercent = _stmt.getDouble(_columnIndexOfRenderedVideoPercent).toFloat()
                    val _tmpCompletedVideosRendered: Float
                    _tmpCompletedVideosRendered = _stmt.getDouble(_columnIndexOfCompletedVideosRendered).toFloat()
                    val _tmpTotalVideosToRender: Float
                    _tmpTotalVideosToRender = _stmt.getDouble(_columnIndexOfTotalVideosToRender).toFloat()
                    val _tmpCompletedVideosExported: Float
                    _tmpCompletedVideosExported = _stmt.getDouble(_columnIndexOfCompletedVideosExported).toFloat()
                    val _tmpTotalVideosToExport: Float
                    _tmpTotalVideosToExport = _stmt.getDouble(_columnIndexOfTotalVideosToExport).toFloat()
                    // Constructor order again fixes which stored value lands in which property.
                    _item = Session(_tmpSessionId,_tmpActivityId,_tmpTitle,_tmpNotes,_tmpStartDate,_tmpCreatedAt,_tmpContext,_tmpUserId,_tmpUpdatedAtField,_tmpDeletedAtField,_tmpDelete_pending,_tmpUpdate_pending,_tmpRenderedVideoPercent,_tmpCompletedVideosRendered,_tmpTotalVideosToRender,_tmpCompletedVideosExported,_tmpTotalVideosToExport)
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
                    // Rows are appended in the order step() returns them.
                    _result.add(_item)
                }
                // One list per run; createFlow emits it and waits for the next invalidation.
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Flow of the session with the greatest startDate, or null when the table is empty. It emits
     * again after every change to the table.
     */
    public override fun getRecentSession(): Flow<Session?> {
        // Rows are ordered by startDate descending and only the first is kept. NULL startDate
        // values sort last under DESC, so such a row is returned only when no row has a startDate.
        val _sql: String = "SELECT * from session ORDER BY startDate DESC LIMIT 1"
        return createFlow(__db, false, arrayOf("session")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // The index lookups match those in the other single-row readers.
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
                val _result: Session?
                if (_stmt.step()) {
                    // At most one row exists because of LIMIT 1, so a single step() is enough.
                    _result = Session(_stmt.getText(_columnIndexOfSessionId),_stmt.getText(_columnIndexOfActivityId),_stmt.getText(_columnIndexOfTitle),if (_stmt.isNull(_columnIndexOfNotes)) null else _stmt.getText(_columnIndexOfNotes),if (_stmt.isNull(_columnIndexOfStartDate)) null else _stmt.getText(_columnIndexOfStartDate),if (_stmt.isNull(_columnIndexOfCreatedAt)) null else _stmt.getText(_columnIndexOfCreatedAt),if (_stmt.isNull(_columnIndexOfContext)) null else _stmt.getText(_columnIndexOfContext),_stmt.getText(_columnIndexOfUserId),if (_stmt.isNull(_columnIndexOfUpdatedAtField)) null else _stmt.getText(_columnIndexOfUpdatedAtField),if (_stmt.isNull(_columnIndexOfDeletedAtField)) null else _stmt.getText(_columnIndexOfDeletedAtField),_stmt.getLong(_columnIndexOfDeletePending).toInt() != 0,_stmt.getLong(_columnIndexOfUpdatePending).toInt() != 0,_stmt.getDouble(_columnIndexOfRenderedVideoPercent).toFloat(),_stmt.getDouble(_columnIndexOfCompletedVideosRendered).toFloat(),_stmt.getDouble(_columnIndexOfTotalVideosToRender).toFloat(),_stmt.getDouble(_columnIndexOfCompletedVideosExported).toFloat(),_stmt.getDouble(_columnIndexOfTotalVideosToExport).toFloat())
                    _result.id = if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId)
                    _result.updatedAt = if (_stmt.isNull(_columnIndexOfUpdatedAt)) null else _stmt.getText(_columnIndexOfUpdatedAt)
                    _result.deletedAt = if (_stmt.isNull(_columnIndexOfDeletedAt)) null else _stmt.getText(_columnIndexOfDeletedAt)
                } else {
                    _result = null
                }
                // Either the newest session or null is emitted on each run.
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * PagingSource for one user's visible sessions, newest startDate first. Rows flagged for
     * deletion or carrying either deletion timestamp are left out, so a session drops out of the
     * pages as soon as any of those three markers is set.
     */
    public override fun getSessionPager(userId: String): PagingSource<Int, Session> {
        // All three exclusion conditions must pass: delete_pending = 0 means the stored flag is
        // false, and both deletedAt and deletedAtField must still be NULL. For example, a row with
        // delete_pending 1 and no timestamps is already hidden.
        val _sql: String =
                "Select * from session WHERE userId= ?  AND delete_pending = 0 AND deletedAt is NULL and deletedAtField is NULL ORDER BY startDate DESC"
        // The binding lambda is kept with the raw query, so LimitOffsetPagingSource can apply the
        // same userId binding to each LIMIT/OFFSET statement it derives.
        val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) {
                    _stmt ->
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, userId)
            }
        // LimitOffsetPagingSource counts the matching rows, slices them into pages with LIMIT and
        // OFFSET, and invalidates itself when the session table changes. After that, the pager
        // must create a new source.
        return object : LimitOffsetPagingSource<Session>(_rawQuery, __db, "session") {
            /**
             * Runs the page statement built by the paging source in a read-only suspending call
             * and maps every returned row.
             */
            protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<Session> =
                    performSuspending(__db, true, false) { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
                try {
                    // The derived statement has new SQL text, so the original userId binding must
                    // be applied again before stepping.
                    limitOffsetQuery.getBindingFunction().invoke(_stmt)
                    val _result: MutableList<Session> = mutableListOf()
                    while (_stmt.step()) {
                        // Rows are mapped with the tolerant converter, which looks up columns on
                        // each call and fills in defaults for missing ones.
                        _result.add(__entityStatementConverter_comDradarelDataNetworkSession(_stmt))
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
        }
    }

    /**
     * Removes every session row in a write transaction and returns how many rows were removed; an
     * empty table returns 0.
     */
    public override fun deleteAll(): Int {
        val _sql: String = "DELETE from session"
        return performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // A single step() runs the DELETE to completion, since a DELETE produces no result
                // rows to iterate.
                _stmt.step()
                // getTotalChangedRows reads SQLite's change count for the last statement on this
                // connection, so deleting five rows returns 5. It must run before anything else
                // writes on the connection, which is why it follows step() directly.
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Runs a query built by the caller and maps its rows to Sessions. No filtering happens here:
     * which rows come back depends entirely on the passed query. Because that SQL is arbitrary,
     * columns are located with getColumnIndex, which tolerates absent columns.
     */
    public override fun getPendingDelete(query: SupportSQLiteQuery): List<Session> {
        // copyFrom converts the SupportSQLiteQuery, meaning its SQL and its bind arguments, into a
        // RoomRawQuery that can bind onto an SQLiteStatement.
        val _rawQuery: RoomRawQuery = copyFrom(query).toRoomRawQuery()
        val _sql: String = _rawQuery.sql
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Applies the caller's bind arguments to the prepared statement before any row is
                // read.
                _rawQuery.getBindingFunction().invoke(_stmt)
                // getColumnIndex returns -1 for a name that is not in the result, so every read
                // below first checks for -1.
                val _columnIndexOfSessionId: Int = getColumnIndex(_stmt, "sessionId")
                val _columnIndexOfActivityId: Int = getColumnIndex(_stmt, "activityId")
                val _columnIndexOfTitle: Int = getColumnIndex(_stmt, "title")
                val _columnIndexOfNotes: Int = getColumnIndex(_stmt, "notes")
                val _columnIndexOfStartDate: Int = getColumnIndex(_stmt, "startDate")
                val _columnIndexOfCreatedAt: Int = getColumnIndex(_stmt, "createdAt")
                val _columnIndexOfContext: Int = getColumnIndex(_stmt, "context")
                val _columnIndexOfUserId: Int = getColumnIndex(_stmt, "userId")
                val _columnIndexOfUpdatedAtField: Int = getColumnIndex(_stmt, "updatedAtField")
                val _columnIndexOfDeletedAtField: Int = getColumnIndex(_stmt, "deletedAtField")
                val _columnIndexOfDeletePending: Int = getColumnIndex(_stmt, "delete_pending")
                val _columnIndexOfUpdatePending: Int = getColumnIndex(_stmt, "update_pending")
                val _columnIndexOfRenderedVideoPercent: Int = getColumnIndex(_stmt,
                    "renderedVideoPercent")
                val _columnIndexOfCompletedVideosRendered: Int = getColumnIndex(_stmt,
                    "completedVideosRendered")
                val _columnIndexOfTotalVideosToRender: Int = getColumnIndex(_stmt,
                    "totalVideosToRender")
                val _columnIndexOfCompletedVideosExported: Int = getColumnIndex(_stmt,
                    "completedVideosExported")
                val _columnIndexOfTotalVideosToExport: Int = getColumnIndex(_stmt,
                    "totalVideosToExport")
                val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
                val _columnIndexOfUpdatedAt: Int = getColumnIndex(_stmt, "updatedAt")
                val _columnIndexOfDeletedAt: Int = getColumnIndex(_stmt, "deletedAt")
                // The result starts empty and stays empty if the caller's query matches nothing.
                val _result: MutableList<Session> = mutableListOf()
                while (_stmt.step()) {
                    val _item: Session
                    val _tmpSessionId: String
                    // sessionId is required by the Session constructor, so a query that does not
                    // select it fails on the first row. For example, SELECT title FROM session
                    // hits this error at once, even when rows match.
                    if (_columnIndexOfSessionId == -1) {
                        error("Missing value for a NON-NULL column 'sessionId', found NULL value instead.")
                    } else {
                        _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
                    }
                    val _tmpActivityId: String
                    if (_columnIndexOfActivityId == -1) {
                        error("Missing value for a NON-NULL column 'activityId', found NULL value instead.")
                    } else {
                        _tmpActivityId = _stmt.getText(_columnIndexOfActivityId)
                    }
                    val _tmpTitle: String
                    if (_columnIndexOfTitle == -1) {
                        error("Missing value for a NON-NULL column 'title', found NULL value instead.")
                    } else {
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    }
                    // A nullable column missing from the result reads as null, the same outcome as
                    // a stored NULL.
                    val _tmpNotes: String?
                    if (_columnIndexOfNotes == -1) {
                        _tmpNotes = null
                    } else {
                        if (_stmt.isNull(_columnIndexOfNotes)) {
                            _tmpNotes = null
                        } else {
                            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
                        }
                    }
                    // startDate, createdAt and context below follow the same two-level rule: a
                    // missing column or a NULL cell both give null.
                    val _tmpStartDate: String?
                    if (_columnIndexOfStartDate == -1) {
                        _tmpStartDate = null
                    } else {
                        if (_stmt.isNull(_columnIndexOfStartDate)) {
                            _tmpStartDate = null
                        } else {
                            _tmpStartDate = _stmt.getText(_columnIndexOfStartDate)
                        }
                    }
                    val _tmpCreatedAt: String?
                    if (_columnIndexOfCreatedAt == -1) {
                        _tmpCreatedAt = null
                    } else {
                        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                            _tmpCreatedAt = null
                        } else {
                            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                        }
                    }
                    val _tmpContext: String?
                    if (_columnIndexOfContext == -1) {
                        _tmpContext = null
                    } else {
                        if (_stmt.isNull(_columnIndexOfContext)) {
                            _tmpContext = null
                        } else {
                            _tmpContext = _stmt.getText(_columnIndexOfContext)
                        }
                    }
                    // userId is required too; a missing userId column throws just as a missing
                    // sessionId, activityId or title does.
                    val _tmpUserId: String
                    if (_columnIndexOfUserId == -1) {
                        error("Missing value for a NON-NULL column 'userId', found NULL value instead.")
                    } else {
                        _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                    }
                    val _tmpUpdatedAtField: String?
                    if (_columnIndexOfUpdatedAtField == -1) {
                        _tmpUpdatedAtField = null
                    } else {
                        if (_stmt.isNull(_columnIndexOfUpdatedAtField)) {
                            _tmpUpdatedAtField = null
                        } else {
                            _tmpUpdatedAtField = _stmt.getText(_columnIndexOfUpdatedAtField)
                        }
                    }
                    val _tmpDeletedAtField: String?
                    if (_columnIndexOfDeletedAtField == -1) {
                        _tmpDeletedAtField = null
                    } else {
                        if (_stmt.isNull(_columnIndexOfDeletedAtField)) {
                            _tmpDeletedAtField = null
                        } else {
                            _tmpDeletedAtField = _stmt.getText(_columnIndexOfDeletedAtField)
                        }
                    }
                    // A missing flag column defaults to false, so a partial query yields sessions
                    // that appear neither delete-pending nor update-pending.
                    var _tmpDelete_pending: Boolean
                    if (_columnIndexOfDeletePending == -1) {
                        _tmpDelete_pending = false
                    } else {
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfDeletePending).toInt()
                        _tmpDelete_pending = _tmp != 0
                    }
                    var _tmpUpdate_pending: Boolean
                    if (_columnIndexOfUpdatePending == -1) {
                        _tmpUpdate_pending = false
                    } else {
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_columnIndexOfUpdatePending).toInt()
                        _tmpUpdate_pending = _tmp_1 != 0
                    }
                    // Missing progress columns default to 0.0f. For example, a query that selects
                    // only the required text columns gives all five counters as 0.0.
                    var _tmpRenderedVideoPercent: Float
                    if (_columnIndexOfRenderedVideoPercent == -1) {
                        _tmpRenderedVideoPercent = 0.0f
                    } else {
                        _tmpRenderedVideoPercent =
                                _stmt.getDouble(_columnIndexOfRenderedVideoPercent).toFloat()
                    }
                    var _tmpCompletedVideosRendered: Float
                    if (_columnIndexOfCompletedVideosRendered == -1) {
                        _tmpCompletedVideosRendered = 0.0f
                    } else {
                        _tmpCompletedVideosRendered =
                                _stmt.getDouble(_columnIndexOfCompletedVideosRendered).toFloat()
                    }
                    var _tmpTotalVideosToRender: Float
                    if (_columnIndexOfTotalVideosToRender == -1) {
                        _tmpTotalVideosToRender = 0.0f
                    } else {
                        _tmpTotalVideosToRender =
                                _stmt.getDouble(_columnIndexOfTotalVideosToRender).toFloat()
                    }
                    var _tmpCompletedVideosExported: Float
                    if (_columnIndexOfCompletedVideosExported == -1) {
                        _tmpCompletedVideosExported = 0.0f
                    } else {
                        _tmpCompletedVideosExported =
                                _stmt.getDouble(_columnIndexOfCompletedVideosExported).toFloat()
                    }
                    var _tmpTotalVideosToExport: Float
                    if (_columnIndexOfTotalVideosToExport == -1) {
                        _tmpTotalVideosToExport = 0.0f
                    } else {
                        _tmpTotalVideosToExport =
                                _stmt.getDouble(_columnIndexOfTotalVideosToExport).toFloat()
                    }
                    // Every constructor argument is now definitely assigned, whether read from the
                    // row or defaulted.
                    _item = Session(_tmpSessionId,_tmpActivityId,_tmpTitle,_tmpNotes,_tmpStartDate,_tmpCreatedAt,_tmpContext,_tmpUserId,_tmpUpdatedAtField,_tmpDeletedAtField,_tmpDelete_pending,_tmpUpdate_pending,_tmpRenderedVideoPercent,_tmpCompletedVideosRendered,_tmpTotalVideosToRender,_tmpCompletedVideosExported,_tmpTotalVideosToExport)
                    // For the post-construction properties, a missing column means no assignment
                    // at all, leaving whatever value Session gives them itself instead of forcing
                    // null.
                    val _tmpId: String?
                    if (_columnIndexOfId != -1) {
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _stmt.getText(_columnIndexOfId)
                        }
                        // This assignment happens only when the id column exists.
                        _item.id = _tmpId
                    }
                    val _tmpUpdatedAt: String?
                    if (_columnIndexOfUpdatedAt != -1) {
                        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                            _tmpUpdatedAt = null
                        } else {
                            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
                        }
                        _item.updatedAt = _tmpUpdatedAt
                    }
                    val _tmpDeletedAt: String?
                    if (_columnIndexOfDeletedAt != -1) {
                        if (_stmt.isNull(_columnIndexOfDeletedAt)) {
                            _tmpDeletedAt = null
                        } else {
                            _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
                        }
                        _item.deletedAt = _tmpDeletedAt
                    }
                    _result.add(_item)
                }
                // The list is returned through performBlocking once the statement is exhausted.
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Applies the same tolerant mapping as getPendingDelete to another caller-supplied query. Any
     * filtering toward pending updates lives in that query, not here.
     */
    public override fun getPendingUpdate(query: SupportSQLiteQuery): List<Session> {
        // The bind arguments carried by the SupportSQLiteQuery are copied along with its SQL.
        val _rawQuery: RoomRawQuery = copyFrom(query).toRoomRawQuery()
        val _sql: String = _rawQuery.sql
        // Read-only with no transaction, since a single SELECT needs no atomicity across
        // statements.
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Binding must happen after prepare and before the first step; unbound
                // placeholders would compare as NULL.
                _rawQuery.getBindingFunction().invoke(_stmt)
                // Positions are resolved once per query rather than per row, and -1 marks a column
                // the caller's SQL did not select.
                val _columnIndexOfSessionId: Int = getColumnIndex(_stmt, "sessionId")
                val _columnIndexOfActivityId: Int = getColumnIndex(_stmt, "activityId")
                val _columnIndexOfTitle: Int = getColumnIndex(_stmt, "title")
                val _columnIndexOfNotes: Int = getColumnIndex(_stmt, "notes")
                val _columnIndexOfStartDate: Int = getColumnIndex(_stmt, "startDate")
                val _columnIndexOfCreatedAt: Int = getColumnIndex(_stmt, "createdAt")
                val _columnIndexOfContext: Int = getColumnIndex(_stmt, "context")
                val _columnIndexOfUserId: Int = getColumnIndex(_stmt, "userId")
                val _columnIndexOfUpdatedAtField: Int = getColumnIndex(_stmt, "updatedAtField")
                val _columnIndexOfDeletedAtField: Int = getColumnIndex(_stmt, "deletedAtField")
                val _columnIndexOfDeletePending: Int = getColumnIndex(_stmt, "delete_pending")
                val _columnIndexOfUpdatePending: Int = getColumnIndex(_stmt, "update_pending")
                val _columnIndexOfRenderedVideoPercent: Int = getColumnIndex(_stmt,
                    "renderedVideoPercent")
                val _columnIndexOfCompletedVideosRendered: Int = getColumnIndex(_stmt,
                    "completedVideosRendered")
                val _columnIndexOfTotalVideosToRender: Int = getColumnIndex(_stmt,
                    "totalVideosToRender")
                val _columnIndexOfCompletedVideosExported: Int = getColumnIndex(_stmt,
                    "completedVideosExported")
                val _columnIndexOfTotalVideosToExport: Int = getColumnIndex(_stmt,
                    "totalVideosToExport")
                val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
                val _columnIndexOfUpdatedAt: Int = getColumnIndex(_stmt, "updatedAt")
                val _columnIndexOfDeletedAt: Int = getColumnIndex(_stmt, "deletedAt")
                // Each row stepped below adds one Session; an empty result gives an empty list.
                val _result: MutableList<Session> = mutableListOf()
                while (_stmt.step()) {
                    val _item: Session
                    val _tmpSessionId: String
                    // The four non-null text properties throw when their column is absent; the
                    // remaining columns fall back to null, false or 0.0f.
                    if (_columnIndexOfSessionId == -1) {
                        error("Missing value for a NON-NULL column 'sessionId', found NULL value instead.")
                    } else {
                        _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
                    }
                    val _tmpActivityId: String
                    if (_columnIndexOfActivityId == -1) {
                        error("Missing value for a NON-NULL column 'activityId', found NULL value instead.")
                    } else {
                        _tmpActivityId = _stmt.getText(_columnIndexOfActivityId)
                    }
                    val _tmpTitle: String
                    if (_columnIndexOfTitle == -1) {
                        error("Missing value for a NON-NULL column 'title', found NULL value instead.")
                    } else {
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    }
                    val _tmpNotes: String?
                    if (_columnIndexOfNotes == -1) {
                        _tmpNotes = null
                    } else {
                        if (_stmt.isNull(_columnIndexOfNotes)) {
                            _tmpNotes = null
                        } else {
                            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
                        }
                    }
                    // The optional date text is null when the column is absent or holds NULL.
                    val _tmpStartDate: String?
                    if (_columnIndexOfStartDate == -1) {
                        _tmpStartDate = null
                    } else {
                        if (_stmt.isNull(_columnIndexOfStartDate)) {
                            _tmpStartDate = null
                        } else {
                            _tmpStartDate = _stmt.getText(_columnIndexOfStartDate)
                        }
                    }
                    val _tmpCreatedAt: String?
                    if (_columnIndexOfCreatedAt == -1) {
                        _tmpCreatedAt = null
                    } else {
                        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                            _tmpCreatedAt = null
                        } else {
                            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                        }
                    }
                    val _tmpContext: String?
                    if (_columnIndexOfContext == -1) {
                        _tmpContext = null
                    } else {
                        if (_stmt.isNull(_columnIndexOfContext)) {
                            _tmpContext = null
                        } else {
                            _tmpContext = _stmt.getText(_columnIndexOfContext)
                        }
                    }
                    // This is the last of the required columns; once it passes, no further error
                    // can be raised for this row.
                    val _tmpUserId: String
                    if (_columnIndexOfUserId == -1) {
                        error("Missing value for a NON-NULL column 'userId', found NULL value instead.")
                    } else {
                        _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                    }
                    val _tmpUpdatedAtField: String?
                    if (_columnIndexOfUpdatedAtField == -1) {
                        _tmpUpdatedAtField = null
                    } else {
                        if (_stmt.isNull(_columnIndexOfUpdatedAtField)) {
                            _tmpUpdatedAtField = null
                        } else {
                            _tmpUpdatedAtField = _stmt.getText(_columnIndexOfUpdatedAtField)
                        }
                    }
                    val _tmpDeletedAtField: String?
                    if (_columnIndexOfDeletedAtField == -1) {
                        _tmpDeletedAtField = null
                    } else {
                        if (_stmt.isNull(_columnIndexOfDeletedAtField)) {
                            _tmpDeletedAtField = null
                        } else {
                            _tmpDeletedAtField = _stmt.getText(_columnIndexOfDeletedAtField)
                        }
                    }
                    // These flag defaults match those of the pager's converter: false when the
                    // column is absent.
                    var _tmpDelete_pending: Boolean
                    if (_columnIndexOfDeletePending == -1) {
                        _tmpDelete_pending = false
                    } else {
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfDeletePending).toInt()
                        _tmpDelete_pending = _tmp != 0
                    }
                    var _tmpUpdate_pending: Boolean
                    if (_columnIndexOfUpdatePending == -1) {
                        _tmpUpdate_pending = false
                    } else {
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_columnIndexOfUpdatePending).toInt()
                        _tmpUpdate_pending = _tmp_1 != 0
                    }
                    var _tmpRenderedVideoPercent: Float
                    if (_columnIndexOfRenderedVideoPercent == -1) {
                        _tmpRenderedVideoPercent = 0.0f
                    } else {
                        _tmpRenderedVideoPercent =
                                _stmt.getDouble(_columnIndexOfRenderedVideoPercent).toFloat()
                    }
                    var _tmpCompletedVideosRendered: Float
                    if (_columnIndexOfCompletedVideosRendered == -1) {
                        _tmpCompletedVideosRendered = 0.0f
                    } else {
                        _tmpCompletedVideosRendered =
                                _stmt.getDouble(_columnIndexOfCompletedVideosRendered).toFloat()
                    }
                    var _tmpTotalVideosToRender: Float
                    if (_columnIndexOfTotalVideosToRender == -1) {
                        _tmpTotalVideosToRender = 0.0f
                    } else {
                        _tmpTotalVideosToRender =
                                _stmt.getDouble(_columnIndexOfTotalVideosToRender).toFloat()
                    }
                    var _tmpCompletedVideosExported: Float
                    if (_columnIndexOfCompletedVideosExported == -1) {
                        _tmpCompletedVideosExported = 0.0f
                    } else {
                        _tmpCompletedVideosExported =
                                _stmt.getDouble(_columnIndexOfCompletedVideosExported).toFloat()
                    }
                    var _tmpTotalVideosToExport: Float
                    if (_columnIndexOfTotalVideosToExport == -1) {
                        _tmpTotalVideosToExport = 0.0f
                    } else {
                        _tmpTotalVideosToExport =
                                _stmt.getDouble(_columnIndexOfTotalVideosToExport).toFloat()
                    }
                    // The row's object is built from values that are either read or defaulted, in
                    // constructor order.
                    _item = Session(_tmpSessionId,_tmpActivityId,_tmpTitle,_tmpNotes,_tmpStartDate,_tmpCreatedAt,_tmpContext,_tmpUserId,_tmpUpdatedAtField,_tmpDeletedAtField,_tmpDelete_pending,_tmpUpdate_pending,_tmpRenderedVideoPercent,_tmpCompletedVideosRendered,_tmpTotalVideosToRender,_tmpCompletedVideosExported,_tmpTotalVideosToExport)
                    // id, updatedAt and deletedAt are assigned only when their columns are
                    // present.
                    val _tmpId: String?
                    if (_columnIndexOfId != -1) {
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _stmt.getText(_columnIndexOfId)
                        }
                        _item.id = _tmpId
                    }
                    val _tmpUpdatedAt: String?
                    if (_columnIndexOfUpdatedAt != -1) {
                        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                            _tmpUpdatedAt = null
                        } else {
                            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
                        }
                        _item.updatedAt = _tmpUpdatedAt
                    }
                    val _tmpDeletedAt: String?
                    if (_columnIndexOfDeletedAt != -1) {
                        if (_stmt.isNull(_columnIndexOfDeletedAt)) {
                            _tmpDeletedAt = null
                        } else {
                            _tmpDeletedAt = _stmt.getText(_columnIndexOfDeletedAt)
                        }
                        _item.deletedAt = _tmpDeletedAt
                    }
                    _result.add(_item)
                }
                // All mapped rows are returned, in the order the caller's query produced them.
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    // Maps the current row to a Session; columns missing from the result fall back to defaults.
    private fun __entityStatementConverter_comDradarelDataNetworkSession(statement: SQLiteStatement): Session {
        val _entity: Session
        // Column positions are resolved on every call, so for a page of 30 rows each name is
        // looked up 30 times. The result is the same each time because all rows come from one
        // statement.
        val _columnIndexOfSessionId: Int = getColumnIndex(statement, "sessionId")
        val _columnIndexOfActivityId: Int = getColumnIndex(statement, "activityId")
        val _columnIndexOfTitle: Int = getColumnIndex(statement, "title")
        val _columnIndexOfNotes: Int = getColumnIndex(statement, "notes")
        val _columnIndexOfStartDate: Int = getColumnIndex(statement, "startDate")
        val _columnIndexOfCreatedAt: Int = getColumnIndex(statement, "createdAt")
        val _columnIndexOfContext: Int = getColumnIndex(statement, "context")
        val _columnIndexOfUserId: Int = getColumnIndex(statement, "userId")
        val _columnIndexOfUpdatedAtField: Int = getColumnIndex(statement, "updatedAtField")
        val _columnIndexOfDeletedAtField: Int = getColumnIndex(statement, "deletedAtField")
        val _columnIndexOfDeletePending: Int = getColumnIndex(statement, "delete_pending")
        val _columnIndexOfUpdatePending: Int = getColumnIndex(statement, "update_pending")
        val _columnIndexOfRenderedVideoPercent: Int = getColumnIndex(statement,
            "renderedVideoPercent")
        val _columnIndexOfCompletedVideosRendered: Int = getColumnIndex(statement,
            "completedVideosRendered")
        val _columnIndexOfTotalVideosToRender: Int = getColumnIndex(statement,
            "totalVideosToRender")
        val _columnIndexOfCompletedVideosExported: Int = getColumnIndex(statement,
            "completedVideosExported")
        val _columnIndexOfTotalVideosToExport: Int = getColumnIndex(statement,
            "totalVideosToExport")
        val _columnIndexOfId: Int = getColumnIndex(statement, "id")
        val _columnIndexOfUpdatedAt: Int = getColumnIndex(statement, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndex(statement, "deletedAt")
        val _tmpSessionId: String
        // Required text columns throw if absent, matching the custom-query readers.
        if (_columnIndexOfSessionId == -1) {
            error("Missing value for a NON-NULL column 'sessionId', found NULL value instead.")
        } else {
            _tmpSessionId = statement.getText(_columnIndexOfSessionId)
        }
        val _tmpActivityId: String
        if (_columnIndexOfActivityId == -1) {
            error("Missing value for a NON-NULL column 'activityId', found NULL value instead.")
        } else {
            _tmpActivityId = statement.getText(_columnIndexOfActivityId)
        }
        val _tmpTitle: String
        if (_columnIndexOfTitle == -1) {
            error("Missing value for a NON-NULL column 'title', found NULL value instead.")
        } else {
            _tmpTitle = statement.getText(_columnIndexOfTitle)
        }
        // The || short-circuits, so isNull is never called with index -1; a missing notes column
        // and a NULL one both give null.
        val _tmpNotes: String? =
                if (_columnIndexOfNotes == -1 || statement.isNull(_columnIndexOfNotes)) null else statement.getText(_columnIndexOfNotes)
        val _tmpStartDate: String? =
                if (_columnIndexOfStartDate == -1 || statement.isNull(_columnIndexOfStartDate)) null else statement.getText(_columnIndexOfStartDate)
        val _tmpCreatedAt: String? =
                if (_columnIndexOfCreatedAt == -1 || statement.isNull(_columnIndexOfCreatedAt)) null else statement.getText(_columnIndexOfCreatedAt)
        val _tmpContext: String? =
                if (_columnIndexOfContext == -1 || statement.isNull(_columnIndexOfContext)) null else statement.getText(_columnIndexOfContext)
        // userId is required; without it no Session can be constructed.
        val _tmpUserId: String
        if (_columnIndexOfUserId == -1) {
            error("Missing value for a NON-NULL column 'userId', found NULL value instead.")
        } else {
            _tmpUserId = statement.getText(_columnIndexOfUserId)
        }
        // The two deletion-related text fields decode like notes: a missing column or a NULL cell
        // gives null.
        val _tmpUpdatedAtField: String? =
                if (_columnIndexOfUpdatedAtField == -1 || statement.isNull(_columnIndexOfUpdatedAtField)) null else statement.getText(_columnIndexOfUpdatedAtField)
        val _tmpDeletedAtField: String? =
                if (_columnIndexOfDeletedAtField == -1 || statement.isNull(_columnIndexOfDeletedAtField)) null else statement.getText(_columnIndexOfDeletedAtField)
        // An absent flag column gives false; a present one decodes the integer to Boolean with !=
        // 0.
        val _tmpDelete_pending: Boolean =
                if (_columnIndexOfDeletePending == -1) false else statement.getLong(_columnIndexOfDeletePending).toInt() != 0
        val _tmpUpdate_pending: Boolean =
                if (_columnIndexOfUpdatePending == -1) false else statement.getLong(_columnIndexOfUpdatePending).toInt() != 0
        // Absent progress columns give 0.0f; present ones narrow the stored double back to Float.
        val _tmpRenderedVideoPercent: Float =
                if (_columnIndexOfRenderedVideoPercent == -1) 0.0f else statement.getDouble(_columnIndexOfRenderedVideoPercent).toFloat()
        val _tmpCompletedVideosRendered: Float =
                if (_columnIndexOfCompletedVideosRendered == -1) 0.0f else statement.getDouble(_columnIndexOfCompletedVideosRendered).toFloat()
        val _tmpTotalVideosToRender: Float =
                if (_columnIndexOfTotalVideosToRender == -1) 0.0f else statement.getDouble(_columnIndexOfTotalVideosToRender).toFloat()
        val _tmpCompletedVideosExported: Float =
                if (_columnIndexOfCompletedVideosExported == -1) 0.0f else statement.getDouble(_columnIndexOfCompletedVideosExported).toFloat()
        val _tmpTotalVideosToExport: Float =
                if (_columnIndexOfTotalVideosToExport == -1) 0.0f else statement.getDouble(_columnIndexOfTotalVideosToExport).toFloat()
        // Built from the seventeen constructor values; the three remaining properties are set
        // next.
        _entity = Session(_tmpSessionId,_tmpActivityId,_tmpTitle,_tmpNotes,_tmpStartDate,_tmpCreatedAt,_tmpContext,_tmpUserId,_tmpUpdatedAtField,_tmpDeletedAtField,_tmpDelete_pending,_tmpUpdate_pending,_tmpRenderedVideoPercent,_tmpCompletedVideosRendered,_tmpTotalVideosToRender,_tmpCompletedVideosExported,_tmpTotalVideosToExport)
        // Each optional property is assigned only when its column exists, leaving Session's own
        // value in place otherwise.
        if (_columnIndexOfId != -1) {
            _entity.id = if (statement.isNull(_columnIndexOfId)) null else statement.getText(_columnIndexOfId)
        }
        if (_columnIndexOfUpdatedAt != -1) {
            _entity.updatedAt = if (statement.isNull(_columnIndexOfUpdatedAt)) null else statement.getText(_columnIndexOfUpdatedAt)
        }
        if (_columnIndexOfDeletedAt != -1) {
            _entity.deletedAt = if (statement.isNull(_columnIndexOfDeletedAt)) null else statement.getText(_columnIndexOfDeletedAt)
        }
        // Returns the Session for the current row only; the caller advances the statement.
        return _entity
    }

    /**
     * Reports the type converters this DAO depends on. The list is empty because every column maps
     * directly to String, Boolean or Float and needs no converter.
     */
    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
