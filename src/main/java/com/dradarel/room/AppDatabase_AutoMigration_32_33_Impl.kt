/*
 * Moves SettingsEntity from version 32 to 33 by rebuilding the table instead of altering it: it
 * creates _new_SettingsEntity with the target schema, copies every row, drops the old table and
 * renames the copy. The four statements must run in this order. Dropping before copying would lose
 * all settings rows, and renaming before dropping would clash with the name that is still taken.
 */
package com.dradarel.room

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class AppDatabase_AutoMigration_32_33_Impl : Migration {
  public constructor() : super(32, 33)

  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL(SQL_0)
    connection.execSQL(SQL_1)
    connection.execSQL(SQL_2)
    connection.execSQL(SQL_3)
  }

  private companion object {
    /**
     * The primary key on userId means each user has at most one settings row.
     */
    public const val SQL_0: String = "CREATE TABLE IF NOT EXISTS `_new_SettingsEntity` (`userId` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `measureUnit` TEXT NOT NULL, `before` INTEGER NOT NULL, `after` INTEGER NOT NULL, `autoEditEnabled` INTEGER NOT NULL, `minSpeed` REAL NOT NULL, `maxSpeed` REAL NOT NULL, `announceSpeedEnabled` INTEGER NOT NULL, `exportToPhotosEnabled` INTEGER NOT NULL, `isOptimized` INTEGER NOT NULL, `dradaRelConnectSubscribed` INTEGER NOT NULL, `authorizedPartners` INTEGER NOT NULL, `latestSportId` TEXT, `latestActivityId` TEXT, `latestPlayerId` TEXT, `frameRate` INTEGER NOT NULL DEFAULT 30, `videoQuality` INTEGER NOT NULL DEFAULT 1080, `sessionType` TEXT NOT NULL DEFAULT '{\"type\":\"Practice\"}', PRIMARY KEY(`userId`))"

    /**
     * The copy reads frameRate, videoQuality and sessionType from the old table, so the version-32
     * table must already have those three columns or the SELECT fails.
     */
    public const val SQL_1: String = "INSERT INTO `_new_SettingsEntity` (`userId`,`deviceId`,`measureUnit`,`before`,`after`,`autoEditEnabled`,`minSpeed`,`maxSpeed`,`announceSpeedEnabled`,`exportToPhotosEnabled`,`isOptimized`,`dradaRelConnectSubscribed`,`authorizedPartners`,`latestSportId`,`latestActivityId`,`latestPlayerId`,`frameRate`,`videoQuality`,`sessionType`) SELECT `userId`,`deviceId`,`measureUnit`,`before`,`after`,`autoEditEnabled`,`minSpeed`,`maxSpeed`,`announceSpeedEnabled`,`exportToPhotosEnabled`,`isOptimized`,`dradaRelConnectSubscribed`,`authorizedPartners`,`latestSportId`,`latestActivityId`,`latestPlayerId`,`frameRate`,`videoQuality`,`sessionType` FROM `SettingsEntity`"

    public const val SQL_2: String = "DROP TABLE `SettingsEntity`"

    public const val SQL_3: String = "ALTER TABLE `_new_SettingsEntity` RENAME TO `SettingsEntity`"
  }
}
