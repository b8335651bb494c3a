/*
 * Upgrades 40 to 41 by adding a nullable pitchChartShow text column to Measurement; rows already
 * stored read it as NULL.
 */
package com.dradarel.room

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class AppDatabase_AutoMigration_40_41_Impl : Migration {
  public constructor() : super(40, 41)

  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL(SQL_0)
  }

  private companion object {
    public const val SQL_0: String = "ALTER TABLE `Measurement` ADD COLUMN `pitchChartShow` TEXT DEFAULT NULL"
  }
}
