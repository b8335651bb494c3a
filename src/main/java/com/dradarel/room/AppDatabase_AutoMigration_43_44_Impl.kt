/*
 * Upgrades 43 to 44 by adding a context text column to Session; existing sessions read the column
 * default 'practice'.
 */
package com.dradarel.room

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class AppDatabase_AutoMigration_43_44_Impl : Migration {
  public constructor() : super(43, 44)

  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL(SQL_0)
  }

  private companion object {
    public const val SQL_0: String = "ALTER TABLE `Session` ADD COLUMN `context` TEXT DEFAULT 'practice'"
  }
}
