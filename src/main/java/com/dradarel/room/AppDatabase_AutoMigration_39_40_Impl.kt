/*
 * Upgrades 39 to 40 by adding connectionBetaEndingPopup to SettingsEntity as a NOT NULL integer,
 * so existing rows take the default false.
 */
package com.dradarel.room

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class AppDatabase_AutoMigration_39_40_Impl : Migration {
  public constructor() : super(39, 40)

  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL(SQL_0)
  }

  private companion object {
    public const val SQL_0: String = "ALTER TABLE `SettingsEntity` ADD COLUMN `connectionBetaEndingPopup` INTEGER NOT NULL DEFAULT false"
  }
}
