/*
 * Stores, changes and reads Player rows in one SQLite table through Room, flattening each Player
 * into 25 column values and rebuilding it from them. The writes go through five statement adapters
 * built once in the init block. The public write methods run those adapters on a writable
 * connection inside a transaction, either blocking the caller or suspending. The reads prepare a
 * SELECT, resolve column indexes by name, step through the rows and decode the nested values with
 * one shared Converters instance. They assign id, updatedAt and deletedAt only after the Player
 * constructor has run. Three reads return Flows that rerun when the player table changes, and two
 * take queries built by the caller.
 */
package com.dradarel.room

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.copyFrom
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery
import com.dradarel.data.network.Player
import com.dradarel.data.network.UnitValuePair
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Implements PlayerDao for the given RoomDatabase. After construction it holds only the database
 * handle, one Converters instance and five statement adapters, and it never reassigns them, so one
 * instance can serve every call. UNCHECKED_CAST covers the casts of the converter's map result to
 * HashMap<String, String>? in the readers. Generics are erased at runtime, so those casts check
 * only that the object is a HashMap or null.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class PlayerDao_Impl(
  __db: RoomDatabase,
) : PlayerDao {
  /**
   * Every method reaches SQLite through this database. performBlocking, performSuspending and
   * createFlow each receive it and obtain their connection from it, so reads, writes and Flow
   * invalidation all go through the same database object.
   */
  private val __db: RoomDatabase

  /**
   * The single Converters instance used by all four full-row write adapters and by every reader.
   * It turns height, weight, sportMetadata, positions and seasons into String values for storage
   * and turns the stored text back into objects. This class creates it itself, which fits the
   * empty list that getRequiredConverters returns.
   */
  private val __converters: Converters = Converters()

  /**
   * Insert adapter with INSERT OR ABORT, used only by insert(items). Any constraint conflict, such
   * as a duplicate key, makes SQLite fail the statement. The exception leaves insert(items) and
   * the surrounding transaction is rolled back, so none of that list is kept, including items
   * inserted before the failing one.
   */
  private val __insertAdapterOfPlayer: EntityInsertAdapter<Player>

  /**
   * Uses the same column list with INSERT OR REPLACE and serves only the vararg insert. On a
   * conflict SQLite deletes the existing row and inserts the new one. Every column, including id,
   * updatedAt and deletedAt, then takes the new object's values, and nothing from the old row is
   * merged in.
   */
  private val __insertAdapterOfPlayer_1: EntityInsertAdapter<Player>

  /**
   * Deletes by playerId alone and ignores every other field of the passed Player. A Player
   * carrying only the right playerId removes the stored row. One with an unknown playerId changes
   * nothing and raises no error.
   */
  private val __deleteAdapterOfPlayer: EntityDeleteOrUpdateAdapter<Player>

  /**
   * Rewrites all 25 columns of the row whose playerId equals the entity's playerId. OR ABORT makes
   * a constraint violation fail the whole call. The SET value and the WHERE key both come from the
   * same object, so this update can never change a row's playerId. An object whose playerId is not
   * stored matches zero rows and passes silently.
   */
  private val __updateAdapterOfPlayer: EntityDeleteOrUpdateAdapter<Player>

  /**
   * Pairs a plain INSERT with a plain UPDATE keyed on playerId. The upsert adapter tries the
   * insert for each item and runs the update for that item when the insert fails on a unique
   * constraint. Existing rows are therefore rewritten in place rather than deleted and reinserted
   * as the REPLACE adapter does.
   */
  private val __upsertAdapterOfPlayer: EntityUpsertAdapter<Player>
  init {
    // The constructor parameter has the same name as the property and shadows it inside init. The
    // this. prefix is what makes this line assign the field rather than the parameter.
    this.__db = __db
    // The column order in this SQL fixes the bind positions below: 1 is playerId, 14 is userId and
    // 25 is deletedAt. Adding or reordering a column means changing this string, this bind body,
    // the other four full-row adapters and every reader together, or values land in the wrong
    // columns.
    this.__insertAdapterOfPlayer = object : EntityInsertAdapter<Player>() {
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `Player` (`playerId`,`linkedUserId`,`firstName`,`lastName`,`height`,`weight`,`sportId`,`sportMetadata`,`level`,`positions`,`seasons`,`hsGradYear`,`createdAt`,`userId`,`updatedAtField`,`deletedAtField`,`orgName`,`teamName`,`birthDate`,`gender`,`delete_pending`,`update_pending`,`id`,`updatedAt`,`deletedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds each property to its 1-based position. A nullable string becomes NULL when it is
      // null and text otherwise. playerId at 1 and userId at 14 are bound with bindText without a
      // check because the Player properties read here are typed non-null.
      protected override fun bind(statement: SQLiteStatement, entity: Player) {
        statement.bindText(1, entity.playerId)
        val _tmpLinkedUserId: String? = entity.linkedUserId
        if (_tmpLinkedUserId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpLinkedUserId)
        }
        val _tmpFirstName: String? = entity.firstName
        if (_tmpFirstName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpFirstName)
        }
        val _tmpLastName: String? = entity.lastName
        if (_tmpLastName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpLastName)
        }
        // Height goes to the converter even when it is null, and NULL is bound only if the
        // converter itself returns null. Weight, positions and seasons follow the same rule.
        // sportMetadata below is handled differently.
        val _tmp: String? = __converters.unitValuePairToJson(entity.height)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp)
        }
        val _tmp_1: String? = __converters.unitValuePairToJson(entity.weight)
        if (_tmp_1 == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmp_1)
        }
        val _tmpSportId: String? = entity.sportId
        if (_tmpSportId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpSportId)
        }
        // When sportMetadata is null, ?.let skips hashMapToJson entirely, so a null map becomes a
        // NULL column whatever the converter would return for it.
        val _tmp_2: String? = entity.sportMetadata?.let { __converters.hashMapToJson(it) }
        if (_tmp_2 == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmp_2)
        }
        val _tmpLevel: String? = entity.level
        if (_tmpLevel == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpLevel)
        }
        val _tmp_3: String? = __converters.stringListToJson(entity.positions)
        if (_tmp_3 == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmp_3)
        }
        val _tmp_4: String? = __converters.stringListToJson(entity.seasons)
        if (_tmp_4 == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmp_4)
        }
        // The nullable Int is widened to a Long because bindLong is the integer binder of
        // SQLiteStatement. A value of 12 is stored as 12L and comes back as 12 through toInt() in
        // the readers. A null value binds NULL.
        val _tmpHsGradYear: Int? = entity.hsGradYear
        if (_tmpHsGradYear == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpHsGradYear.toLong())
        }
        val _tmpCreatedAt: String? = entity.createdAt
        if (_tmpCreatedAt == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpCreatedAt)
        }
        // userId is non-null on Player and is bound directly. Every fixed-column reader also reads
        // it without an isNull check, and entityFromStatement refuses a result that lacks it.
        statement.bindText(14, entity.userId)
        val _tmpUpdatedAtField: String? = entity.updatedAtField
        if (_tmpUpdatedAtField == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpUpdatedAtField)
        }
        val _tmpDeletedAtField: String? = entity.deletedAtField
        if (_tmpDeletedAtField == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpDeletedAtField)
        }
        val _tmpOrgName: String? = entity.orgName
        if (_tmpOrgName == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpOrgName)
        }
        val _tmpTeamName: String? = entity.teamName
        if (_tmpTeamName == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpTeamName)
        }
        val _tmpBirthDate: String? = entity.birthDate
        if (_tmpBirthDate == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpBirthDate)
        }
        val _tmpGender: String? = entity.gender
        if (_tmpGender == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpGender)
        }
        // Each flag is stored as 1 for true and 0 for false. The readers treat any non-zero value
        // as true, so values written here round-trip exactly.
        val _tmp_5: Int = if (entity.deletePending) 1 else 0
        statement.bindLong(21, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.updatePending) 1 else 0
        statement.bindLong(22, _tmp_6.toLong())
        // id, updatedAt and deletedAt are the last three columns, positions 23 to 25. The readers
        // do not pass them to the constructor and assign them to the built object instead.
        val _tmpId: String? = entity.id
        if (_tmpId == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpId)
        }
        val _tmpUpdatedAt: String? = entity.updatedAt
        if (_tmpUpdatedAt == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpUpdatedAt)
        }
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmpDeletedAt)
        }
      }
    }
    // Binds the same 25 positions as the OR ABORT adapter and differs only in the conflict clause
    // of the SQL. The two bind bodies have to be kept identical.
    this.__insertAdapterOfPlayer_1 = object : EntityInsertAdapter<Player>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Player` (`playerId`,`linkedUserId`,`firstName`,`lastName`,`height`,`weight`,`sportId`,`sportMetadata`,`level`,`positions`,`seasons`,`hsGradYear`,`createdAt`,`userId`,`updatedAtField`,`deletedAtField`,`orgName`,`teamName`,`birthDate`,`gender`,`delete_pending`,`update_pending`,`id`,`updatedAt`,`deletedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Identical binding to the first adapter. Because REPLACE writes the whole row, a null
      // property here clears the stored column rather than keeping the previous value.
      protected override fun bind(statement: SQLiteStatement, entity: Player) {
        statement.bindText(1, entity.playerId)
        val _tmpLinkedUserId: String? = entity.linkedUserId
        if (_tmpLinkedUserId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpLinkedUserId)
        }
        val _tmpFirstName: String? = entity.firstName
        if (_tmpFirstName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpFirstName)
        }
        val _tmpLastName: String? = entity.lastName
        if (_tmpLastName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpLastName)
        }
        val _tmp: String? = __converters.unitValuePairToJson(entity.height)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp)
        }
        val _tmp_1: String? = __converters.unitValuePairToJson(entity.weight)
        if (_tmp_1 == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmp_1)
        }
        val _tmpSportId: String? = entity.sportId
        if (_tmpSportId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpSportId)
        }
        val _tmp_2: String? = entity.sportMetadata?.let { __converters.hashMapToJson(it) }
        if (_tmp_2 == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmp_2)
        }
        val _tmpLevel: String? = entity.level
        if (_tmpLevel == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpLevel)
        }
        val _tmp_3: String? = __converters.stringListToJson(entity.positions)
        if (_tmp_3 == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmp_3)
        }
        val _tmp_4: String? = __converters.stringListToJson(entity.seasons)
        if (_tmp_4 == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmp_4)
        }
        val _tmpHsGradYear: Int? = entity.hsGradYear
        if (_tmpHsGradYear == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpHsGradYear.toLong())
        }
        val _tmpCreatedAt: String? = entity.createdAt
        if (_tmpCreatedAt == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpCreatedAt)
        }
        // userId at 14 is again bound without a null check. This relies on the non-null type of
        // the Player property.
        statement.bindText(14, entity.userId)
        val _tmpUpdatedAtField: String? = entity.updatedAtField
        if (_tmpUpdatedAtField == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpUpdatedAtField)
        }
        val _tmpDeletedAtField: String? = entity.deletedAtField
        if (_tmpDeletedAtField == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpDeletedAtField)
        }
        val _tmpOrgName: String? = entity.orgName
        if (_tmpOrgName == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpOrgName)
        }
        val _tmpTeamName: String? = entity.teamName
        if (_tmpTeamName == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpTeamName)
        }
        val _tmpBirthDate: String? = entity.birthDate
        if (_tmpBirthDate == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpBirthDate)
        }
        val _tmpGender: String? = entity.gender
        if (_tmpGender == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpGender)
        }
        val _tmp_5: Int = if (entity.deletePending) 1 else 0
        statement.bindLong(21, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.updatePending) 1 else 0
        statement.bindLong(22, _tmp_6.toLong())
        val _tmpId: String? = entity.id
        if (_tmpId == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpId)
        }
        val _tmpUpdatedAt: String? = entity.updatedAt
        if (_tmpUpdatedAt == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpUpdatedAt)
        }
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmpDeletedAt)
        }
      }
    }
    this.__deleteAdapterOfPlayer = object : EntityDeleteOrUpdateAdapter<Player>() {
      protected override fun createQuery(): String = "DELETE FROM `Player` WHERE `playerId` = ?"

      // Only the key placeholder exists in this statement. handleMultiple runs it once per item
      // and adds up the rows each run deleted.
      protected override fun bind(statement: SQLiteStatement, entity: Player) {
        statement.bindText(1, entity.playerId)
      }
    }
    // There are 26 placeholders: 25 in SET, in the same order as the insert column list, and one
    // in WHERE. Positions 1 to 25 therefore bind exactly as in the insert adapters.
    this.__updateAdapterOfPlayer = object : EntityDeleteOrUpdateAdapter<Player>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `Player` SET `playerId` = ?,`linkedUserId` = ?,`firstName` = ?,`lastName` = ?,`height` = ?,`weight` = ?,`sportId` = ?,`sportMetadata` = ?,`level` = ?,`positions` = ?,`seasons` = ?,`hsGradYear` = ?,`createdAt` = ?,`userId` = ?,`updatedAtField` = ?,`deletedAtField` = ?,`orgName` = ?,`teamName` = ?,`birthDate` = ?,`gender` = ?,`delete_pending` = ?,`update_pending` = ?,`id` = ?,`updatedAt` = ?,`deletedAt` = ? WHERE `playerId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Player) {
        statement.bindText(1, entity.playerId)
        val _tmpLinkedUserId: String? = entity.linkedUserId
        if (_tmpLinkedUserId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpLinkedUserId)
        }
        val _tmpFirstName: String? = entity.firstName
        if (_tmpFirstName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpFirstName)
        }
        val _tmpLastName: String? = entity.lastName
        if (_tmpLastName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpLastName)
        }
        val _tmp: String? = __converters.unitValuePairToJson(entity.height)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp)
        }
        val _tmp_1: String? = __converters.unitValuePairToJson(entity.weight)
        if (_tmp_1 == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmp_1)
        }
        val _tmpSportId: String? = entity.sportId
        if (_tmpSportId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpSportId)
        }
        val _tmp_2: String? = entity.sportMetadata?.let { __converters.hashMapToJson(it) }
        if (_tmp_2 == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmp_2)
        }
        val _tmpLevel: String? = entity.level
        if (_tmpLevel == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpLevel)
        }
        val _tmp_3: String? = __converters.stringListToJson(entity.positions)
        if (_tmp_3 == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmp_3)
        }
        val _tmp_4: String? = __converters.stringListToJson(entity.seasons)
        if (_tmp_4 == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmp_4)
        }
        val _tmpHsGradYear: Int? = entity.hsGradYear
        if (_tmpHsGradYear == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpHsGradYear.toLong())
        }
        val _tmpCreatedAt: String? = entity.createdAt
        if (_tmpCreatedAt == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpCreatedAt)
        }
        statement.bindText(14, entity.userId)
        val _tmpUpdatedAtField: String? = entity.updatedAtField
        if (_tmpUpdatedAtField == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpUpdatedAtField)
        }
        val _tmpDeletedAtField: String? = entity.deletedAtField
        if (_tmpDeletedAtField == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpDeletedAtField)
        }
        val _tmpOrgName: String? = entity.orgName
        if (_tmpOrgName == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpOrgName)
        }
        val _tmpTeamName: String? = entity.teamName
        if (_tmpTeamName == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpTeamName)
        }
        val _tmpBirthDate: String? = entity.birthDate
        if (_tmpBirthDate == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpBirthDate)
        }
        val _tmpGender: String? = entity.gender
        if (_tmpGender == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpGender)
        }
        val _tmp_5: Int = if (entity.deletePending) 1 else 0
        statement.bindLong(21, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.updatePending) 1 else 0
        statement.bindLong(22, _tmp_6.toLong())
        val _tmpId: String? = entity.id
        if (_tmpId == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpId)
        }
        val _tmpUpdatedAt: String? = entity.updatedAt
        if (_tmpUpdatedAt == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpUpdatedAt)
        }
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmpDeletedAt)
        }
        // Position 26 is the WHERE key. It takes the same playerId as position 1, so the row
        // updated is always the one the object already names.
        statement.bindText(26, entity.playerId)
      }
    }
    // The two objects passed here are the insert half and the update half of the upsert. Both bind
    // the same 25 values, and the update half also binds the key at 26.
    this.__upsertAdapterOfPlayer = EntityUpsertAdapter<Player>(object : EntityInsertAdapter<Player>() {
      // Plain INSERT with SQLite's default ABORT conflict behaviour. A duplicate key raises the
      // constraint exception that the upsert adapter catches before it runs the update half for
      // the same item.
      protected override fun createQuery(): String = "INSERT INTO `Player` (`playerId`,`linkedUserId`,`firstName`,`lastName`,`height`,`weight`,`sportId`,`sportMetadata`,`level`,`positions`,`seasons`,`hsGradYear`,`createdAt`,`userId`,`updatedAtField`,`deletedAtField`,`orgName`,`teamName`,`birthDate`,`gender`,`delete_pending`,`update_pending`,`id`,`updatedAt`,`deletedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Player) {
        statement.bindText(1, entity.playerId)
        val _tmpLinkedUserId: String? = entity.linkedUserId
        if (_tmpLinkedUserId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpLinkedUserId)
        }
        val _tmpFirstName: String? = entity.firstName
        if (_tmpFirstName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpFirstName)
        }
        val _tmpLastName: String? = entity.lastName
        if (_tmpLastName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpLastName)
        }
        val _tmp: String? = __converters.unitValuePairToJson(entity.height)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp)
        }
        val _tmp_1: String? = __converters.unitValuePairToJson(entity.weight)
        if (_tmp_1 == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmp_1)
        }
        val _tmpSportId: String? = entity.sportId
        if (_tmpSportId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpSportId)
        }
        val _tmp_2: String? = entity.sportMetadata?.let { __converters.hashMapToJson(it) }
        if (_tmp_2 == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmp_2)
        }
        val _tmpLevel: String? = entity.level
        if (_tmpLevel == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpLevel)
        }
        val _tmp_3: String? = __converters.stringListToJson(entity.positions)
        if (_tmp_3 == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmp_3)
        }
        val _tmp_4: String? = __converters.stringListToJson(entity.seasons)
        if (_tmp_4 == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmp_4)
        }
        val _tmpHsGradYear: Int? = entity.hsGradYear
        if (_tmpHsGradYear == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpHsGradYear.toLong())
        }
        val _tmpCreatedAt: String? = entity.createdAt
        if (_tmpCreatedAt == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpCreatedAt)
        }
        statement.bindText(14, entity.userId)
        val _tmpUpdatedAtField: String? = entity.updatedAtField
        if (_tmpUpdatedAtField == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpUpdatedAtField)
        }
        val _tmpDeletedAtField: String? = entity.deletedAtField
        if (_tmpDeletedAtField == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpDeletedAtField)
        }
        val _tmpOrgName: String? = entity.orgName
        if (_tmpOrgName == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpOrgName)
        }
        val _tmpTeamName: String? = entity.teamName
        if (_tmpTeamName == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpTeamName)
        }
        val _tmpBirthDate: String? = entity.birthDate
        if (_tmpBirthDate == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpBirthDate)
        }
        val _tmpGender: String? = entity.gender
        if (_tmpGender == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpGender)
        }
        val _tmp_5: Int = if (entity.deletePending) 1 else 0
        statement.bindLong(21, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.updatePending) 1 else 0
        statement.bindLong(22, _tmp_6.toLong())
        val _tmpId: String? = entity.id
        if (_tmpId == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpId)
        }
        val _tmpUpdatedAt: String? = entity.updatedAt
        if (_tmpUpdatedAt == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpUpdatedAt)
        }
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmpDeletedAt)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<Player>() {
      // Plain UPDATE, used only as the upsert fallback. It runs after the insert for the same item
      // has failed, and it rewrites every column of the row it matches.
      protected override fun createQuery(): String = "UPDATE `Player` SET `playerId` = ?,`linkedUserId` = ?,`firstName` = ?,`lastName` = ?,`height` = ?,`weight` = ?,`sportId` = ?,`sportMetadata` = ?,`level` = ?,`positions` = ?,`seasons` = ?,`hsGradYear` = ?,`createdAt` = ?,`userId` = ?,`updatedAtField` = ?,`deletedAtField` = ?,`orgName` = ?,`teamName` = ?,`birthDate` = ?,`gender` = ?,`delete_pending` = ?,`update_pending` = ?,`id` = ?,`updatedAt` = ?,`deletedAt` = ? WHERE `playerId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Player) {
        statement.bindText(1, entity.playerId)
        val _tmpLinkedUserId: String? = entity.linkedUserId
        if (_tmpLinkedUserId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpLinkedUserId)
        }
        val _tmpFirstName: String? = entity.firstName
        if (_tmpFirstName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpFirstName)
        }
        val _tmpLastName: String? = entity.lastName
        if (_tmpLastName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpLastName)
        }
        val _tmp: String? = __converters.unitValuePairToJson(entity.height)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp)
        }
        val _tmp_1: String? = __converters.unitValuePairToJson(entity.weight)
        if (_tmp_1 == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmp_1)
        }
        val _tmpSportId: String? = entity.sportId
        if (_tmpSportId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpSportId)
        }
        val _tmp_2: String? = entity.sportMetadata?.let { __converters.hashMapToJson(it) }
        if (_tmp_2 == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmp_2)
        }
        val _tmpLevel: String? = entity.level
        if (_tmpLevel == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpLevel)
        }
        val _tmp_3: String? = __converters.stringListToJson(entity.positions)
        if (_tmp_3 == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmp_3)
        }
        val _tmp_4: String? = __converters.stringListToJson(entity.seasons)
        if (_tmp_4 == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmp_4)
        }
        val _tmpHsGradYear: Int? = entity.hsGradYear
        if (_tmpHsGradYear == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpHsGradYear.toLong())
        }
        val _tmpCreatedAt: String? = entity.createdAt
        if (_tmpCreatedAt == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpCreatedAt)
        }
        statement.bindText(14, entity.userId)
        val _tmpUpdatedAtField: String? = entity.updatedAtField
        if (_tmpUpdatedAtField == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpUpdatedAtField)
        }
        val _tmpDeletedAtField: String? = entity.deletedAtField
        if (_tmpDeletedAtField == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpDeletedAtField)
        }
        val _tmpOrgName: String? = entity.orgName
        if (_tmpOrgName == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpOrgName)
        }
        val _tmpTeamName: String? = entity.teamName
        if (_tmpTeamName == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpTeamName)
        }
        val _tmpBirthDate: String? = entity.birthDate
        if (_tmpBirthDate == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpBirthDate)
        }
        val _tmpGender: String? = entity.gender
        if (_tmpGender == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpGender)
        }
        val _tmp_5: Int = if (entity.deletePending) 1 else 0
        statement.bindLong(21, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.updatePending) 1 else 0
        statement.bindLong(22, _tmp_6.toLong())
        val _tmpId: String? = entity.id
        if (_tmpId == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpId)
        }
        val _tmpUpdatedAt: String? = entity.updatedAt
        if (_tmpUpdatedAt == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpUpdatedAt)
        }
        val _tmpDeletedAt: String? = entity.deletedAt
        if (_tmpDeletedAt == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmpDeletedAt)
        }
        // Binds the WHERE key from the same object whose insert just failed.
        statement.bindText(26, entity.playerId)
      }
    })
  }

  /**
   * Blocks the calling thread while it opens a writable connection (false) inside one transaction
   * (true) and inserts the list in order with OR ABORT. An empty list inserts nothing. One failing
   * item rolls back the whole list because the transaction spans the entire call.
   */
  public override fun insert(items: List<Player>): Unit = performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfPlayer.insert(_connection, items)
  }

  /**
   * The vararg form uses the REPLACE adapter. Unlike insert(items), it overwrites conflicting rows
   * instead of failing. Calling it with no arguments inserts nothing, and duplicate playerIds
   * within one call leave the later object's values in place.
   */
  public override fun insert(vararg player: Player): Unit = performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfPlayer_1.insert(_connection, player)
  }

  /**
   * Deletes each item by playerId inside one transaction. handleMultiple returns the number of
   * rows it removed, but this method returns Unit, so the caller cannot tell whether any item
   * matched.
   */
  public override fun delete(items: List<Player>): Unit = performBlocking(__db, false, true) { _connection ->
      __deleteAdapterOfPlayer.handleMultiple(_connection, items)
  }

  /**
   * Updates every listed Player in one transaction. OR ABORT means one constraint failure fails
   * the call and rolls back the updates already made in it. Items with no stored row are skipped
   * without error.
   */
  public override fun update(items: List<Player>): Unit = performBlocking(__db, false, true) { _connection ->
      __updateAdapterOfPlayer.handleMultiple(_connection, items)
  }

  /**
   * Same behaviour as update(items). handleMultiple accepts the vararg array directly, so no list
   * is built.
   */
  public override fun update(vararg item: Player): Unit = performBlocking(__db, false, true) { _connection ->
      __updateAdapterOfPlayer.handleMultiple(_connection, item)
  }

  /**
   * The only suspending write. performSuspending runs the upsert without blocking the caller's
   * thread, still on a writable connection inside one transaction. An exception that is not a
   * unique-constraint conflict leaves the call and rolls back every item written by it.
   */
  public override suspend fun insertOrUpdate(items: List<Player>): Unit = performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfPlayer.upsert(_connection, items)
  }

  /**
   * Returns every row whose userId equals the argument, in whatever order SQLite yields them,
   * since the query has no ORDER BY. It returns an empty list when none match. The arguments true
   * and false ask for a read-only connection and no transaction.
   */
  public override fun getAllForUser(userId: String): List<Player> {
    val _sql: String = "SELECT * FROM player WHERE userId= ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The statement is closed in finally on every path, including an exception from a column
      // lookup or a converter, so a failed read still releases it.
      try {
        // SQLite numbers placeholders from 1. This query has exactly one, and userId fills it as
        // text.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        // Indexes are resolved by name once, before the first step, so each row is decoded by
        // position. The OrThrow form raises if a named column is missing from the SELECT * result,
        // which is how a table lacking one of these 25 columns shows up.
        val _columnIndexOfPlayerId: Int = getColumnIndexOrThrow(_stmt, "playerId")
        val _columnIndexOfLinkedUserId: Int = getColumnIndexOrThrow(_stmt, "linkedUserId")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
        val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_stmt, "weight")
        val _columnIndexOfSportId: Int = getColumnIndexOrThrow(_stmt, "sportId")
        val _columnIndexOfSportMetadata: Int = getColumnIndexOrThrow(_stmt, "sportMetadata")
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
        val _columnIndexOfPositions: Int = getColumnIndexOrThrow(_stmt, "positions")
        val _columnIndexOfSeasons: Int = getColumnIndexOrThrow(_stmt, "seasons")
        val _columnIndexOfHsGradYear: Int = getColumnIndexOrThrow(_stmt, "hsGradYear")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfUpdatedAtField: Int = getColumnIndexOrThrow(_stmt, "updatedAtField")
        val _columnIndexOfDeletedAtField: Int = getColumnIndexOrThrow(_stmt, "deletedAtField")
        val _columnIndexOfOrgName: Int = getColumnIndexOrThrow(_stmt, "orgName")
        val _columnIndexOfTeamName: Int = getColumnIndexOrThrow(_stmt, "teamName")
        val _columnIndexOfBirthDate: Int = getColumnIndexOrThrow(_stmt, "birthDate")
        val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
        val _columnIndexOfDeletePending: Int = getColumnIndexOrThrow(_stmt, "delete_pending")
        val _columnIndexOfUpdatePending: Int = getColumnIndexOrThrow(_stmt, "update_pending")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _result: MutableList<Player> = mutableListOf()
        // step() moves to the next row and returns false after the last one. Each row's values
        // must be read before the next call, because the statement exposes only the current row.
        while (_stmt.step()) {
          val _item: Player
          val _tmpPlayerId: String
          // playerId is read without an isNull check because the Player parameter is non-null.
          // userId further down is handled the same way.
          _tmpPlayerId = _stmt.getText(_columnIndexOfPlayerId)
          val _tmpLinkedUserId: String?
          if (_stmt.isNull(_columnIndexOfLinkedUserId)) {
            _tmpLinkedUserId = null
          } else {
            _tmpLinkedUserId = _stmt.getText(_columnIndexOfLinkedUserId)
          }
          val _tmpFirstName: String?
          if (_stmt.isNull(_columnIndexOfFirstName)) {
            _tmpFirstName = null
          } else {
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          }
          val _tmpLastName: String?
          if (_stmt.isNull(_columnIndexOfLastName)) {
            _tmpLastName = null
          } else {
            _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          }
          val _tmpHeight: String?
          if (_stmt.isNull(_columnIndexOfHeight)) {
            _tmpHeight = null
          } else {
            _tmpHeight = _stmt.getText(_columnIndexOfHeight)
          }
          val _tmpWeight: String?
          if (_stmt.isNull(_columnIndexOfWeight)) {
            _tmpWeight = null
          } else {
            _tmpWeight = _stmt.getText(_columnIndexOfWeight)
          }
          // Height and weight are first read as raw text, NULL included, and only then decoded.
          // The converter receives null for a NULL column and decides what the Player gets, which
          // mirrors how the writers pass these values through it.
          val _tmp: UnitValuePair? = __converters.jsontoUnitValuePair(_tmpHeight)
          val _tmp_1: UnitValuePair? = __converters.jsontoUnitValuePair(_tmpWeight)
          val _tmpSportId: String?
          if (_stmt.isNull(_columnIndexOfSportId)) {
            _tmpSportId = null
          } else {
            _tmpSportId = _stmt.getText(_columnIndexOfSportId)
          }
          val _tmpSportMetadata: String?
          if (_stmt.isNull(_columnIndexOfSportMetadata)) {
            _tmpSportMetadata = null
          } else {
            _tmpSportMetadata = _stmt.getText(_columnIndexOfSportMetadata)
          }
          // The result of jsonToHashMap is cast to a nullable HashMap of strings, so a null result
          // stays null.
          val _tmp_2: HashMap<String, String>? = __converters.jsonToHashMap(_tmpSportMetadata) as HashMap<String, String>?
          val _tmpLevel: String?
          if (_stmt.isNull(_columnIndexOfLevel)) {
            _tmpLevel = null
          } else {
            _tmpLevel = _stmt.getText(_columnIndexOfLevel)
          }
          val _tmpPositions: String?
          if (_stmt.isNull(_columnIndexOfPositions)) {
            _tmpPositions = null
          } else {
            _tmpPositions = _stmt.getText(_columnIndexOfPositions)
          }
          // positions is a nullable list, so a NULL column reads back as null.
          val _tmp_3: List<String>? = __converters.jsonToStringList(_tmpPositions)
          val _tmpSeasons: String?
          if (_stmt.isNull(_columnIndexOfSeasons)) {
            _tmpSeasons = null
          } else {
            _tmpSeasons = _stmt.getText(_columnIndexOfSeasons)
          }
          val _tmp_4: List<String>? = __converters.jsonToStringList(_tmpSeasons)
          val _tmpHsGradYear: Int?
          if (_stmt.isNull(_columnIndexOfHsGradYear)) {
            _tmpHsGradYear = null
          } else {
            // The stored value is read as a 64-bit integer and narrowed with toInt(). Values
            // written by this class came from an Int, so they come back unchanged, and a NULL
            // column gives null.
            _tmpHsGradYear = _stmt.getLong(_columnIndexOfHsGradYear).toInt()
          }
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
          val _tmpOrgName: String?
          if (_stmt.isNull(_columnIndexOfOrgName)) {
            _tmpOrgName = null
          } else {
            _tmpOrgName = _stmt.getText(_columnIndexOfOrgName)
          }
          val _tmpTeamName: String?
          if (_stmt.isNull(_columnIndexOfTeamName)) {
            _tmpTeamName = null
          } else {
            _tmpTeamName = _stmt.getText(_columnIndexOfTeamName)
          }
          val _tmpBirthDate: String?
          if (_stmt.isNull(_columnIndexOfBirthDate)) {
            _tmpBirthDate = null
          } else {
            _tmpBirthDate = _stmt.getText(_columnIndexOfBirthDate)
          }
          val _tmpGender: String?
          if (_stmt.isNull(_columnIndexOfGender)) {
            _tmpGender = null
          } else {
            _tmpGender = _stmt.getText(_columnIndexOfGender)
          }
          val _tmpDeletePending: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfDeletePending).toInt()
          // Any non-zero stored value reads as true. A stored 0 gives false and 1 gives true,
          // matching what the writers bind.
          _tmpDeletePending = _tmp_5 != 0
          val _tmpUpdatePending: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfUpdatePending).toInt()
          _tmpUpdatePending = _tmp_6 != 0
          // The constructor takes 22 values in the order shown. id, updatedAt and deletedAt are
          // not among them and are set on the finished object in the next steps.
          _item = Player(_tmpPlayerId,_tmpLinkedUserId,_tmpFirstName,_tmpLastName,_tmp,_tmp_1,_tmpSportId,_tmp_2,_tmpLevel,_tmp_3,_tmp_4,_tmpHsGradYear,_tmpCreatedAt,_tmpUserId,_tmpUpdatedAtField,_tmpDeletedAtField,_tmpOrgName,_tmpTeamName,_tmpBirthDate,_tmpGender,_tmpDeletePending,_tmpUpdatePending)
          val _tmpId: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId)
          }
          // Assigned even when the column is NULL. Whatever value the constructor gave id is
          // replaced by the column's value, null included, and updatedAt and deletedAt below get
          // the same treatment.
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
        // The finished list is the value of the block, so performBlocking returns it to the
        // caller.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same query and the same row decoding as getAllForUser. createFlow runs the block when
   * the Flow is collected and again whenever Room reports a write to the player table, emitting a
   * new list each time. Nothing runs before collection. The false argument means the read is not
   * wrapped in a transaction.
   */
  public override fun getAllFlow(userId: String): Flow<List<Player>> {
    val _sql: String = "SELECT * FROM player WHERE userId= ?"
    // Only the player table is observed. Writes to other tables do not rerun this query, even if
    // they matter to the caller.
    return createFlow(__db, false, arrayOf("player")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds the one placeholder with userId as text, exactly as the blocking variant does.
        _stmt.bindText(_argIndex, userId)
        val _columnIndexOfPlayerId: Int = getColumnIndexOrThrow(_stmt, "playerId")
        val _columnIndexOfLinkedUserId: Int = getColumnIndexOrThrow(_stmt, "linkedUserId")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
        val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_stmt, "weight")
        val _columnIndexOfSportId: Int = getColumnIndexOrThrow(_stmt, "sportId")
        val _columnIndexOfSportMetadata: Int = getColumnIndexOrThrow(_stmt, "sportMetadata")
        // The indexes are resolved again on every rerun, because each emission prepares a fresh
        // statement.
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
        val _columnIndexOfPositions: Int = getColumnIndexOrThrow(_stmt, "positions")
        val _columnIndexOfSeasons: Int = getColumnIndexOrThrow(_stmt, "seasons")
        val _columnIndexOfHsGradYear: Int = getColumnIndexOrThrow(_stmt, "hsGradYear")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfUpdatedAtField: Int = getColumnIndexOrThrow(_stmt, "updatedAtField")
        val _columnIndexOfDeletedAtField: Int = getColumnIndexOrThrow(_stmt, "deletedAtField")
        val _columnIndexOfOrgName: Int = getColumnIndexOrThrow(_stmt, "orgName")
        val _columnIndexOfTeamName: Int = getColumnIndexOrThrow(_stmt, "teamName")
        val _columnIndexOfBirthDate: Int = getColumnIndexOrThrow(_stmt, "birthDate")
        val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
        val _columnIndexOfDeletePending: Int = getColumnIndexOrThrow(_stmt, "delete_pending")
        val _columnIndexOfUpdatePending: Int = getColumnIndexOrThrow(_stmt, "update_pending")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _result: MutableList<Player> = mutableListOf()
        while (_stmt.step()) {
          val _item: Player
          val _tmpPlayerId: String
          _tmpPlayerId = _stmt.getText(_columnIndexOfPlayerId)
          val _tmpLinkedUserId: String?
          if (_stmt.isNull(_columnIndexOfLinkedUserId)) {
            _tmpLinkedUserId = null
          } else {
            _tmpLinkedUserId = _stmt.getText(_columnIndexOfLinkedUserId)
          }
          val _tmpFirstName: String?
          if (_stmt.isNull(_columnIndexOfFirstName)) {
            _tmpFirstName = null
          } else {
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          }
          val _tmpLastName: String?
          if (_stmt.isNull(_columnIndexOfLastName)) {
            _tmpLastName = null
          } else {
            _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          }
          val _tmpHeight: String?
          if (_stmt.isNull(_columnIndexOfHeight)) {
            _tmpHeight = null
          } else {
            _tmpHeight = _stmt.getText(_columnIndexOfHeight)
          }
          val _tmpWeight: String?
          if (_stmt.isNull(_columnIndexOfWeight)) {
            _tmpWeight = null
          } else {
            _tmpWeight = _stmt.getText(_columnIndexOfWeight)
          }
          val _tmp: UnitValuePair? = __converters.jsontoUnitValuePair(_tmpHeight)
          val _tmp_1: UnitValuePair? = __converters.jsontoUnitValuePair(_tmpWeight)
          val _tmpSportId: String?
          if (_stmt.isNull(_columnIndexOfSportId)) {
            _tmpSportId = null
          } else {
            _tmpSportId = _stmt.getText(_columnIndexOfSportId)
          }
          val _tmpSportMetadata: String?
          if (_stmt.isNull(_columnIndexOfSportMetadata)) {
            _tmpSportMetadata = null
          } else {
            _tmpSportMetadata = _stmt.getText(_columnIndexOfSportMetadata)
          }
          // The cast here also goes unchecked for the map's entries. A value that is not a string
          // only fails later, where it is used as one.
          val _tmp_2: HashMap<String, String>? = __converters.jsonToHashMap(_tmpSportMetadata) as HashMap<String, String>?
          val _tmpLevel: String?
          if (_stmt.isNull(_columnIndexOfLevel)) {
            _tmpLevel = null
          } else {
            _tmpLevel = _stmt.getText(_columnIndexOfLevel)
          }
          val _tmpPositions: String?
          if (_stmt.isNull(_columnIndexOfPositions)) {
            _tmpPositions = null
          } else {
            _tmpPositions = _stmt.getText(_columnIndexOfPositions)
          }
          val _tmp_3: List<String>? = __converters.jsonToStringList(_tmpPositions)
          val _tmpSeasons: String?
          if (_stmt.isNull(_columnIndexOfSeasons)) {
            _tmpSeasons = null
          } else {
            _tmpSeasons = _stmt.getText(_columnIndexOfSeasons)
          }
          val _tmp_4: List<String>? = __converters.jsonToStringList(_tmpSeasons)
          val _tmpHsGradYear: Int?
          if (_stmt.isNull(_columnIndexOfHsGradYear)) {
            _tmpHsGradYear = null
          } else {
            // Narrowed from a long to an Int as in the other readers. A NULL column gives null.
            _tmpHsGradYear = _stmt.getLong(_columnIndexOfHsGradYear).toInt()
          }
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
          val _tmpOrgName: String?
          if (_stmt.isNull(_columnIndexOfOrgName)) {
            _tmpOrgName = null
          } else {
            _tmpOrgName = _stmt.getText(_columnIndexOfOrgName)
          }
          val _tmpTeamName: String?
          if (_stmt.isNull(_columnIndexOfTeamName)) {
            _tmpTeamName = null
          } else {
            _tmpTeamName = _stmt.getText(_columnIndexOfTeamName)
          }
          val _tmpBirthDate: String?
          if (_stmt.isNull(_columnIndexOfBirthDate)) {
            _tmpBirthDate = null
          } else {
            _tmpBirthDate = _stmt.getText(_columnIndexOfBirthDate)
          }
          val _tmpGender: String?
          if (_stmt.isNull(_columnIndexOfGender)) {
            _tmpGender = null
          } else {
            _tmpGender = _stmt.getText(_columnIndexOfGender)
          }
          val _tmpDeletePending: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfDeletePending).toInt()
          // Any non-zero value gives true, the same rule as in the blocking reader.
          _tmpDeletePending = _tmp_5 != 0
          val _tmpUpdatePending: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfUpdatePending).toInt()
          _tmpUpdatePending = _tmp_6 != 0
          // The three trailing columns are applied after construction, exactly as in
          // getAllForUser, so both paths yield equal objects for the same row.
          _item = Player(_tmpPlayerId,_tmpLinkedUserId,_tmpFirstName,_tmpLastName,_tmp,_tmp_1,_tmpSportId,_tmp_2,_tmpLevel,_tmp_3,_tmp_4,_tmpHsGradYear,_tmpCreatedAt,_tmpUserId,_tmpUpdatedAtField,_tmpDeletedAtField,_tmpOrgName,_tmpTeamName,_tmpBirthDate,_tmpGender,_tmpDeletePending,_tmpUpdatePending)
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
        // Each emission is a new list. When no row carries this userId, the Flow emits an empty
        // list and no error.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one Player by its text playerId and returns null when no row matches. Only the first
   * step is taken. If several rows ever matched, the first one SQLite returns would win and the
   * rest would be ignored.
   */
  public override fun getPlayerById(playerId: String): Player? {
    val _sql: String = "SELECT * from player WHERE playerId= ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds the id as text, the same way every writer binds playerId.
        _stmt.bindText(_argIndex, playerId)
        val _columnIndexOfPlayerId: Int = getColumnIndexOrThrow(_stmt, "playerId")
        val _columnIndexOfLinkedUserId: Int = getColumnIndexOrThrow(_stmt, "linkedUserId")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
        val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_stmt, "weight")
        val _columnIndexOfSportId: Int = getColumnIndexOrThrow(_stmt, "sportId")
        val _columnIndexOfSportMetadata: Int = getColumnIndexOrThrow(_stmt, "sportMetadata")
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
        val _columnIndexOfPositions: Int = getColumnIndexOrThrow(_stmt, "positions")
        val _columnIndexOfSeasons: Int = getColumnIndexOrThrow(_stmt, "seasons")
        val _columnIndexOfHsGradYear: Int = getColumnIndexOrThrow(_stmt, "hsGradYear")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfUpdatedAtField: Int = getColumnIndexOrThrow(_stmt, "updatedAtField")
        val _columnIndexOfDeletedAtField: Int = getColumnIndexOrThrow(_stmt, "deletedAtField")
        val _columnIndexOfOrgName: Int = getColumnIndexOrThrow(_stmt, "orgName")
        val _columnIndexOfTeamName: Int = getColumnIndexOrThrow(_stmt, "teamName")
        val _columnIndexOfBirthDate: Int = getColumnIndexOrThrow(_stmt, "birthDate")
        val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
        val _columnIndexOfDeletePending: Int = getColumnIndexOrThrow(_stmt, "delete_pending")
        val _columnIndexOfUpdatePending: Int = getColumnIndexOrThrow(_stmt, "update_pending")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _result: Player?
        if (_stmt.step()) {
          val _tmpPlayerId: String
          _tmpPlayerId = _stmt.getText(_columnIndexOfPlayerId)
          val _tmpLinkedUserId: String?
          if (_stmt.isNull(_columnIndexOfLinkedUserId)) {
            _tmpLinkedUserId = null
          } else {
            _tmpLinkedUserId = _stmt.getText(_columnIndexOfLinkedUserId)
          }
          val _tmpFirstName: String?
          if (_stmt.isNull(_columnIndexOfFirstName)) {
            _tmpFirstName = null
          } else {
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          }
          val _tmpLastName: String?
          if (_stmt.isNull(_columnIndexOfLastName)) {
            _tmpLastName = null
          } else {
            _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          }
          val _tmpHeight: String?
          if (_stmt.isNull(_columnIndexOfHeight)) {
            _tmpHeight = null
          } else {
            _tmpHeight = _stmt.getText(_columnIndexOfHeight)
          }
          val _tmpWeight: String?
          if (_stmt.isNull(_columnIndexOfWeight)) {
            _tmpWeight = null
          } else {
            _tmpWeight = _stmt.getText(_columnIndexOfWeight)
          }
          val _tmp: UnitValuePair? = __converters.jsontoUnitValuePair(_tmpHeight)
          val _tmp_1: UnitValuePair? = __converters.jsontoUnitValuePair(_tmpWeight)
          val _tmpSportId: String?
          if (_stmt.isNull(_columnIndexOfSportId)) {
            _tmpSportId = null
          } else {
            _tmpSportId = _stmt.getText(_columnIndexOfSportId)
          }
          val _tmpSportMetadata: String?
          if (_stmt.isNull(_columnIndexOfSportMetadata)) {
            _tmpSportMetadata = null
          } else {
            _tmpSportMetadata = _stmt.getText(_columnIndexOfSportMetadata)
          }
          val _tmp_2: HashMap<String, String>? = __converters.jsonToHashMap(_tmpSportMetadata) as HashMap<String, String>?
          val _tmpLevel: String?
          if (_stmt.isNull(_columnIndexOfLevel)) {
            _tmpLevel = null
          } else {
            _tmpLevel = _stmt.getText(_columnIndexOfLevel)
          }
          val _tmpPositions: String?
          if (_stmt.isNull(_columnIndexOfPositions)) {
            _tmpPositions = null
          } else {
            _tmpPositions = _stmt.getText(_columnIndexOfPositions)
          }
          val _tmp_3: List<String>? = __converters.jsonToStringList(_tmpPositions)
          val _tmpSeasons: String?
          if (_stmt.isNull(_columnIndexOfSeasons)) {
            _tmpSeasons = null
          } else {
            _tmpSeasons = _stmt.getText(_columnIndexOfSeasons)
          }
          val _tmp_4: List<String>? = __converters.jsonToStringList(_tmpSeasons)
          val _tmpHsGradYear: Int?
          if (_stmt.isNull(_columnIndexOfHsGradYear)) {
            _tmpHsGradYear = null
          } else {
            _tmpHsGradYear = _stmt.getLong(_columnIndexOfHsGradYear).toInt()
          }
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
          val _tmpOrgName: String?
          if (_stmt.isNull(_columnIndexOfOrgName)) {
            _tmpOrgName = null
          } else {
            _tmpOrgName = _stmt.getText(_columnIndexOfOrgName)
          }
          val _tmpTeamName: String?
          if (_stmt.isNull(_columnIndexOfTeamName)) {
            _tmpTeamName = null
          } else {
            _tmpTeamName = _stmt.getText(_columnIndexOfTeamName)
          }
          val _tmpBirthDate: String?
          if (_stmt.isNull(_columnIndexOfBirthDate)) {
            _tmpBirthDate = null
          } else {
            _tmpBirthDate = _stmt.getText(_columnIndexOfBirthDate)
          }
          val _tmpGender: String?
          if (_stmt.isNull(_columnIndexOfGender)) {
            _tmpGender = null
          } else {
            _tmpGender = _stmt.getText(_columnIndexOfGender)
          }
          val _tmpDeletePending: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfDeletePending).toInt()
          _tmpDeletePending = _tmp_5 != 0
          val _tmpUpdatePending: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfUpdatePending).toInt()
          _tmpUpdatePending = _tmp_6 != 0
          // Built the same way as in the list readers. The result is a local val, yet its id,
          // updatedAt and deletedAt can still be assigned afterward.
          _result = Player(_tmpPlayerId,_tmpLinkedUserId,_tmpFirstName,_tmpLastName,_tmp,_tmp_1,_tmpSportId,_tmp_2,_tmpLevel,_tmp_3,_tmp_4,_tmpHsGradYear,_tmpCreatedAt,_tmpUserId,_tmpUpdatedAtField,_tmpDeletedAtField,_tmpOrgName,_tmpTeamName,_tmpBirthDate,_tmpGender,_tmpDeletePending,_tmpUpdatePending)
          val _tmpId: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId)
          }
          // Overwrites id with the column's value, null included, before the object is returned.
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
          // An absent player is a normal outcome here. getPlayerFlow, by contrast, raises on an
          // empty table.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Observes the whole table with no filter and emits one Player, decoded from the first row
   * SQLite returns, on every change to player. With no ORDER BY, the choice of row among several
   * stored players is not made by any field.
   */
  public override fun getPlayerFlow(): Flow<Player> {
    val _sql: String = "SELECT * from player"
    return createFlow(__db, false, arrayOf("player")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // No argument is bound because this query has no placeholders.
        val _columnIndexOfPlayerId: Int = getColumnIndexOrThrow(_stmt, "playerId")
        val _columnIndexOfLinkedUserId: Int = getColumnIndexOrThrow(_stmt, "linkedUserId")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
        val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_stmt, "weight")
        val _columnIndexOfSportId: Int = getColumnIndexOrThrow(_stmt, "sportId")
        val _columnIndexOfSportMetadata: Int = getColumnIndexOrThrow(_stmt, "sportMetadata")
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
        val _columnIndexOfPositions: Int = getColumnIndexOrThrow(_stmt, "positions")
        val _columnIndexOfSeasons: Int = getColumnIndexOrThrow(_stmt, "seasons")
        val _columnIndexOfHsGradYear: Int = getColumnIndexOrThrow(_stmt, "hsGradYear")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfUpdatedAtField: Int = getColumnIndexOrThrow(_stmt, "updatedAtField")
        val _columnIndexOfDeletedAtField: Int = getColumnIndexOrThrow(_stmt, "deletedAtField")
        val _columnIndexOfOrgName: Int = getColumnIndexOrThrow(_stmt, "orgName")
        val _columnIndexOfTeamName: Int = getColumnIndexOrThrow(_stmt, "teamName")
        val _columnIndexOfBirthDate: Int = getColumnIndexOrThrow(_stmt, "birthDate")
        val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
        val _columnIndexOfDeletePending: Int = getColumnIndexOrThrow(_stmt, "delete_pending")
        val _columnIndexOfUpdatePending: Int = getColumnIndexOrThrow(_stmt, "update_pending")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _result: Player
        // Only the first row is read. Later rows are never stepped, and the statement is closed
        // with them unread.
        if (_stmt.step()) {
          val _tmpPlayerId: String
          _tmpPlayerId = _stmt.getText(_columnIndexOfPlayerId)
          val _tmpLinkedUserId: String?
          if (_stmt.isNull(_columnIndexOfLinkedUserId)) {
            _tmpLinkedUserId = null
          } else {
            _tmpLinkedUserId = _stmt.getText(_columnIndexOfLinkedUserId)
          }
          val _tmpFirstName: String?
          if (_stmt.isNull(_columnIndexOfFirstName)) {
            _tmpFirstName = null
          } else {
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          }
          val _tmpLastName: String?
          if (_stmt.isNull(_columnIndexOfLastName)) {
            _tmpLastName = null
          } else {
            _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          }
          val _tmpHeight: String?
          if (_stmt.isNull(_columnIndexOfHeight)) {
            _tmpHeight = null
          } else {
            _tmpHeight = _stmt.getText(_columnIndexOfHeight)
          }
          val _tmpWeight: String?
          if (_stmt.isNull(_columnIndexOfWeight)) {
            _tmpWeight = null
          } else {
            _tmpWeight = _stmt.getText(_columnIndexOfWeight)
          }
          // Decoded through the same converters as every other reader, so a change to their text
          // format affects this Flow as well.
          val _tmp: UnitValuePair? = __converters.jsontoUnitValuePair(_tmpHeight)
          val _tmp_1: UnitValuePair? = __converters.jsontoUnitValuePair(_tmpWeight)
          val _tmpSportId: String?
          if (_stmt.isNull(_columnIndexOfSportId)) {
            _tmpSportId = null
          } else {
            _tmpSportId = _stmt.getText(_columnIndexOfSportId)
          }
          val _tmpSportMetadata: String?
          if (_stmt.isNull(_columnIndexOfSportMetadata)) {
            _tmpSportMetadata = null
          } else {
            _tmpSportMetadata = _stmt.getText(_columnIndexOfSportMetadata)
          }
          val _tmp_2: HashMap<String, String>? = __converters.jsonToHashMap(_tmpSportMetadata) as HashMap<String, String>?
          val _tmpLevel: String?
          if (_stmt.isNull(_columnIndexOfLevel)) {
            _tmpLevel = null
          } else {
            _tmpLevel = _stmt.getText(_columnIndexOfLevel)
          }
          val _tmpPositions: String?
          if (_stmt.isNull(_columnIndexOfPositions)) {
            _tmpPositions = null
          } else {
            _tmpPositions = _stmt.getText(_columnIndexOfPositions)
          }
          val _tmp_3: List<String>? = __converters.jsonToStringList(_tmpPositions)
          val _tmpSeasons: String?
          if (_stmt.isNull(_columnIndexOfSeasons)) {
            _tmpSeasons = null
          } else {
            _tmpSeasons = _stmt.getText(_columnIndexOfSeasons)
          }
          val _tmp_4: List<String>? = __converters.jsonToStringList(_tmpSeasons)
          val _tmpHsGradYear: Int?
          if (_stmt.isNull(_columnIndexOfHsGradYear)) {
            _tmpHsGradYear = null
          } else {
            _tmpHsGradYear = _stmt.getLong(_columnIndexOfHsGradYear).toInt()
          }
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
          val _tmpOrgName: String?
          if (_stmt.isNull(_columnIndexOfOrgName)) {
            _tmpOrgName = null
          } else {
            _tmpOrgName = _stmt.getText(_columnIndexOfOrgName)
          }
          val _tmpTeamName: String?
          if (_stmt.isNull(_columnIndexOfTeamName)) {
            _tmpTeamName = null
          } else {
            _tmpTeamName = _stmt.getText(_columnIndexOfTeamName)
          }
          val _tmpBirthDate: String?
          if (_stmt.isNull(_columnIndexOfBirthDate)) {
            _tmpBirthDate = null
          } else {
            _tmpBirthDate = _stmt.getText(_columnIndexOfBirthDate)
          }
          val _tmpGender: String?
          if (_stmt.isNull(_columnIndexOfGender)) {
            _tmpGender = null
          } else {
            _tmpGender = _stmt.getText(_columnIndexOfGender)
          }
          val _tmpDeletePending: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfDeletePending).toInt()
          _tmpDeletePending = _tmp_5 != 0
          val _tmpUpdatePending: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfUpdatePending).toInt()
          _tmpUpdatePending = _tmp_6 != 0
          // Constructed from the first row only. The trailing three fields are filled in next.
          _result = Player(_tmpPlayerId,_tmpLinkedUserId,_tmpFirstName,_tmpLastName,_tmp,_tmp_1,_tmpSportId,_tmp_2,_tmpLevel,_tmp_3,_tmp_4,_tmpHsGradYear,_tmpCreatedAt,_tmpUserId,_tmpUpdatedAtField,_tmpDeletedAtField,_tmpOrgName,_tmpTeamName,_tmpBirthDate,_tmpGender,_tmpDeletePending,_tmpUpdatePending)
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
          // An empty table makes error() throw IllegalStateException inside the query block, and
          // that exception reaches the collector as a failure of the Flow. A call to deleteAll
          // while this Flow is being collected reruns the block, finds no row, and ends the
          // collection with this exception.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.dradarel.`data`.network.Player>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the rows whose playerId equals the given number and reruns on changes to the player
   * table. The result is a list, so zero or several matches are both possible without error.
   */
  public override fun getPlayerWithIdFlow(playerId: Int): Flow<List<Player>> {
    val _sql: String = "SELECT * from player WHERE playerId = ?"
    return createFlow(__db, false, arrayOf("player")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The Int argument is widened and bound through bindLong.
        _stmt.bindLong(_argIndex, playerId.toLong())
        val _columnIndexOfPlayerId: Int = getColumnIndexOrThrow(_stmt, "playerId")
        val _columnIndexOfLinkedUserId: Int = getColumnIndexOrThrow(_stmt, "linkedUserId")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
        val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_stmt, "weight")
        val _columnIndexOfSportId: Int = getColumnIndexOrThrow(_stmt, "sportId")
        val _columnIndexOfSportMetadata: Int = getColumnIndexOrThrow(_stmt, "sportMetadata")
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
        val _columnIndexOfPositions: Int = getColumnIndexOrThrow(_stmt, "positions")
        val _columnIndexOfSeasons: Int = getColumnIndexOrThrow(_stmt, "seasons")
        val _columnIndexOfHsGradYear: Int = getColumnIndexOrThrow(_stmt, "hsGradYear")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfUpdatedAtField: Int = getColumnIndexOrThrow(_stmt, "updatedAtField")
        val _columnIndexOfDeletedAtField: Int = getColumnIndexOrThrow(_stmt, "deletedAtField")
        val _columnIndexOfOrgName: Int = getColumnIndexOrThrow(_stmt, "orgName")
        val _columnIndexOfTeamName: Int = getColumnIndexOrThrow(_stmt, "teamName")
        val _columnIndexOfBirthDate: Int = getColumnIndexOrThrow(_stmt, "birthDate")
        val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
        val _columnIndexOfDeletePending: Int = getColumnIndexOrThrow(_stmt, "delete_pending")
        val _columnIndexOfUpdatePending: Int = getColumnIndexOrThrow(_stmt, "update_pending")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _result: MutableList<Player> = mutableListOf()
        // Every matching row is added, unlike getPlayerById, which stops after the first one.
        while (_stmt.step()) {
          val _item: Player
          val _tmpPlayerId: String
          _tmpPlayerId = _stmt.getText(_columnIndexOfPlayerId)
          val _tmpLinkedUserId: String?
          if (_stmt.isNull(_columnIndexOfLinkedUserId)) {
            _tmpLinkedUserId = null
          } else {
            _tmpLinkedUserId = _stmt.getText(_columnIndexOfLinkedUserId)
          }
          val _tmpFirstName: String?
          if (_stmt.isNull(_columnIndexOfFirstName)) {
            _tmpFirstName = null
          } else {
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          }
          val _tmpLastName: String?
          if (_stmt.isNull(_columnIndexOfLastName)) {
            _tmpLastName = null
          } else {
            _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          }
          val _tmpHeight: String?
          if (_stmt.isNull(_columnIndexOfHeight)) {
            _tmpHeight = null
          } else {
            _tmpHeight = _stmt.getText(_columnIndexOfHeight)
          }
          val _tmpWeight: String?
          if (_stmt.isNull(_columnIndexOfWeight)) {
            _tmpWeight = null
          } else {
            _tmpWeight = _stmt.getText(_columnIndexOfWeight)
          }
          val _tmp: UnitValuePair? = __converters.jsontoUnitValuePair(_tmpHeight)
          val _tmp_1: UnitValuePair? = __converters.jsontoUnitValuePair(_tmpWeight)
          val _tmpSportId: String?
          if (_stmt.isNull(_columnIndexOfSportId)) {
            _tmpSportId = null
          } else {
            _tmpSportId = _stmt.getText(_columnIndexOfSportId)
          }
          val _tmpSportMetadata: String?
          if (_stmt.isNull(_columnIndexOfSportMetadata)) {
            _tmpSportMetadata = null
          } else {
            _tmpSportMetadata = _stmt.getText(_columnIndexOfSportMetadata)
          }
          val _tmp_2: HashMap<String, String>? = __converters.jsonToHashMap(_tmpSportMetadata) as HashMap<String, String>?
          val _tmpLevel: String?
          if (_stmt.isNull(_columnIndexOfLevel)) {
            _tmpLevel = null
          } else {
            _tmpLevel = _stmt.getText(_columnIndexOfLevel)
          }
          val _tmpPositions: String?
          if (_stmt.isNull(_columnIndexOfPositions)) {
            _tmpPositions = null
          } else {
            _tmpPositions = _stmt.getText(_columnIndexOfPositions)
          }
          val _tmp_3: List<String>? = __converters.jsonToStringList(_tmpPositions)
          val _tmpSeasons: String?
          if (_stmt.isNull(_columnIndexOfSeasons)) {
            _tmpSeasons = null
          } else {
            _tmpSeasons = _stmt.getText(_columnIndexOfSeasons)
          }
          val _tmp_4: List<String>? = __converters.jsonToStringList(_tmpSeasons)
          val _tmpHsGradYear: Int?
          if (_stmt.isNull(_columnIndexOfHsGradYear)) {
            _tmpHsGradYear = null
          } else {
            _tmpHsGradYear = _stmt.getLong(_columnIndexOfHsGradYear).toInt()
          }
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
          val _tmpOrgName: String?
          if (_stmt.isNull(_columnIndexOfOrgName)) {
            _tmpOrgName = null
          } else {
            _tmpOrgName = _stmt.getText(_columnIndexOfOrgName)
          }
          val _tmpTeamName: String?
          if (_stmt.isNull(_columnIndexOfTeamName)) {
            _tmpTeamName = null
          } else {
            _tmpTeamName = _stmt.getText(_columnIndexOfTeamName)
          }
          val _tmpBirthDate: String?
          if (_stmt.isNull(_columnIndexOfBirthDate)) {
            _tmpBirthDate = null
          } else {
            _tmpBirthDate = _stmt.getText(_columnIndexOfBirthDate)
          }
          val _tmpGender: String?
          if (_stmt.isNull(_columnIndexOfGender)) {
            _tmpGender = null
          } else {
            _tmpGender = _stmt.getText(_columnIndexOfGender)
          }
          val _tmpDeletePending: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfDeletePending).toInt()
          _tmpDeletePending = _tmp_5 != 0
          val _tmpUpdatePending: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfUpdatePending).toInt()
          _tmpUpdatePending = _tmp_6 != 0
          // Constructed with the 22 leading values. id, updatedAt and deletedAt are assigned
          // below, as in the other readers.
          _item = Player(_tmpPlayerId,_tmpLinkedUserId,_tmpFirstName,_tmpLastName,_tmp,_tmp_1,_tmpSportId,_tmp_2,_tmpLevel,_tmp_3,_tmp_4,_tmpHsGradYear,_tmpCreatedAt,_tmpUserId,_tmpUpdatedAtField,_tmpDeletedAtField,_tmpOrgName,_tmpTeamName,_tmpBirthDate,_tmpGender,_tmpDeletePending,_tmpUpdatePending)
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
        // An empty list is emitted when nothing matches, so collectors see a result on every
        // rerun.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row in one writable transaction and returns the number of rows the DELETE
   * removed. An already empty table returns 0. Each Flow from this class that is being collected
   * is rerun afterwards.
   */
  public override fun deleteAll(): Int {
    val _sql: String = "DELETE from player"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A DELETE produces no result rows, so one step runs it to completion.
        _stmt.step()
        // The count is read on the same connection right after the step, so it belongs to this
        // DELETE. With 3 stored rows it returns 3.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs a query built by the caller, read-only and outside a transaction. Which rows come back
   * depends entirely on the caller's SQL and arguments. Rows are decoded by entityFromStatement,
   * which tolerates missing columns, so the query may select fewer columns than the table has.
   */
  public override fun getPendingDelete(query: SupportSQLiteQuery): List<Player> {
    // copyFrom copies the caller's SQL and argument bindings into a RoomSQLiteQuery. That query is
    // then turned into a RoomRawQuery carrying the SQL text and a function that applies those
    // bindings.
    val _internalLinkedQuery: RoomSQLiteQuery = copyFrom(query)
    val _internalStatement: RoomRawQuery = _internalLinkedQuery.toRoomRawQuery()
    val _sql: String = _internalStatement.sql
    return performBlocking(__db, true, false) { _internalConnection ->
      val _stmt: SQLiteStatement = _internalConnection.prepare(_sql)
      try {
        // Applies the caller's arguments to the freshly prepared statement before the first step.
        // Without this call, every placeholder would read as NULL, since SQLite treats unbound
        // parameters that way.
        _internalStatement.getBindingFunction().invoke(_stmt)
        val _result: MutableList<Player> = mutableListOf()
        while (_stmt.step()) {
          // The mapper receives only the statement, so it resolves all 25 column indexes again for
          // each row.
          val _item: Player = _stmt.entityFromStatement()
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Follows the same path as getPendingDelete, and the two differ only in name. Which rows count
   * as pending is decided by the SQL the caller passes, not by this method.
   */
  public override fun getPendingUpdate(query: SupportSQLiteQuery): List<Player> {
    val _internalLinkedQuery: RoomSQLiteQuery = copyFrom(query)
    val _internalStatement: RoomRawQuery = _internalLinkedQuery.toRoomRawQuery()
    val _sql: String = _internalStatement.sql
    return performBlocking(__db, true, false) { _internalConnection ->
      val _stmt: SQLiteStatement = _internalConnection.prepare(_sql)
      try {
        // The caller's arguments are bound before any step, exactly as in getPendingDelete.
        _internalStatement.getBindingFunction().invoke(_stmt)
        val _result: MutableList<Player> = mutableListOf()
        while (_stmt.step()) {
          // Each row goes through the tolerant mapper. A result lacking playerId or userId
          // therefore raises on its first row.
          val _item: Player = _stmt.entityFromStatement()
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Builds a Player from the current row of a statement whose column set is not known in advance.
   * getColumnIndex returns -1 for a column that is absent from the result. A missing playerId or
   * userId raises an error. Missing nullable columns give null and missing flags give false. A
   * missing id, updatedAt or deletedAt leaves the constructor's value in place.
   */
  private fun SQLiteStatement.entityFromStatement(): Player {
    val _columnIndexOfPlayerId: Int = getColumnIndex(this, "playerId")
    val _columnIndexOfLinkedUserId: Int = getColumnIndex(this, "linkedUserId")
    val _columnIndexOfFirstName: Int = getColumnIndex(this, "firstName")
    val _columnIndexOfLastName: Int = getColumnIndex(this, "lastName")
    val _columnIndexOfHeight: Int = getColumnIndex(this, "height")
    val _columnIndexOfWeight: Int = getColumnIndex(this, "weight")
    val _columnIndexOfSportId: Int = getColumnIndex(this, "sportId")
    val _columnIndexOfSportMetadata: Int = getColumnIndex(this, "sportMetadata")
    val _columnIndexOfLevel: Int = getColumnIndex(this, "level")
    val _columnIndexOfPositions: Int = getColumnIndex(this, "positions")
    val _columnIndexOfSeasons: Int = getColumnIndex(this, "seasons")
    val _columnIndexOfHsGradYear: Int = getColumnIndex(this, "hsGradYear")
    val _columnIndexOfCreatedAt: Int = getColumnIndex(this, "createdAt")
    val _columnIndexOfUserId: Int = getColumnIndex(this, "userId")
    val _columnIndexOfUpdatedAtField: Int = getColumnIndex(this, "updatedAtField")
    val _columnIndexOfDeletedAtField: Int = getColumnIndex(this, "deletedAtField")
    val _columnIndexOfOrgName: Int = getColumnIndex(this, "orgName")
    val _columnIndexOfTeamName: Int = getColumnIndex(this, "teamName")
    val _columnIndexOfBirthDate: Int = getColumnIndex(this, "birthDate")
    val _columnIndexOfGender: Int = getColumnIndex(this, "gender")
    val _columnIndexOfDeletePending: Int = getColumnIndex(this, "delete_pending")
    val _columnIndexOfUpdatePending: Int = getColumnIndex(this, "update_pending")
    val _columnIndexOfId: Int = getColumnIndex(this, "id")
    val _columnIndexOfUpdatedAt: Int = getColumnIndex(this, "updatedAt")
    val _columnIndexOfDeletedAt: Int = getColumnIndex(this, "deletedAt")
    val _result: Player
    // playerId is required. Without that column there is no value for the non-null constructor
    // parameter, so decoding stops here with an IllegalStateException.
    if (_columnIndexOfPlayerId == -1) {
      error("Missing value for a NON-NULL column 'playerId', found NULL value instead.")
    } else {
      val _tmpPlayerId: String
      _tmpPlayerId = getText(_columnIndexOfPlayerId)
      val _tmpLinkedUserId: String?
      if (_columnIndexOfLinkedUserId == -1) {
        _tmpLinkedUserId = null
      } else if (isNull(_columnIndexOfLinkedUserId)) {
        _tmpLinkedUserId = null
      } else {
        _tmpLinkedUserId = getText(_columnIndexOfLinkedUserId)
      }
      val _tmpFirstName: String?
      if (_columnIndexOfFirstName == -1) {
        _tmpFirstName = null
      } else if (isNull(_columnIndexOfFirstName)) {
        _tmpFirstName = null
      } else {
        _tmpFirstName = getText(_columnIndexOfFirstName)
      }
      val _tmpLastName: String?
      if (_columnIndexOfLastName == -1) {
        _tmpLastName = null
      } else if (isNull(_columnIndexOfLastName)) {
        _tmpLastName = null
      } else {
        _tmpLastName = getText(_columnIndexOfLastName)
      }
      // An absent column gives null without calling the converter. A present column that is NULL
      // still goes through jsontoUnitValuePair with null, so the two cases can produce different
      // values.
      val _tmpHeight: UnitValuePair?
      if (_columnIndexOfHeight == -1) {
        _tmpHeight = null
      } else {
        val _tmp: String?
        if (isNull(_columnIndexOfHeight)) {
          _tmp = null
        } else {
          _tmp = getText(_columnIndexOfHeight)
        }
        _tmpHeight = __converters.jsontoUnitValuePair(_tmp)
      }
      val _tmpWeight: UnitValuePair?
      if (_columnIndexOfWeight == -1) {
        _tmpWeight = null
      } else {
        val _tmp_1: String?
        if (isNull(_columnIndexOfWeight)) {
          _tmp_1 = null
        } else {
          _tmp_1 = getText(_columnIndexOfWeight)
        }
        _tmpWeight = __converters.jsontoUnitValuePair(_tmp_1)
      }
      val _tmpSportId: String?
      if (_columnIndexOfSportId == -1) {
        _tmpSportId = null
      } else if (isNull(_columnIndexOfSportId)) {
        _tmpSportId = null
      } else {
        _tmpSportId = getText(_columnIndexOfSportId)
      }
      val _tmpSportMetadata: HashMap<String, String>?
      if (_columnIndexOfSportMetadata == -1) {
        _tmpSportMetadata = null
      } else {
        val _tmp_2: String?
        if (isNull(_columnIndexOfSportMetadata)) {
          _tmp_2 = null
        } else {
          _tmp_2 = getText(_columnIndexOfSportMetadata)
        }
        // Same split for the map. An absent column gives null directly, while a present one is
        // decoded and then cast.
        _tmpSportMetadata = __converters.jsonToHashMap(_tmp_2) as HashMap<String, String>?
      }
      val _tmpLevel: String?
      if (_columnIndexOfLevel == -1) {
        _tmpLevel = null
      } else if (isNull(_columnIndexOfLevel)) {
        _tmpLevel = null
      } else {
        _tmpLevel = getText(_columnIndexOfLevel)
      }
      val _tmpPositions: List<String>?
      if (_columnIndexOfPositions == -1) {
        _tmpPositions = null
      } else {
        val _tmp_3: String?
        if (isNull(_columnIndexOfPositions)) {
          _tmp_3 = null
        } else {
          _tmp_3 = getText(_columnIndexOfPositions)
        }
        // positions and seasons follow the same rule: the converter runs only when the column is
        // present in the result.
        _tmpPositions = __converters.jsonToStringList(_tmp_3)
      }
      val _tmpSeasons: List<String>?
      if (_columnIndexOfSeasons == -1) {
        _tmpSeasons = null
      } else {
        val _tmp_4: String?
        if (isNull(_columnIndexOfSeasons)) {
          _tmp_4 = null
        } else {
          _tmp_4 = getText(_columnIndexOfSeasons)
        }
        _tmpSeasons = __converters.jsonToStringList(_tmp_4)
      }
      val _tmpHsGradYear: Int?
      if (_columnIndexOfHsGradYear == -1) {
        _tmpHsGradYear = null
      } else if (isNull(_columnIndexOfHsGradYear)) {
        _tmpHsGradYear = null
      } else {
        // Narrowed from a long to an Int as in the fixed-column readers.
        _tmpHsGradYear = getLong(_columnIndexOfHsGradYear).toInt()
      }
      val _tmpCreatedAt: String?
      if (_columnIndexOfCreatedAt == -1) {
        _tmpCreatedAt = null
      } else if (isNull(_columnIndexOfCreatedAt)) {
        _tmpCreatedAt = null
      } else {
        _tmpCreatedAt = getText(_columnIndexOfCreatedAt)
      }
      val _tmpUserId: String
      // userId is required like playerId. A result without it stops decoding with an error rather
      // than building a Player with a missing owner.
      if (_columnIndexOfUserId == -1) {
        error("Missing value for a NON-NULL column 'userId', found NULL value instead.")
      } else {
        _tmpUserId = getText(_columnIndexOfUserId)
      }
      val _tmpUpdatedAtField: String?
      if (_columnIndexOfUpdatedAtField == -1) {
        _tmpUpdatedAtField = null
      } else if (isNull(_columnIndexOfUpdatedAtField)) {
        _tmpUpdatedAtField = null
      } else {
        _tmpUpdatedAtField = getText(_columnIndexOfUpdatedAtField)
      }
      val _tmpDeletedAtField: String?
      if (_columnIndexOfDeletedAtField == -1) {
        _tmpDeletedAtField = null
      } else if (isNull(_columnIndexOfDeletedAtField)) {
        _tmpDeletedAtField = null
      } else {
        _tmpDeletedAtField = getText(_columnIndexOfDeletedAtField)
      }
      val _tmpOrgName: String?
      if (_columnIndexOfOrgName == -1) {
        _tmpOrgName = null
      } else if (isNull(_columnIndexOfOrgName)) {
        _tmpOrgName = null
      } else {
        _tmpOrgName = getText(_columnIndexOfOrgName)
      }
      val _tmpTeamName: String?
      if (_columnIndexOfTeamName == -1) {
        _tmpTeamName = null
      } else if (isNull(_columnIndexOfTeamName)) {
        _tmpTeamName = null
      } else {
        _tmpTeamName = getText(_columnIndexOfTeamName)
      }
      val _tmpBirthDate: String?
      if (_columnIndexOfBirthDate == -1) {
        _tmpBirthDate = null
      } else if (isNull(_columnIndexOfBirthDate)) {
        _tmpBirthDate = null
      } else {
        _tmpBirthDate = getText(_columnIndexOfBirthDate)
      }
      val _tmpGender: String?
      if (_columnIndexOfGender == -1) {
        _tmpGender = null
      } else if (isNull(_columnIndexOfGender)) {
        _tmpGender = null
      } else {
        _tmpGender = getText(_columnIndexOfGender)
      }
      val _tmpDeletePending: Boolean
      // A missing flag column defaults to false. A present one is read with getLong without an
      // isNull check, and SQLite reads NULL as 0 there, which also gives false.
      if (_columnIndexOfDeletePending == -1) {
        _tmpDeletePending = false
      } else {
        val _tmp_5: Int
        _tmp_5 = getLong(_columnIndexOfDeletePending).toInt()
        _tmpDeletePending = _tmp_5 != 0
      }
      val _tmpUpdatePending: Boolean
      if (_columnIndexOfUpdatePending == -1) {
        _tmpUpdatePending = false
      } else {
        val _tmp_6: Int
        _tmp_6 = getLong(_columnIndexOfUpdatePending).toInt()
        _tmpUpdatePending = _tmp_6 != 0
      }
      _result = Player(_tmpPlayerId,_tmpLinkedUserId,_tmpFirstName,_tmpLastName,_tmpHeight,_tmpWeight,_tmpSportId,_tmpSportMetadata,_tmpLevel,_tmpPositions,_tmpSeasons,_tmpHsGradYear,_tmpCreatedAt,_tmpUserId,_tmpUpdatedAtField,_tmpDeletedAtField,_tmpOrgName,_tmpTeamName,_tmpBirthDate,_tmpGender,_tmpDeletePending,_tmpUpdatePending)
      // Assigned only when the column exists. A query that omits id keeps whatever the constructor
      // set, whereas the fixed-column readers always overwrite it.
      if (_columnIndexOfId != -1) {
        val _tmpId: String?
        if (isNull(_columnIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = getText(_columnIndexOfId)
        }
        _result.id = _tmpId
      }
      if (_columnIndexOfUpdatedAt != -1) {
        val _tmpUpdatedAt: String?
        if (isNull(_columnIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null
        } else {
          _tmpUpdatedAt = getText(_columnIndexOfUpdatedAt)
        }
        _result.updatedAt = _tmpUpdatedAt
      }
      if (_columnIndexOfDeletedAt != -1) {
        val _tmpDeletedAt: String?
        if (isNull(_columnIndexOfDeletedAt)) {
          _tmpDeletedAt = null
        } else {
          _tmpDeletedAt = getText(_columnIndexOfDeletedAt)
        }
        _result.deletedAt = _tmpDeletedAt
      }
    }
    // The result is assigned on every path that reaches this return, because the missing-playerId
    // branch throws instead.
    return _result
  }

  public companion object {
    /**
     * Returns no classes because this DAO constructs its Converters itself, so nothing has to be
     * supplied to the database for it.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
