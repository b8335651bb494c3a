/*
 * Upgrades 33 to 34 by adding a nullable pitchChart text column to Measurement; existing
 * measurements read it as NULL.
 */
package com.dradarel.room

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class AppDatabase_AutoMigration_33_34_Impl : Migration {
  public constructor() : super(33, 34)

  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL(SQL_0)
  }

  private companion object {
    public const val SQL_0: String = "ALTER TABLE `Measurement` ADD COLUMN `pitchChart` TEXT DEFAULT NULL"
  }
}
