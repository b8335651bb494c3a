/*
 * Upgrades 34 to 35 by adding autoShowPitchChart to SettingsEntity; because the column is NOT
 * NULL, existing rows take the default false.
 */
package com.dradarel.room

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class AppDatabase_AutoMigration_34_35_Impl : Migration {
  public constructor() : super(34, 35)

  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL(SQL_0)
  }

  private companion object {
    public const val SQL_0: String = "ALTER TABLE `SettingsEntity` ADD COLUMN `autoShowPitchChart` INTEGER NOT NULL DEFAULT false"
  }
}
