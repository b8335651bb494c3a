/*
 * Describes a Room SQLite database with sixteen tables and supplies the seventeen DAO
 * implementations that read and write them. Room calls createOpenDelegate while opening the file.
 * A file with no schema gets every table from createAllTables. A file stored at an older version
 * is brought to version 44 through the migrations listed in createAutoMigrations, and
 * onValidateSchema then checks every table against the expected columns. The table names appear
 * again in dropAllTables, createInvalidationTracker and clearAllTables, so all of these lists must
 * change together. Each DAO is built the first time it is asked for, gets this database instance,
 * and is reused after that.
 */
package com.dradarel.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

/**
 * Implements the abstract members of AppDatabase: schema creation and checking, change tracking,
 * table clearing, the converter and migration lists, and the DAO getters. The suppression only
 * turns off a lint rule about the underscore-prefixed property names below.
 */
@Suppress("ktlint:standard:property-naming")
public class AppDatabase_Impl : AppDatabase() {

    /**
     * Kotlin's default lazy is synchronized. If several threads call userDao() for the first time
     * at once, only one UserDao_Impl is still built, and every later call gets that same object.
     * Each DAO is built with this database, and its queries run against it. The sixteen holders
     * below follow the same pattern.
     */
    private val _userDao = lazy { UserDao_Impl(this) }
    private val _userProfileDao = lazy { UserProfileDao_Impl(this) }
    private val _sportsDao = lazy { SportsDao_Impl(this) }
    private val _playerDao = lazy { PlayerDao_Impl(this) }
    private val _sessionDao = lazy { SessionDao_Impl(this) }
    private val _dradaRelDao = lazy { DradaRelDao_Impl(this) }
    private val _measurementDao = lazy { MeasurementDao_Impl(this) }
    private val _sportDao = lazy { SportDao_Impl(this) }
    private val _sportActivityDao = lazy { SportActivityDao_Impl(this) }
    private val _lastSyncDao = lazy { LastSyncDao_Impl(this) }
    private val _historySessionDao = lazy { HistorySessionDao_Impl(this) }
    private val _settingsDao = lazy { SettingsDao_Impl(this) }
    private val _newSessionDao = lazy { NewSessionDao_Impl(this) }
    private val _partnersDao = lazy { PartnersDao_Impl(this) }
    private val _employeeSettingsDao = lazy { EmployeeSettingsDao_Impl(this) }
    private val _deviceDao = lazy { DeviceDao_Impl(this) }
    private val _speedCaptureDao = lazy { SpeedCaptureDao_Impl(this) }

    /**
     * Builds the object Room uses while opening the file. It holds the schema version and identity
     * hashes, table creation and dropping, the open and migration hooks, and schema checking. Each
     * call makes a new delegate. The delegate keeps no state beyond the constants passed to its
     * constructor.
     */
    override fun createOpenDelegate(): RoomOpenDelegate {
        // The value 44 is the schema version this code expects, and a file stored at a lower
        // version is upgraded with the migrations from createAutoMigrations. On open, Room
        // compares the hash stored in room_master_table with identityHash, and it also accepts
        // legacyIdentityHash. If the stored hash matches neither, Room refuses the file rather
        // than using tables whose layout it cannot vouch for.
        val _openDelegate =
            object : RoomOpenDelegate(
                version = 44,
                identityHash = "1ea73c1cce6835e70750a1e3b125ccc5",
                legacyIdentityHash = "e66a94036dbdcdbed619b12ca5bfec21",
            ) {
                // Runs when Room finds a file with no schema, and again after dropAllTables when
                // Room rebuilds the file. IF NOT EXISTS turns each statement into a no-op for a
                // table that is already present. No table declares a foreign key, so the tables
                // can be created in any order. The hash row is written last, after every table
                // exists.
                override fun createAllTables(connection: SQLiteConnection) {
                    // A profile needs only its userId, which is the primary key and the only NOT
                    // NULL column; every other field may be null. Because the key is userId, the
                    // table holds at most one profile per user, and a second insert with the same
                    // id conflicts with the first.
                    connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS `UserProfile` (`userId` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `email` TEXT, `imageUrl` TEXT, `role` TEXT, `sportId` TEXT, `levels` TEXT, `orgName` TEXT, `teamName` TEXT, `hsGradYear` INTEGER, `phoneNumber` TEXT, `state` TEXT, `country` TEXT, `zipCode` TEXT, `birthDate` TEXT, `gender` TEXT, `handed` TEXT, `height` TEXT, `weight` TEXT, `positions` TEXT, `seasons` TEXT, `customSports` TEXT, `customActivities` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `deletedAt` TEXT, `sportMetadata` TEXT, `newEmail` TEXT, PRIMARY KEY(`userId`))",
                    )
                    // Both token columns, expires_in and completed_profile, are NOT NULL with no
                    // default, so any insert must supply all four or SQLite rejects the row.
                    // completed_profile is stored as an INTEGER flag. userId is the primary key
                    // even though it is declared last.
                    connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS `User` (`access_token` TEXT NOT NULL, `refresh_token` TEXT NOT NULL, `expires_in` INTEGER NOT NULL, `completed_profile` INTEGER NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`userId`))",
                    )
                    // The single column is also the primary key, so the table is a set of distinct
                    // strings: inserting the same value twice conflicts instead of adding a second
                    // row.
                    connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS `Sports` (`sports` TEXT NOT NULL, PRIMARY KEY(`sports`))",
                    )
                    // Keyed by playerId, and userId is required, so every player row records a
                    // user. delete_pending and update_pending are NOT NULL with no default, so
                    // every insert must give both flags. updatedAtField and deletedAtField are
                    // separate nullable columns alongside updatedAt and deletedAt; they are not
                    // aliases of each other.
                    connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS `Player` (`playerId` TEXT NOT NULL, `linkedUserId` TEXT, `firstName` TEXT, `lastName` TEXT, `height` TEXT, `weight` TEXT, `sportId` TEXT, `sportMetadata` TEXT, `level` TEXT, `positions` TEXT, `seasons` TEXT, `hsGradYear` INTEGER, `createdAt` TEXT, `userId` TEXT NOT NULL, `updatedAtField` TEXT, `deletedAtField` TEXT, `orgName` TEXT, `teamName` TEXT, `birthDate` TEXT, `gender` TEXT, `delete_pending` INTEGER NOT NULL, `update_pending` INTEGER NOT NULL, `id` TEXT, `updatedAt` TEXT, `deletedAt` TEXT, PRIMARY KEY(`playerId`))",
                    )
                    // context defaults to 'practice', renderedVideoPercent defaults to -1.0, and
                    // the four other REAL counters default to 0.0. An INSERT that leaves these
                    // columns out therefore still meets their NOT NULL rules. The two pending
                    // flags have no default and must always be given.
                    connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS `Session` (`sessionId` TEXT NOT NULL, `activityId` TEXT NOT NULL, `title` TEXT NOT NULL, `notes` TEXT, `startDate` TEXT, `createdAt` TEXT, `context` TEXT DEFAULT 'practice', `userId` TEXT NOT NULL, `updatedAtField` TEXT, `deletedAtField` TEXT, `delete_pending` INTEGER NOT NULL, `update_pending` INTEGER NOT NULL, `renderedVideoPercent` REAL NOT NULL DEFAULT -1.0, `completedVideosRendered` REAL NOT NULL DEFAULT 0.0, `totalVideosToRender` REAL NOT NULL DEFAULT 0.0, `completedVideosExported` REAL NOT NULL DEFAULT 0.0, `totalVideosToExport` REAL NOT NULL DEFAULT 0.0, `id` TEXT, `updatedAt` TEXT, `deletedAt` TEXT, PRIMARY KEY(`sessionId`))",
                    )
                    // sessionId, playerId, activityId and measurement are required TEXT columns.
                    // They carry no foreign key, so keeping them consistent with the Session,
                    // Player and SportActivity rows is left to the code that writes measurements.
                    // videoRendered and countNumber are nullable INTEGERs, so a null there is
                    // stored as a null and not as 0.
                    connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS `Measurement` (`measurementId` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `playerId` TEXT NOT NULL, `activityId` TEXT NOT NULL, `measurement` TEXT NOT NULL, `radarAddress` TEXT, `deviceCreatedAt` TEXT, `videoPath` TEXT, `videoRendered` INTEGER, `userId` TEXT NOT NULL, `updatedAtField` TEXT, `deletedAtField` TEXT, `countNumber` INTEGER, `delete_pending` INTEGER NOT NULL, `update_pending` INTEGER NOT NULL, `capture_time` TEXT, `show_time` TEXT, `session_title` TEXT, `pitchChart` TEXT, `pitchChartShow` TEXT, `id` TEXT, `updatedAt` TEXT, `deletedAt` TEXT, PRIMARY KEY(`measurementId`))",
                    )
                    // levels, positions and metadataFields are required TEXT, and isCustom is a
                    // required INTEGER flag. In SportActivity, the column of the same name may be
                    // null, so code that copies the flag between the two tables has to handle the
                    // nullable side.
                    connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS `Sport` (`sportId` TEXT NOT NULL, `name` TEXT, `levels` TEXT NOT NULL, `positions` TEXT NOT NULL, `metadataFields` TEXT NOT NULL, `isCustom` INTEGER NOT NULL, `createdAt` TEXT, `userId` TEXT NOT NULL, `updatedAtField` TEXT, `deletedAtField` TEXT, `delete_pending` INTEGER NOT NULL, `update_pending` INTEGER NOT NULL, `id` TEXT, `updatedAt` TEXT, `deletedAt` TEXT, PRIMARY KEY(`sportId`))",
                    )
                    // Keyed by activityId, with sportId and userId required. name, sportName and
                    // isCustom may all be null here. The same pending flags and two pairs of
                    // timestamp columns appear as in Player, Session, Measurement and Sport.
                    connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS `SportActivity` (`activityId` TEXT NOT NULL, `sportId` TEXT NOT NULL, `name` TEXT, `sportName` TEXT, `isCustom` INTEGER, `createdAt` TEXT, `userId` TEXT NOT NULL, `updatedAtField` TEXT, `deletedAtField` TEXT, `delete_pending` INTEGER NOT NULL, `update_pending` INTEGER NOT NULL, `id` TEXT, `updatedAt` TEXT, `deletedAt` TEXT, PRIMARY KEY(`activityId`))",
                    )
                    // The primary key is `key`, not userId, so one user can own several rows, one
                    // per distinct key. date and moreDataAvailable are both required;
                    // moreDataAvailable is stored as an INTEGER flag.
                    connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS `LastSyncDate` (`key` TEXT NOT NULL, `userId` TEXT NOT NULL, `date` TEXT NOT NULL, `moreDataAvailable` INTEGER NOT NULL, PRIMARY KEY(`key`))",
                    )
                    // One settings row per userId. frameRate and videoQuality have numeric
                    // defaults. sessionType defaults to a JSON text literal: the backslashes are
                    // Kotlin escapes, so SQLite receives plain double quotes inside single quotes.
                    // autoShowPitchChart and connectionBetaEndingPopup default to the SQL keyword
                    // false, which SQLite stores as 0. Every other NOT NULL column has no default
                    // and must be supplied on insert.
                    connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS `SettingsEntity` (`userId` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `measureUnit` TEXT NOT NULL, `before` INTEGER NOT NULL, `after` INTEGER NOT NULL, `autoEditEnabled` INTEGER NOT NULL, `minSpeed` REAL NOT NULL, `maxSpeed` REAL NOT NULL, `announceSpeedEnabled` INTEGER NOT NULL, `exportToPhotosEnabled` INTEGER NOT NULL, `isOptimized` INTEGER NOT NULL, `dradaRelConnectSubscribed` INTEGER NOT NULL, `authorizedPartners` INTEGER NOT NULL, `latestSportId` TEXT, `latestActivityId` TEXT, `latestPlayerId` TEXT, `frameRate` INTEGER NOT NULL DEFAULT 30, `videoQuality` INTEGER NOT NULL DEFAULT 1080, `sessionType` TEXT NOT NULL DEFAULT '{\"type\":\"Practice\"}', `autoShowPitchChart` INTEGER NOT NULL DEFAULT false, `features` TEXT, `connectionBetaEndingPopup` INTEGER NOT NULL DEFAULT false, `latestMeasurementId` TEXT, PRIMARY KEY(`userId`))",
                    )
                    // One row per userId, and both activity and player are required TEXT. A second
                    // save for the same user conflicts with the existing row, so it must update or
                    // replace that row rather than add a new one.
                    connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS `NewSession` (`userId` TEXT NOT NULL, `activity` TEXT NOT NULL, `player` TEXT NOT NULL, PRIMARY KEY(`userId`))",
                    )
                    // Keyed by partnerId. Unlike the other tables that have timestamps, createdAt
                    // and updatedAt are required here, and only deletedAt may be null.
                    connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS `PartnerEntity` (`partnerId` TEXT NOT NULL, `userId` TEXT NOT NULL, `name` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `deletedAt` TEXT, PRIMARY KEY(`partnerId`))",
                    )
                    // userId is the primary key even though deviceIds is declared first, so the
                    // table holds one deviceIds value per user.
                    connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS `DradaRel` (`deviceIds` TEXT NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`userId`))",
                    )
                    // Keyed by `key`, with userId, title, description and settingId required.
                    // enabledLocally, remoteSettingId and enabledRemotely may be null, so a
                    // setting can exist locally without any remote counterpart.
                    connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS `EmployeeSetting` (`key` TEXT NOT NULL, `userId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `settingId` TEXT NOT NULL, `enabledLocally` INTEGER, `remoteSettingId` TEXT, `enabledRemotely` INTEGER, PRIMARY KEY(`key`))",
                    )
                    // A single-column table whose only column is its key, so each deviceId appears
                    // at most once.
                    connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS `Device` (`deviceId` TEXT NOT NULL, PRIMARY KEY(`deviceId`))",
                    )
                    // One row per userId. isVideoRecording and broadcast are required INTEGER
                    // flags, and session and currentPlayerId are required TEXT.
                    connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS `SpeedCapture` (`userId` TEXT NOT NULL, `session` TEXT NOT NULL, `isVideoRecording` INTEGER NOT NULL, `broadcast` INTEGER NOT NULL, `currentPlayerId` TEXT NOT NULL, PRIMARY KEY(`userId`))",
                    )
                    // Holds the schema identity hash that Room reads on every open. It is not one
                    // of the sixteen entity tables, so dropAllTables, clearAllTables and the
                    // invalidation tracker all leave it out.
                    connection.execSQL(
                        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
                    )
                    // With a fixed id and INSERT OR REPLACE, the table keeps exactly one row, and
                    // running createAllTables again overwrites that row instead of adding another.
                    // The hash written here equals identityHash above. If one of the two is edited
                    // without the other, the next open fails the identity check.
                    connection.execSQL(
                        "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1ea73c1cce6835e70750a1e3b125ccc5')",
                    )
                }

                // Room calls this when it rebuilds the file instead of migrating it, and
                // createAllTables follows. It must name the same sixteen tables as
                // createAllTables, or a stale table would survive the rebuild. IF EXISTS keeps a
                // partly built file from making the drop fail. room_master_table is left in place,
                // and its row is overwritten when the tables are recreated.
                override fun dropAllTables(connection: SQLiteConnection) {
                    connection.execSQL("DROP TABLE IF EXISTS `UserProfile`")
                    connection.execSQL("DROP TABLE IF EXISTS `User`")
                    connection.execSQL("DROP TABLE IF EXISTS `Sports`")
                    connection.execSQL("DROP TABLE IF EXISTS `Player`")
                    connection.execSQL("DROP TABLE IF EXISTS `Session`")
                    connection.execSQL("DROP TABLE IF EXISTS `Measurement`")
                    connection.execSQL("DROP TABLE IF EXISTS `Sport`")
                    connection.execSQL("DROP TABLE IF EXISTS `SportActivity`")
                    connection.execSQL("DROP TABLE IF EXISTS `LastSyncDate`")
                    connection.execSQL("DROP TABLE IF EXISTS `SettingsEntity`")
                    connection.execSQL("DROP TABLE IF EXISTS `NewSession`")
                    connection.execSQL("DROP TABLE IF EXISTS `PartnerEntity`")
                    connection.execSQL("DROP TABLE IF EXISTS `DradaRel`")
                    connection.execSQL("DROP TABLE IF EXISTS `EmployeeSetting`")
                    connection.execSQL("DROP TABLE IF EXISTS `Device`")
                    connection.execSQL("DROP TABLE IF EXISTS `SpeedCapture`")
                }

                // No extra work runs after the tables are first created; setup that only a
                // brand-new file needs would go here.
                override fun onCreate(connection: SQLiteConnection) {}

                // Runs on every open, new or migrated.
                override fun onOpen(connection: SQLiteConnection) {
                    // Sets up the change tracking for this connection that Room uses to tell
                    // observers which tables were written. Without it, observed queries on these
                    // tables would not learn about later writes.
                    internalInitInvalidationTracker(connection)
                }

                // Before any migration runs, removes the triggers Room uses to keep
                // full-text-search tables in step with their content tables, so that migration
                // statements that rebuild tables do not fire them.
                override fun onPreMigrate(connection: SQLiteConnection) {
                    dropFtsSyncTriggers(connection)
                }

                // Nothing runs after migrations finish; the schema check in onValidateSchema is
                // the only gate on a migrated file.
                override fun onPostMigrate(connection: SQLiteConnection) {}

                // Checks the sixteen tables one by one in a fixed order. For each table it builds
                // the expected description and compares it with the one read from the file. The
                // method returns at the first mismatch, with a message that names the entity class
                // and prints both descriptions, so tables after that one are not checked. Room
                // treats an invalid result as a failed migration and does not open the file.
                override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                    // The map is keyed by column name, so the order of the puts need not follow
                    // the CREATE statement; comparison goes by name. Each Column takes, in order:
                    // the name, the SQL type, notNull, the primary-key position (0 means not in
                    // the key, 1 means the first key column), the default as SQL text, and an
                    // origin marker.
                    val _columnsUserProfile = mutableMapOf<String, TableInfo.Column>()
                    // For example, "TEXT", true, 1, null matches `userId` TEXT NOT NULL with
                    // PRIMARY KEY(`userId`) and no default. The next line, with "TEXT", false, 0,
                    // null, matches a nullable firstName column that is outside the key and has no
                    // default.
                    _columnsUserProfile.put("userId", TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserProfile.put("firstName", TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserProfile.put("lastName", TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserProfile.put("email", TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserProfile.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserProfile.put("role", TableInfo.Column("role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserProfile.put("sportId", TableInfo.Column("sportId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserProfile.put("levels", TableInfo.Column("levels", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserProfile.put("orgName", TableInfo.Column("orgName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserProfile.put("teamName", TableInfo.Column("teamName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserProfile.put("hsGradYear", TableInfo.Column("hsGradYear", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserProfile.put("phoneNumber", TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserProfile.put("state", TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserProfile.put("country", TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserProfile.put("zipCode", TableInfo.Column("zipCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserProfile.put("birthDate", TableInfo.Column("birthDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserProfile.put("gender", TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserProfile.put("handed", TableInfo.Column("handed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserProfile.put("height", TableInfo.Column("height", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserProfile.put("weight", TableInfo.Column("weight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserProfile.put("positions", TableInfo.Column("positions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserProfile.put("seasons", TableInfo.Column("seasons", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserProfile.put("customSports", TableInfo.Column("customSports", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserProfile.put("customActivities", TableInfo.Column("customActivities", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserProfile.put("createdAt", TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserProfile.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserProfile.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserProfile.put("sportMetadata", TableInfo.Column("sportMetadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUserProfile.put("newEmail", TableInfo.Column("newEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    // The expected UserProfile declares neither foreign keys nor indices, which
                    // matches its CREATE statement. Every table below is described with the same
                    // empty sets.
                    val _foreignKeysUserProfile = mutableSetOf<TableInfo.ForeignKey>()
                    val _indicesUserProfile = mutableSetOf<TableInfo.Index>()
                    val _infoUserProfile = TableInfo("UserProfile", _columnsUserProfile, _foreignKeysUserProfile, _indicesUserProfile)
                    // Reads the columns, foreign keys and indices of the table as it now stands in
                    // the file. A table missing from the file yields no columns, so it cannot
                    // equal the expected description.
                    val _existingUserProfile = TableInfo.read(connection, "UserProfile")
                    // Equality covers the table name, every column's type, nullability, key
                    // position and default, plus the foreign keys and indices. A single difference
                    // in any of these is enough to fail.
                    if (!_infoUserProfile.equals(_existingUserProfile)) {
                        // The message shows the expected and the found descriptions one after the
                        // other, so a maintainer can spot which column a migration left out or
                        // typed differently.
                        return RoomOpenDelegate.ValidationResult(
                            false,
                            "UserProfile(com.dradarel.data.network.UserProfile).\n" +
                                " Expected:\n" + _infoUserProfile + "\n" +
                                " Found:\n" + _existingUserProfile,
                        )
                    }
                    // All five columns are notNull. userId has key position 1 even though it comes
                    // last, because the key position is independent of the order of the columns.
                    val _columnsUser = mutableMapOf<String, TableInfo.Column>()
                    _columnsUser.put("access_token", TableInfo.Column("access_token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUser.put("refresh_token", TableInfo.Column("refresh_token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUser.put("expires_in", TableInfo.Column("expires_in", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUser.put("completed_profile", TableInfo.Column("completed_profile", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsUser.put("userId", TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysUser = mutableSetOf<TableInfo.ForeignKey>()
                    val _indicesUser = mutableSetOf<TableInfo.Index>()
                    val _infoUser = TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser)
                    val _existingUser = TableInfo.read(connection, "User")
                    // Fails if, for example, a migration left expires_in nullable, since notNull
                    // is part of each column's equality.
                    if (!_infoUser.equals(_existingUser)) {
                        return RoomOpenDelegate.ValidationResult(
                            false,
                            "User(com.dradarel.data.network.User).\n" +
                                " Expected:\n" + _infoUser + "\n" +
                                " Found:\n" + _existingUser,
                        )
                    }
                    // The one column is both notNull and key position 1, which mirrors `sports`
                    // TEXT NOT NULL PRIMARY KEY in the CREATE statement.
                    val _columnsSports = mutableMapOf<String, TableInfo.Column>()
                    _columnsSports.put("sports", TableInfo.Column("sports", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysSports = mutableSetOf<TableInfo.ForeignKey>()
                    val _indicesSports = mutableSetOf<TableInfo.Index>()
                    val _infoSports = TableInfo("Sports", _columnsSports, _foreignKeysSports, _indicesSports)
                    val _existingSports = TableInfo.read(connection, "Sports")
                    if (!_infoSports.equals(_existingSports)) {
                        return RoomOpenDelegate.ValidationResult(
                            false,
                            "Sports(com.dradarel.data.Sports).\n" +
                                " Expected:\n" + _infoSports + "\n" +
                                " Found:\n" + _existingSports,
                        )
                    }
                    // Only playerId, userId, delete_pending and update_pending are notNull. Every
                    // other Player column is nullable, and none has a default.
                    val _columnsPlayer = mutableMapOf<String, TableInfo.Column>()
                    _columnsPlayer.put("playerId", TableInfo.Column("playerId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsPlayer.put("linkedUserId", TableInfo.Column("linkedUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsPlayer.put("firstName", TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsPlayer.put("lastName", TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsPlayer.put("height", TableInfo.Column("height", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsPlayer.put("weight", TableInfo.Column("weight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsPlayer.put("sportId", TableInfo.Column("sportId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsPlayer.put("sportMetadata", TableInfo.Column("sportMetadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsPlayer.put("level", TableInfo.Column("level", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsPlayer.put("positions", TableInfo.Column("positions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsPlayer.put("seasons", TableInfo.Column("seasons", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsPlayer.put("hsGradYear", TableInfo.Column("hsGradYear", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsPlayer.put("createdAt", TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsPlayer.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsPlayer.put("updatedAtField", TableInfo.Column("updatedAtField", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsPlayer.put("deletedAtField", TableInfo.Column("deletedAtField", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsPlayer.put("orgName", TableInfo.Column("orgName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsPlayer.put("teamName", TableInfo.Column("teamName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsPlayer.put("birthDate", TableInfo.Column("birthDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsPlayer.put("gender", TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsPlayer.put("delete_pending", TableInfo.Column("delete_pending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsPlayer.put("update_pending", TableInfo.Column("update_pending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsPlayer.put("id", TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsPlayer.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsPlayer.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysPlayer = mutableSetOf<TableInfo.ForeignKey>()
                    val _indicesPlayer = mutableSetOf<TableInfo.Index>()
                    val _infoPlayer = TableInfo("Player", _columnsPlayer, _foreignKeysPlayer, _indicesPlayer)
                    val _existingPlayer = TableInfo.read(connection, "Player")
                    if (!_infoPlayer.equals(_existingPlayer)) {
                        return RoomOpenDelegate.ValidationResult(
                            false,
                            "Player(com.dradarel.data.network.Player).\n" +
                                " Expected:\n" + _infoPlayer + "\n" +
                                " Found:\n" + _existingPlayer,
                        )
                    }
                    // Session is the one table whose check also covers defaults on several
                    // columns. Those default strings must stay spelled as in the CREATE statement.
                    val _columnsSession = mutableMapOf<String, TableInfo.Column>()
                    _columnsSession.put("sessionId", TableInfo.Column("sessionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSession.put("activityId", TableInfo.Column("activityId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSession.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSession.put("notes", TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSession.put("startDate", TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSession.put("createdAt", TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    // The default is kept as SQL text with its quotes, "'practice'", matching
                    // DEFAULT 'practice'. notNull is false, so an explicit null can still be
                    // stored even though the column has a default.
                    _columnsSession.put("context", TableInfo.Column("context", "TEXT", false, 0, "'practice'", TableInfo.CREATED_FROM_ENTITY))
                    _columnsSession.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSession.put("updatedAtField", TableInfo.Column("updatedAtField", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSession.put("deletedAtField", TableInfo.Column("deletedAtField", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSession.put("delete_pending", TableInfo.Column("delete_pending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSession.put("update_pending", TableInfo.Column("update_pending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    // The default text "-1.0" matches the CREATE statement character for
                    // character, and the four lines after this one use "0.0" the same way. When
                    // editing either side, change both, or validation will report a default
                    // mismatch.
                    _columnsSession.put("renderedVideoPercent", TableInfo.Column("renderedVideoPercent", "REAL", true, 0, "-1.0", TableInfo.CREATED_FROM_ENTITY))
                    _columnsSession.put("completedVideosRendered", TableInfo.Column("completedVideosRendered", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY))
                    _columnsSession.put("totalVideosToRender", TableInfo.Column("totalVideosToRender", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY))
                    _columnsSession.put("completedVideosExported", TableInfo.Column("completedVideosExported", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY))
                    _columnsSession.put("totalVideosToExport", TableInfo.Column("totalVideosToExport", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY))
                    _columnsSession.put("id", TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSession.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSession.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysSession = mutableSetOf<TableInfo.ForeignKey>()
                    val _indicesSession = mutableSetOf<TableInfo.Index>()
                    val _infoSession = TableInfo("Session", _columnsSession, _foreignKeysSession, _indicesSession)
                    val _existingSession = TableInfo.read(connection, "Session")
                    if (!_infoSession.equals(_existingSession)) {
                        return RoomOpenDelegate.ValidationResult(
                            false,
                            "Session(com.dradarel.data.network.Session).\n" +
                                " Expected:\n" + _infoSession + "\n" +
                                " Found:\n" + _existingSession,
                        )
                    }
                    // Measurement has twenty-three columns, and only measurementId is in the key.
                    // The seven notNull columns are measurementId, sessionId, playerId,
                    // activityId, measurement, userId and the two pending flags, less one:
                    // measurementId is counted once, so there are seven.
                    val _columnsMeasurement = mutableMapOf<String, TableInfo.Column>()
                    _columnsMeasurement.put("measurementId", TableInfo.Column("measurementId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsMeasurement.put("sessionId", TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsMeasurement.put("playerId", TableInfo.Column("playerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsMeasurement.put("activityId", TableInfo.Column("activityId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsMeasurement.put("measurement", TableInfo.Column("measurement", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsMeasurement.put("radarAddress", TableInfo.Column("radarAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsMeasurement.put("deviceCreatedAt", TableInfo.Column("deviceCreatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsMeasurement.put("videoPath", TableInfo.Column("videoPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsMeasurement.put("videoRendered", TableInfo.Column("videoRendered", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsMeasurement.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsMeasurement.put("updatedAtField", TableInfo.Column("updatedAtField", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsMeasurement.put("deletedAtField", TableInfo.Column("deletedAtField", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsMeasurement.put("countNumber", TableInfo.Column("countNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsMeasurement.put("delete_pending", TableInfo.Column("delete_pending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsMeasurement.put("update_pending", TableInfo.Column("update_pending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsMeasurement.put("capture_time", TableInfo.Column("capture_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsMeasurement.put("show_time", TableInfo.Column("show_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsMeasurement.put("session_title", TableInfo.Column("session_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsMeasurement.put("pitchChart", TableInfo.Column("pitchChart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsMeasurement.put("pitchChartShow", TableInfo.Column("pitchChartShow", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsMeasurement.put("id", TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsMeasurement.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsMeasurement.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysMeasurement = mutableSetOf<TableInfo.ForeignKey>()
                    val _indicesMeasurement = mutableSetOf<TableInfo.Index>()
                    val _infoMeasurement = TableInfo("Measurement", _columnsMeasurement, _foreignKeysMeasurement, _indicesMeasurement)
                    val _existingMeasurement = TableInfo.read(connection, "Measurement")
                    if (!_infoMeasurement.equals(_existingMeasurement)) {
                        return RoomOpenDelegate.ValidationResult(
                            false,
                            "Measurement(com.dradarel.data.network.Measurement).\n" +
                                " Expected:\n" + _infoMeasurement + "\n" +
                                " Found:\n" + _existingMeasurement,
                        )
                    }
                    // levels, positions, metadataFields and isCustom are notNull here. That
                    // matches the NOT NULL markers in the Sport CREATE statement.
                    val _columnsSport = mutableMapOf<String, TableInfo.Column>()
                    _columnsSport.put("sportId", TableInfo.Column("sportId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSport.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSport.put("levels", TableInfo.Column("levels", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSport.put("positions", TableInfo.Column("positions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSport.put("metadataFields", TableInfo.Column("metadataFields", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSport.put("isCustom", TableInfo.Column("isCustom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSport.put("createdAt", TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSport.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSport.put("updatedAtField", TableInfo.Column("updatedAtField", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSport.put("deletedAtField", TableInfo.Column("deletedAtField", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSport.put("delete_pending", TableInfo.Column("delete_pending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSport.put("update_pending", TableInfo.Column("update_pending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSport.put("id", TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSport.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSport.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysSport = mutableSetOf<TableInfo.ForeignKey>()
                    val _indicesSport = mutableSetOf<TableInfo.Index>()
                    val _infoSport = TableInfo("Sport", _columnsSport, _foreignKeysSport, _indicesSport)
                    val _existingSport = TableInfo.read(connection, "Sport")
                    if (!_infoSport.equals(_existingSport)) {
                        return RoomOpenDelegate.ValidationResult(
                            false,
                            "Sport(com.dradarel.data.network.Sport).\n" +
                                " Expected:\n" + _infoSport + "\n" +
                                " Found:\n" + _existingSport,
                        )
                    }
                    // isCustom is expected as nullable INTEGER here, unlike the notNull isCustom
                    // in Sport. Migrations touching either table have to keep that difference.
                    val _columnsSportActivity = mutableMapOf<String, TableInfo.Column>()
                    _columnsSportActivity.put("activityId", TableInfo.Column("activityId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSportActivity.put("sportId", TableInfo.Column("sportId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSportActivity.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSportActivity.put("sportName", TableInfo.Column("sportName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSportActivity.put("isCustom", TableInfo.Column("isCustom", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSportActivity.put("createdAt", TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSportActivity.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSportActivity.put("updatedAtField", TableInfo.Column("updatedAtField", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSportActivity.put("deletedAtField", TableInfo.Column("deletedAtField", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSportActivity.put("delete_pending", TableInfo.Column("delete_pending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSportActivity.put("update_pending", TableInfo.Column("update_pending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSportActivity.put("id", TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSportActivity.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSportActivity.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysSportActivity = mutableSetOf<TableInfo.ForeignKey>()
                    val _indicesSportActivity = mutableSetOf<TableInfo.Index>()
                    val _infoSportActivity = TableInfo("SportActivity", _columnsSportActivity, _foreignKeysSportActivity, _indicesSportActivity)
                    val _existingSportActivity = TableInfo.read(connection, "SportActivity")
                    if (!_infoSportActivity.equals(_existingSportActivity)) {
                        return RoomOpenDelegate.ValidationResult(
                            false,
                            "SportActivity(com.dradarel.data.network.SportActivity).\n" +
                                " Expected:\n" + _infoSportActivity + "\n" +
                                " Found:\n" + _existingSportActivity,
                        )
                    }
                    // The key is `key`, and all four columns are notNull.
                    val _columnsLastSyncDate = mutableMapOf<String, TableInfo.Column>()
                    _columnsLastSyncDate.put("key", TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsLastSyncDate.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsLastSyncDate.put("date", TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsLastSyncDate.put("moreDataAvailable", TableInfo.Column("moreDataAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysLastSyncDate = mutableSetOf<TableInfo.ForeignKey>()
                    val _indicesLastSyncDate = mutableSetOf<TableInfo.Index>()
                    val _infoLastSyncDate = TableInfo("LastSyncDate", _columnsLastSyncDate, _foreignKeysLastSyncDate, _indicesLastSyncDate)
                    val _existingLastSyncDate = TableInfo.read(connection, "LastSyncDate")
                    if (!_infoLastSyncDate.equals(_existingLastSyncDate)) {
                        return RoomOpenDelegate.ValidationResult(
                            false,
                            "LastSyncDate(com.dradarel.data.LastSyncDate).\n" +
                                " Expected:\n" + _infoLastSyncDate + "\n" +
                                " Found:\n" + _existingLastSyncDate,
                        )
                    }
                    // Four columns carry defaults here: frameRate, videoQuality, sessionType and
                    // autoShowPitchChart, plus connectionBetaEndingPopup makes five. Their default
                    // strings must equal the DEFAULT clauses in the SettingsEntity CREATE
                    // statement.
                    val _columnsSettingsEntity = mutableMapOf<String, TableInfo.Column>()
                    _columnsSettingsEntity.put("userId", TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSettingsEntity.put("deviceId", TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSettingsEntity.put("measureUnit", TableInfo.Column("measureUnit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSettingsEntity.put("before", TableInfo.Column("before", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSettingsEntity.put("after", TableInfo.Column("after", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSettingsEntity.put("autoEditEnabled", TableInfo.Column("autoEditEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSettingsEntity.put("minSpeed", TableInfo.Column("minSpeed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSettingsEntity.put("maxSpeed", TableInfo.Column("maxSpeed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSettingsEntity.put("announceSpeedEnabled", TableInfo.Column("announceSpeedEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSettingsEntity.put("exportToPhotosEnabled", TableInfo.Column("exportToPhotosEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSettingsEntity.put("isOptimized", TableInfo.Column("isOptimized", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSettingsEntity.put("dradaRelConnectSubscribed", TableInfo.Column("dradaRelConnectSubscribed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSettingsEntity.put("authorizedPartners", TableInfo.Column("authorizedPartners", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSettingsEntity.put("latestSportId", TableInfo.Column("latestSportId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSettingsEntity.put("latestActivityId", TableInfo.Column("latestActivityId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSettingsEntity.put("latestPlayerId", TableInfo.Column("latestPlayerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSettingsEntity.put("frameRate", TableInfo.Column("frameRate", "INTEGER", true, 0, "30", TableInfo.CREATED_FROM_ENTITY))
                    _columnsSettingsEntity.put("videoQuality", TableInfo.Column("videoQuality", "INTEGER", true, 0, "1080", TableInfo.CREATED_FROM_ENTITY))
                    // The Kotlin escapes drop away, so the compared default is the single-quoted
                    // JSON text, exactly as written in the DEFAULT clause.
                    _columnsSettingsEntity.put("sessionType", TableInfo.Column("sessionType", "TEXT", true, 0, "'{\"type\":\"Practice\"}'", TableInfo.CREATED_FROM_ENTITY))
                    // The expected default is the text "false", spelled as in the CREATE
                    // statement, not "0".
                    _columnsSettingsEntity.put("autoShowPitchChart", TableInfo.Column("autoShowPitchChart", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY))
                    _columnsSettingsEntity.put("features", TableInfo.Column("features", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSettingsEntity.put("connectionBetaEndingPopup", TableInfo.Column("connectionBetaEndingPopup", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY))
                    _columnsSettingsEntity.put("latestMeasurementId", TableInfo.Column("latestMeasurementId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysSettingsEntity = mutableSetOf<TableInfo.ForeignKey>()
                    val _indicesSettingsEntity = mutableSetOf<TableInfo.Index>()
                    val _infoSettingsEntity = TableInfo("SettingsEntity", _columnsSettingsEntity, _foreignKeysSettingsEntity, _indicesSettingsEntity)
                    val _existingSettingsEntity = TableInfo.read(connection, "SettingsEntity")
                    if (!_infoSettingsEntity.equals(_existingSettingsEntity)) {
                        return RoomOpenDelegate.ValidationResult(
                            false,
                            "SettingsEntity(com.dradarel.data.SettingsEntity).\n" +
                                " Expected:\n" + _infoSettingsEntity + "\n" +
                                " Found:\n" + _existingSettingsEntity,
                        )
                    }
                    // The three columns are all notNull, and userId is the key, matching the
                    // CREATE statement.
                    val _columnsNewSession = mutableMapOf<String, TableInfo.Column>()
                    _columnsNewSession.put("userId", TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsNewSession.put("activity", TableInfo.Column("activity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsNewSession.put("player", TableInfo.Column("player", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysNewSession = mutableSetOf<TableInfo.ForeignKey>()
                    val _indicesNewSession = mutableSetOf<TableInfo.Index>()
                    val _infoNewSession = TableInfo("NewSession", _columnsNewSession, _foreignKeysNewSession, _indicesNewSession)
                    val _existingNewSession = TableInfo.read(connection, "NewSession")
                    if (!_infoNewSession.equals(_existingNewSession)) {
                        return RoomOpenDelegate.ValidationResult(
                            false,
                            "NewSession(com.dradarel.data.NewSession).\n" +
                                " Expected:\n" + _infoNewSession + "\n" +
                                " Found:\n" + _existingNewSession,
                        )
                    }
                    // Here createdAt and updatedAt are notNull and only deletedAt may be null,
                    // matching the CREATE statement for PartnerEntity.
                    val _columnsPartnerEntity = mutableMapOf<String, TableInfo.Column>()
                    _columnsPartnerEntity.put("partnerId", TableInfo.Column("partnerId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsPartnerEntity.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsPartnerEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsPartnerEntity.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsPartnerEntity.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsPartnerEntity.put("deletedAt", TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysPartnerEntity = mutableSetOf<TableInfo.ForeignKey>()
                    val _indicesPartnerEntity = mutableSetOf<TableInfo.Index>()
                    val _infoPartnerEntity = TableInfo("PartnerEntity", _columnsPartnerEntity, _foreignKeysPartnerEntity, _indicesPartnerEntity)
                    val _existingPartnerEntity = TableInfo.read(connection, "PartnerEntity")
                    if (!_infoPartnerEntity.equals(_existingPartnerEntity)) {
                        return RoomOpenDelegate.ValidationResult(
                            false,
                            "PartnerEntity(com.dradarel.data.PartnerEntity).\n" +
                                " Expected:\n" + _infoPartnerEntity + "\n" +
                                " Found:\n" + _existingPartnerEntity,
                        )
                    }
                    // The key belongs to userId, the second column put into the map. Map order
                    // does not matter; only the key position of 1 does.
                    val _columnsDradaRel = mutableMapOf<String, TableInfo.Column>()
                    _columnsDradaRel.put("deviceIds", TableInfo.Column("deviceIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsDradaRel.put("userId", TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysDradaRel = mutableSetOf<TableInfo.ForeignKey>()
                    val _indicesDradaRel = mutableSetOf<TableInfo.Index>()
                    val _infoDradaRel = TableInfo("DradaRel", _columnsDradaRel, _foreignKeysDradaRel, _indicesDradaRel)
                    val _existingDradaRel = TableInfo.read(connection, "DradaRel")
                    if (!_infoDradaRel.equals(_existingDradaRel)) {
                        return RoomOpenDelegate.ValidationResult(
                            false,
                            "DradaRel(com.dradarel.data.DradaRel).\n" +
                                " Expected:\n" + _infoDradaRel + "\n" +
                                " Found:\n" + _existingDradaRel,
                        )
                    }
                    // enabledLocally, remoteSettingId and enabledRemotely are the nullable
                    // columns. Everything else is notNull, with `key` as the primary key.
                    val _columnsEmployeeSetting = mutableMapOf<String, TableInfo.Column>()
                    _columnsEmployeeSetting.put("key", TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsEmployeeSetting.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsEmployeeSetting.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsEmployeeSetting.put("description", TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsEmployeeSetting.put("settingId", TableInfo.Column("settingId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsEmployeeSetting.put("enabledLocally", TableInfo.Column("enabledLocally", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsEmployeeSetting.put("remoteSettingId", TableInfo.Column("remoteSettingId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsEmployeeSetting.put("enabledRemotely", TableInfo.Column("enabledRemotely", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysEmployeeSetting = mutableSetOf<TableInfo.ForeignKey>()
                    val _indicesEmployeeSetting = mutableSetOf<TableInfo.Index>()
                    val _infoEmployeeSetting = TableInfo("EmployeeSetting", _columnsEmployeeSetting, _foreignKeysEmployeeSetting, _indicesEmployeeSetting)
                    val _existingEmployeeSetting = TableInfo.read(connection, "EmployeeSetting")
                    if (!_infoEmployeeSetting.equals(_existingEmployeeSetting)) {
                        return RoomOpenDelegate.ValidationResult(
                            false,
                            "EmployeeSetting(com.dradarel.data.EmployeeSetting).\n" +
                                " Expected:\n" + _infoEmployeeSetting + "\n" +
                                " Found:\n" + _existingEmployeeSetting,
                        )
                    }
                    // One column, which is both notNull and the key.
                    val _columnsDevice = mutableMapOf<String, TableInfo.Column>()
                    _columnsDevice.put("deviceId", TableInfo.Column("deviceId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysDevice = mutableSetOf<TableInfo.ForeignKey>()
                    val _indicesDevice = mutableSetOf<TableInfo.Index>()
                    val _infoDevice = TableInfo("Device", _columnsDevice, _foreignKeysDevice, _indicesDevice)
                    val _existingDevice = TableInfo.read(connection, "Device")
                    if (!_infoDevice.equals(_existingDevice)) {
                        return RoomOpenDelegate.ValidationResult(
                            false,
                            "Device(com.dradarel.data.Device).\n" +
                                " Expected:\n" + _infoDevice + "\n" +
                                " Found:\n" + _existingDevice,
                        )
                    }
                    // All five columns are notNull, with userId as the key.
                    val _columnsSpeedCapture = mutableMapOf<String, TableInfo.Column>()
                    _columnsSpeedCapture.put("userId", TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSpeedCapture.put("session", TableInfo.Column("session", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSpeedCapture.put("isVideoRecording", TableInfo.Column("isVideoRecording", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSpeedCapture.put("broadcast", TableInfo.Column("broadcast", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSpeedCapture.put("currentPlayerId", TableInfo.Column("currentPlayerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysSpeedCapture = mutableSetOf<TableInfo.ForeignKey>()
                    val _indicesSpeedCapture = mutableSetOf<TableInfo.Index>()
                    val _infoSpeedCapture = TableInfo("SpeedCapture", _columnsSpeedCapture, _foreignKeysSpeedCapture, _indicesSpeedCapture)
                    val _existingSpeedCapture = TableInfo.read(connection, "SpeedCapture")
                    if (!_infoSpeedCapture.equals(_existingSpeedCapture)) {
                        return RoomOpenDelegate.ValidationResult(
                            false,
                            "SpeedCapture(com.dradarel.data.SpeedCapture).\n" +
                                " Expected:\n" + _infoSpeedCapture + "\n" +
                                " Found:\n" + _existingSpeedCapture,
                        )
                    }
                    // This is reached only when every table has matched, and a valid result needs
                    // no message.
                    return RoomOpenDelegate.ValidationResult(true, null)
                }
            }
        return _openDelegate
    }

    /**
     * Room matches each write to the table names listed here and wakes up the queries that observe
     * those tables. Adding a table therefore means adding its name here, and also to
     * createAllTables, dropAllTables, onValidateSchema and clearAllTables. The empty maps declare
     * no content-table aliases and no views.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = mutableMapOf<String, String>()
        val _viewTables = mutableMapOf<String, Set<String>>()
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserProfile", "User", "Sports", "Player", "Session", "Measurement", "Sport", "SportActivity", "LastSyncDate", "SettingsEntity", "NewSession", "PartnerEntity", "DradaRel", "EmployeeSetting", "Device", "SpeedCapture")
    }

    /**
     * Deletes every row from the sixteen tables while keeping the tables themselves. The false
     * flag says no foreign keys are involved, which agrees with the empty foreign-key sets used in
     * validation. room_master_table is not listed, so the identity hash survives the clear.
     */
    override fun clearAllTables() {
        super.performClear(false, "UserProfile", "User", "Sports", "Player", "Session", "Measurement", "Sport", "SportActivity", "LastSyncDate", "SettingsEntity", "NewSession", "PartnerEntity", "DradaRel", "EmployeeSetting", "Device", "SpeedCapture")
    }

    /**
     * Room uses this map to check that every type converter each DAO implementation needs was
     * supplied when the database was built. There is one entry for each of the seventeen DAOs,
     * including HistorySessionDao, which has no table named after it in the lists above.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
        _typeConvertersMap.put(UserDao::class, UserDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(UserProfileDao::class, UserProfileDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(SportsDao::class, SportsDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(PlayerDao::class, PlayerDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(SessionDao::class, SessionDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(DradaRelDao::class, DradaRelDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(MeasurementDao::class, MeasurementDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(SportDao::class, SportDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(SportActivityDao::class, SportActivityDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(LastSyncDao::class, LastSyncDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(HistorySessionDao::class, HistorySessionDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(SettingsDao::class, SettingsDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(NewSessionDao::class, NewSessionDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(PartnersDao::class, PartnersDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(EmployeeSettingsDao::class, EmployeeSettingsDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(DeviceDao::class, DeviceDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(SpeedCaptureDao::class, SpeedCaptureDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * Returns an empty set, so Room requires no auto-migration spec instances from the builder.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    /**
     * Room indexes each migration by its start and end version and chains them from the stored
     * version up to 44. Overlapping entries give it more than one route, such as 33→34→35 against
     * 33→35, or 35→36→37→38 against 35→38. Room's own path search decides which route is taken, so
     * the migrations on every route must produce the same schema, or onValidateSchema rejects the
     * result.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations = mutableListOf<Migration>()
        _autoMigrations.add(AppDatabase_AutoMigration_30_33_Impl())
        _autoMigrations.add(AppDatabase_AutoMigration_32_33_Impl())
        _autoMigrations.add(AppDatabase_AutoMigration_33_34_Impl())
        _autoMigrations.add(AppDatabase_AutoMigration_34_35_Impl())
        _autoMigrations.add(AppDatabase_AutoMigration_33_35_Impl())
        _autoMigrations.add(AppDatabase_AutoMigration_35_36_Impl())
        _autoMigrations.add(AppDatabase_AutoMigration_36_37_Impl())
        _autoMigrations.add(AppDatabase_AutoMigration_35_37_Impl())
        _autoMigrations.add(AppDatabase_AutoMigration_35_38_Impl())
        _autoMigrations.add(AppDatabase_AutoMigration_37_38_Impl())
        _autoMigrations.add(AppDatabase_AutoMigration_38_39_Impl())
        _autoMigrations.add(AppDatabase_AutoMigration_39_40_Impl())
        _autoMigrations.add(AppDatabase_AutoMigration_40_41_Impl())
        _autoMigrations.add(AppDatabase_AutoMigration_41_42_Impl())
        _autoMigrations.add(AppDatabase_AutoMigration_42_43_Impl())
        _autoMigrations.add(AppDatabase_AutoMigration_43_44_Impl())
        return _autoMigrations
    }

    /**
     * Returns the lazily built DAO; the first call constructs it, and later calls return that same
     * instance.
     */
    override fun userDao(): UserDao = _userDao.value

    override fun userProfileDao(): UserProfileDao = _userProfileDao.value

    override fun sportsDao(): SportsDao = _sportsDao.value

    /**
     * The getter is named playersDao, but it returns the single PlayerDao held in _playerDao.
     */
    override fun playersDao(): PlayerDao = _playerDao.value

    override fun sessionDao(): SessionDao = _sessionDao.value

    override fun dradaRelDao(): DradaRelDao = _dradaRelDao.value

    override fun measurementDao(): MeasurementDao = _measurementDao.value

    override fun sportDao(): SportDao = _sportDao.value

    override fun sportActivityDao(): SportActivityDao = _sportActivityDao.value

    override fun lastSyncDao(): LastSyncDao = _lastSyncDao.value

    /**
     * Gives out the HistorySessionDao_Impl built on first use from _historySessionDao.
     */
    override fun historySessionDao(): HistorySessionDao = _historySessionDao.value

    override fun settingsDao(): SettingsDao = _settingsDao.value

    override fun newSessionDao(): NewSessionDao = _newSessionDao.value

    override fun partnersDao(): PartnersDao = _partnersDao.value

    override fun employeeSettingsDao(): EmployeeSettingsDao = _employeeSettingsDao.value

    override fun deviceDao(): DeviceDao = _deviceDao.value

    /**
     * The getter is named videoRecordingDao, but it returns the SpeedCaptureDao held in
     * _speedCaptureDao, which writes the SpeedCapture table.
     */
    override fun videoRecordingDao(): SpeedCaptureDao = _speedCaptureDao.value
}
