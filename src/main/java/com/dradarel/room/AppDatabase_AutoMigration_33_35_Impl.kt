/*
 * Jumps from 33 to 35 in one step by running the same two column additions as 33→34 followed by
 * 34→35, so both routes end with identical Measurement and SettingsEntity columns.
 */
package com.dradarel.room

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class AppDatabase_AutoMigration_33_35_Impl : Migration {
  public constructor() : super(33, 35)

  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL(SQL_0)
    connection.execSQL(SQL_1)
  }

  private companion object {
    public const val SQL_0: String = "ALTER TABLE `Measurement` ADD COLUMN `pitchChart` TEXT DEFAULT NULL"

    public const val SQL_1: String = "ALTER TABLE `SettingsEntity` ADD COLUMN `autoShowPitchChart` INTEGER NOT NULL DEFAULT false"
  }
}
