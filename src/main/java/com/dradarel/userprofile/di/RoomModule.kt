/*
 * Supplies the player DAO from the database that AppDatabase.getInstance returns for the
 * application context. The provider is unscoped, so each injection calls getInstance again.
 */
package com.dradarel.userprofile.di

import android.content.Context

import com.dradarel.room.AppDatabase
import com.dradarel.room.PlayerDao

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class) // indicate the scope of the Module
class RoomModule {

    @Provides
    fun providePlayersDao(
        @ApplicationContext appContext: Context
    ): PlayerDao = AppDatabase.getInstance(appContext).playersDao()



}
