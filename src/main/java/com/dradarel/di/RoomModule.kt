/*
 * Hilt providers that hand each Room DAO of AppDatabase to the app-wide singleton component. Every
 * method takes the application context, asks AppDatabase.getInstance for the database and returns
 * one DAO from it. None is scoped, so each injection repeats that lookup, and whether the database
 * itself is shared depends on getInstance. Dagger keys each binding on the return type, so method
 * names carry no meaning to the graph.
 */
package com.dradarel.di

import android.content.Context

import com.dradarel.room.AppDatabase
import com.dradarel.room.DeviceDao
import com.dradarel.room.EmployeeSettingsDao
import com.dradarel.room.HistorySessionDao
import com.dradarel.room.LastSyncDao
import com.dradarel.room.MeasurementDao
import com.dradarel.room.NewSessionDao
import com.dradarel.room.PartnersDao
import com.dradarel.room.DradaRelDao
import com.dradarel.room.SessionDao
import com.dradarel.room.SettingsDao
import com.dradarel.room.SpeedCaptureDao
import com.dradarel.room.SportActivityDao
import com.dradarel.room.SportDao
import com.dradarel.room.SportsDao
import com.dradarel.room.UserDao
import com.dradarel.room.UserProfileDao

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * Declared as a class with instance methods, so Dagger creates the module through its no-argument
 * constructor before it calls any provider.
 */
@Module
@InstallIn(SingletonComponent::class)
class RoomModule {

    /**
     * Uses the application context rather than an activity one, so nothing handed to getInstance
     * is tied to an activity's lifetime.
     */
    @Provides
    fun provideDradaRelDao(@ApplicationContext appContext: Context): DradaRelDao {
        return AppDatabase.getInstance(appContext).dradaRelDao()
    }

    @Provides
    fun provideSessionDao(@ApplicationContext appContext: Context): SessionDao {
        return AppDatabase.getInstance(appContext).sessionDao()
    }

    @Provides
    fun provideMeasurementDao(@ApplicationContext appContext: Context): MeasurementDao {
        return AppDatabase.getInstance(appContext).measurementDao()
    }

    @Provides
    fun provideEmployeeSettingsDao(@ApplicationContext appContext: Context): EmployeeSettingsDao {
        return AppDatabase.getInstance(appContext).employeeSettingsDao()
    }

    @Provides
    fun provideSportDao(@ApplicationContext appContext: Context): SportDao {
        return AppDatabase.getInstance(appContext).sportDao()
    }

    @Provides
    fun provideSportActivityDao(@ApplicationContext appContext: Context): SportActivityDao {
        return AppDatabase.getInstance(appContext).sportActivityDao()
    }

    @Provides
    fun provideLastSyncDao(@ApplicationContext appContext: Context): LastSyncDao {
        return AppDatabase.getInstance(appContext).lastSyncDao()
    }

    /**
     * Bound by its HistorySessionDao return type; the method name lacking the Dao suffix has no
     * effect on injection.
     */
    @Provides
    fun provideHistorySession(@ApplicationContext appContext: Context): HistorySessionDao {
        return AppDatabase.getInstance(appContext).historySessionDao()
    }

    @Provides
    fun provideSettingsDao(@ApplicationContext appContext: Context): SettingsDao {
        return AppDatabase.getInstance(appContext).settingsDao()
    }

    @Provides
    fun provideNewSessionDao(@ApplicationContext appContext: Context): NewSessionDao {
        return AppDatabase.getInstance(appContext).newSessionDao()
    }

    /**
     * Supplies PartnersDao even though the name says NewPartners; injection sites ask for
     * PartnersDao.
     */
    @Provides
    fun provideNewPartnersDao(@ApplicationContext appContext: Context): PartnersDao {
        return AppDatabase.getInstance(appContext).partnersDao()
    }

    @Provides
    fun provideDeviceDao(@ApplicationContext appContext: Context): DeviceDao {
        return AppDatabase.getInstance(appContext).deviceDao()
    }

    @Provides
    fun provideUserDao(@ApplicationContext appContext: Context): UserDao {
        return AppDatabase.getInstance(appContext).userDao()
    }

    @Provides
    fun provideUserProfileDao(@ApplicationContext appContext: Context): UserProfileDao {
        return AppDatabase.getInstance(appContext).userProfileDao()
    }

    /**
     * SportsDao and SportDao are distinct types, so both can be bound. A second provider for any
     * DAO type already returned here would make Dagger reject the graph at build time as a
     * duplicate binding.
     */
    @Provides
    fun provideSportsDao(@ApplicationContext appContext: Context): SportsDao {
        return AppDatabase.getInstance(appContext).sportsDao()
    }

    /**
     * Consumers inject SpeedCaptureDao, which this method fills from the database's
     * videoRecordingDao accessor.
     */
    @Provides
    fun provideVideoRecordingDao(@ApplicationContext appContext: Context): SpeedCaptureDao {
        return AppDatabase.getInstance(appContext).videoRecordingDao()
    }
}
