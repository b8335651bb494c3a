/*
 * Hilt bindings that map repository implementations to the interface or base type that other
 * classes inject, all in the singleton component.
 */
package com.dradarel.userprofile.di

import com.dradarel.data.network.Player
import com.dradarel.repository.BaseSyncRepositoryImpl
import com.dradarel.repository.PlayerRepository
import com.dradarel.repository.PlayerRepositoryImpl
import com.dradarel.userprofile.domain.repositories.UserProfileRepository
import com.dradarel.userprofile.domain.repositories.UserProfileRepositoryImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class) // indicate the scope of the Module
abstract class RepositoryModule {
    /**
     * Unscoped, so reuse of a PlayerRepository depends on any scope that PlayerRepositoryImpl
     * declares.
     */
    @Binds
    abstract fun bindPlayerImplRepo(impl: PlayerRepositoryImpl): PlayerRepository

    @Binds
    abstract fun bindPlayerRepo(impl: PlayerRepository): BaseSyncRepositoryImpl<Player>

    /**
     * Only this binding is scoped, so one instance is shared app-wide.
     */
    @Binds
    @Singleton
    abstract fun bindUserProfileRepository(impl: UserProfileRepositoryImpl): UserProfileRepository


}
