/*
 * Upgrades 41 to 42 by adding a nullable latestMeasurementId text column to SettingsEntity, which
 * stays NULL for existing rows.
 */
package com.dradarel.room

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class AppDatabase_AutoMigration_41_42_Impl : Migration {
  public constructor() : super(41, 42)

  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL(SQL_0)
  }

  private companion object {
    public const val SQL_0: String = "ALTER TABLE `SettingsEntity` ADD COLUMN `latestMeasurementId` TEXT DEFAULT NULL"
  }
}
