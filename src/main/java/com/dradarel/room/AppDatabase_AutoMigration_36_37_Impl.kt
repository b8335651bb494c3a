/*
 * Upgrades 36 to 37 by rebuilding Session so that renderedVideos becomes renderedVideoPercent. It
 * creates _new_Session, copies the rows, drops Session and renames the copy, then passes the
 * connection to the Migration36To37 spec's onPostMigrate hook.
 */
package com.dradarel.room

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class AppDatabase_AutoMigration_36_37_Impl : Migration {
  private val callback: AutoMigrationSpec

  public constructor() : super(36, 37) {
    callback = AppDatabase.Migration36To37()
  }

  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL(SQL_0)
    connection.execSQL(SQL_1)
    connection.execSQL(SQL_2)
    connection.execSQL(SQL_3)
    // Migration36To37 has no body, so it keeps AutoMigrationSpec's default onPostMigrate, and this
    // call adds no further work.
    callback.onPostMigrate(connection)
  }

  private companion object {
    public const val SQL_0: String = "CREATE TABLE IF NOT EXISTS `_new_Session` (`sessionId` TEXT NOT NULL, `activityId` TEXT NOT NULL, `title` TEXT NOT NULL, `notes` TEXT, `startDate` TEXT, `createdAt` TEXT, `userId` TEXT NOT NULL, `updatedAtField` TEXT, `deletedAtField` TEXT, `delete_pending` INTEGER NOT NULL, `update_pending` INTEGER NOT NULL, `renderedVideoPercent` REAL NOT NULL DEFAULT -1.0, `completedVideosRendered` REAL NOT NULL DEFAULT 0.0, `totalVideosToRender` REAL NOT NULL DEFAULT 0.0, `id` TEXT, `updatedAt` TEXT, `deletedAt` TEXT, PRIMARY KEY(`sessionId`))"

    /**
     * Each old renderedVideos value lands in renderedVideoPercent. completedVideosRendered and
     * totalVideosToRender are not in the column list, so every copied row gets 0.0 for both from
     * the table defaults.
     */
    public const val SQL_1: String = "INSERT INTO `_new_Session` (`sessionId`,`activityId`,`title`,`notes`,`startDate`,`createdAt`,`userId`,`updatedAtField`,`deletedAtField`,`delete_pending`,`update_pending`,`renderedVideoPercent`,`id`,`updatedAt`,`deletedAt`) SELECT `sessionId`,`activityId`,`title`,`notes`,`startDate`,`createdAt`,`userId`,`updatedAtField`,`deletedAtField`,`delete_pending`,`update_pending`,`renderedVideos`,`id`,`updatedAt`,`deletedAt` FROM `Session`"

    public const val SQL_2: String = "DROP TABLE `Session`"

    public const val SQL_3: String = "ALTER TABLE `_new_Session` RENAME TO `Session`"
  }
}
