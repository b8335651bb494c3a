/*
 * Upgrades 38 to 39 by adding a nullable features text column to SettingsEntity; existing settings
 * rows hold NULL until they are written.
 */
package com.dradarel.room

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class AppDatabase_AutoMigration_38_39_Impl : Migration {
  public constructor() : super(38, 39)

  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL(SQL_0)
  }

  private companion object {
    public const val SQL_0: String = "ALTER TABLE `SettingsEntity` ADD COLUMN `features` TEXT DEFAULT NULL"
  }
}
