/*
 * Upgrades 37 to 38 by adding completedVideosExported and totalVideosToExport to Session; both are
 * non-null reals, so existing sessions start at 0.0 for each.
 */
package com.dradarel.room

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class AppDatabase_AutoMigration_37_38_Impl : Migration {
  public constructor() : super(37, 38)

  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL(SQL_0)
    connection.execSQL(SQL_1)
  }

  private companion object {
    public const val SQL_0: String = "ALTER TABLE `Session` ADD COLUMN `completedVideosExported` REAL NOT NULL DEFAULT 0.0"

    public const val SQL_1: String = "ALTER TABLE `Session` ADD COLUMN `totalVideosToExport` REAL NOT NULL DEFAULT 0.0"
  }
}
