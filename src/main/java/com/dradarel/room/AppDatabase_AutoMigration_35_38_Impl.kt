/*
 * Jumps from 35 to 38 in one step and produces the same five new Session columns that 35→37
 * followed by 37→38 add: renderedVideoPercent at -1.0 and four render and export counters at 0.0.
 * Starting at 35 with a target of 38 or later, Room picks this single step over chaining the
 * smaller ones.
 */
package com.dradarel.room

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class AppDatabase_AutoMigration_35_38_Impl : Migration {
  public constructor() : super(35, 38)

  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL(SQL_0)
    connection.execSQL(SQL_1)
    connection.execSQL(SQL_2)
    connection.execSQL(SQL_3)
    connection.execSQL(SQL_4)
  }

  private companion object {
    public const val SQL_0: String = "ALTER TABLE `Session` ADD COLUMN `renderedVideoPercent` REAL NOT NULL DEFAULT -1.0"

    public const val SQL_1: String = "ALTER TABLE `Session` ADD COLUMN `completedVideosRendered` REAL NOT NULL DEFAULT 0.0"

    public const val SQL_2: String = "ALTER TABLE `Session` ADD COLUMN `totalVideosToRender` REAL NOT NULL DEFAULT 0.0"

    public const val SQL_3: String = "ALTER TABLE `Session` ADD COLUMN `completedVideosExported` REAL NOT NULL DEFAULT 0.0"

    public const val SQL_4: String = "ALTER TABLE `Session` ADD COLUMN `totalVideosToExport` REAL NOT NULL DEFAULT 0.0"
  }
}
