/*
 * Declares the app's Room database: sixteen entity tables, schema version 44, the automatic
 * upgrade steps from version 30 onward, and one accessor per DAO. Callers share a single instance
 * through getInstance, which builds the database on first use and returns that same object
 * afterwards. The nested spec supplies the column rename used by the 36→37 step.
 */
package com.dradarel.room

import android.content.Context
import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RenameColumn
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import com.dradarel.data.Device
import com.dradarel.data.DradaRel
import com.dradarel.data.EmployeeSetting
import com.dradarel.data.LastSyncDate
import com.dradarel.data.NewSession
import com.dradarel.data.PartnerEntity
import com.dradarel.data.SettingsEntity
import com.dradarel.data.SpeedCapture
import com.dradarel.data.Sports
import com.dradarel.data.network.Measurement
import com.dradarel.data.network.Player
import com.dradarel.data.network.Session
import com.dradarel.data.network.Sport
import com.dradarel.data.network.SportActivity
import com.dradarel.data.network.User
import com.dradarel.data.network.UserProfile

/**
 * The version must equal the highest migration target. Several entries overlap, such as 35→36,
 * 35→37 and 35→38; when upgrading, Room takes the step that reaches furthest without passing the
 * target, so a database at 35 goes to 38 in one step. No entry starts at 31, so a version-31
 * database has no path.
 */
@Database(
    entities = [UserProfile::class, User::class, Sports::class, Player::class, Session::class, Measurement::class, Sport::class, SportActivity::class, LastSyncDate::class, SettingsEntity::class, NewSession::class, PartnerEntity::class, DradaRel::class, EmployeeSetting::class, Device::class, SpeedCapture::class],
    autoMigrations = [AutoMigration (from = 30, to = 33),
        AutoMigration (from = 32, to = 33),
        AutoMigration (from = 33, to = 34),
        AutoMigration (from = 33, to = 35),
        AutoMigration (from = 34, to = 35),
        AutoMigration (from = 35, to = 36),
        AutoMigration (from = 35, to = 37),
        AutoMigration (from = 35, to = 38),
        AutoMigration (from = 36, to = 37, spec = AppDatabase.Migration36To37::class),
        AutoMigration (from = 37, to = 38),
        AutoMigration (from = 38, to = 39),
        AutoMigration (from = 39, to = 40),
        AutoMigration (from = 40, to = 41),
        AutoMigration (from = 41, to = 42),
        AutoMigration (from = 42, to = 43),
        AutoMigration (from = 43, to = 44)],
    version = 44
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao
    abstract fun deviceDao(): DeviceDao
    abstract fun settingsDao(): SettingsDao
    abstract fun partnersDao(): PartnersDao
    abstract fun sportDao(): SportDao
    abstract fun sportsDao(): SportsDao
    abstract fun sportActivityDao(): SportActivityDao
    abstract fun newSessionDao(): NewSessionDao
    abstract fun videoRecordingDao(): SpeedCaptureDao
    abstract fun playersDao(): PlayerDao
    abstract fun dradaRelDao(): DradaRelDao
    abstract fun employeeSettingsDao(): EmployeeSettingsDao
    abstract fun userProfileDao(): UserProfileDao
    abstract fun sessionDao(): SessionDao
    abstract fun lastSyncDao(): LastSyncDao
    abstract fun measurementDao(): MeasurementDao
    abstract fun historySessionDao(): HistorySessionDao

    companion object {
        /**
         * Name of the database file on disk; changing it opens a new, empty database beside the
         * old one.
         */
        private const val DATABASE_NAME = "dradarel-db"
        @Volatile
        private var instance: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase {
            // Checking again inside the lock stops two threads that both saw null from building
            // two databases, and @Volatile makes the assigned instance visible to the other
            // threads' unlocked check.
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }
        }

        private fun buildDatabase(context: Context): AppDatabase {
            // When no migration path exists, for example from 31 or from below 30,
            // fallbackToDestructiveMigration drops and recreates every table, so local data is
            // lost instead of the open failing.
            return Room.databaseBuilder(
                context,
                AppDatabase::class.java,
                DATABASE_NAME
            )
                .fallbackToDestructiveMigration()
                .build()
        }
    }

    // Renames Session.renderedVideos to renderedVideoPercent
    @RenameColumn(tableName = "Session", fromColumnName = "renderedVideos", toColumnName = "renderedVideoPercent")
    internal class Migration36To37 : AutoMigrationSpec

}
