/*
 * Jumps from 35 to 37 without creating renderedVideos: it adds renderedVideoPercent directly with
 * default -1.0, plus two render counters at 0.0. A database that takes 35→36→37 instead carries
 * renderedVideos, 0.0 by default, into renderedVideoPercent.
 */
package com.dradarel.room

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class AppDatabase_AutoMigration_35_37_Impl : Migration {
  public constructor() : super(35, 37)

  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL(SQL_0)
    connection.execSQL(SQL_1)
    connection.execSQL(SQL_2)
  }

  private companion object {
    public const val SQL_0: String = "ALTER TABLE `Session` ADD COLUMN `renderedVideoPercent` REAL NOT NULL DEFAULT -1.0"

    public const val SQL_1: String = "ALTER TABLE `Session` ADD COLUMN `completedVideosRendered` REAL NOT NULL DEFAULT 0.0"

    public const val SQL_2: String = "ALTER TABLE `Session` ADD COLUMN `totalVideosToRender` REAL NOT NULL DEFAULT 0.0"
  }
}
