/*
 * Upgrades a version-30 database straight to 33 by adding columns in place: a nullable newEmail on
 * UserProfile and three settings columns on SettingsEntity.
 */
package com.dradarel.room

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class AppDatabase_AutoMigration_30_33_Impl : Migration {
  public constructor() : super(30, 33)

  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL(SQL_0)
    connection.execSQL(SQL_1)
    connection.execSQL(SQL_2)
    connection.execSQL(SQL_3)
  }

  private companion object {
    public const val SQL_0: String = "ALTER TABLE `UserProfile` ADD COLUMN `newEmail` TEXT DEFAULT NULL"

    /**
     * SQLite rejects adding a NOT NULL column without a non-null default, so every existing
     * settings row gets 30 here.
     */
    public const val SQL_1: String = "ALTER TABLE `SettingsEntity` ADD COLUMN `frameRate` INTEGER NOT NULL DEFAULT 30"

    public const val SQL_2: String = "ALTER TABLE `SettingsEntity` ADD COLUMN `videoQuality` INTEGER NOT NULL DEFAULT 1080"

    public const val SQL_3: String = "ALTER TABLE `SettingsEntity` ADD COLUMN `sessionType` TEXT NOT NULL DEFAULT '{\"type\":\"Practice\"}'"
  }
}
