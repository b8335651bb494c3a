/*
 * Advances 42 to 43 without running any SQL, so only the schema version number changes.
 */
package com.dradarel.room

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

internal class AppDatabase_AutoMigration_42_43_Impl : Migration {
  public constructor() : super(42, 43)

  public override fun migrate(connection: SQLiteConnection) {
  }
}
