/*
 * Upgrades 35 to 36 by adding renderedVideos to Session as a non-null real column, which existing
 * sessions fill with 0.0.
 */
package com.dradarel.room

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class AppDatabase_AutoMigration_35_36_Impl : Migration {
  public constructor() : super(35, 36)

  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL(SQL_0)
  }

  private companion object {
    public const val SQL_0: String = "ALTER TABLE `Session` ADD COLUMN `renderedVideos` REAL NOT NULL DEFAULT 0.0"
  }
}
