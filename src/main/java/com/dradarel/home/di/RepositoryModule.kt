/*
 * Binds repository interfaces to their implementations for Dagger without writing provider bodies.
 * For sport activities, sports, measurements and sessions, the bindings form a chain: the
 * implementation binds to its repository interface, and that interface binds in turn to
 * BaseSyncRepositoryImpl of its model type. A request for BaseSyncRepositoryImpl<Session>, for
 * example, resolves to SessionRepository and then to SessionRepositoryImpl. NewSessionRepository
 * and UserDeviceAndSettingsRepository get only the single implementation binding.
 */
package com.dradarel.home.di

import com.dradarel.data.network.Measurement
import com.dradarel.data.network.Session
import com.dradarel.data.network.Sport
import com.dradarel.data.network.SportActivity
import com.dradarel.home.domain.repository.MeasurementRepository
import com.dradarel.home.domain.repository.MeasurementRepositoryImpl
import com.dradarel.home.domain.repository.SessionRepository
import com.dradarel.home.domain.repository.SessionRepositoryImpl
import com.dradarel.repository.BaseSyncRepositoryImpl
import com.dradarel.repository.NewSessionRepository
import com.dradarel.repository.NewSessionRepositoryImpl
import com.dradarel.repository.SportActivityRepository
import com.dradarel.repository.SportActivityRepositoryImpl
import com.dradarel.repository.SportRepository
import com.dradarel.repository.SportRepositoryImpl
import com.dradarel.repository.UserDeviceAndSettingsRepository
import com.dradarel.repository.UserDeviceAndSettingsRepositoryImpl
import dagger.Binds
import dagger.Module

@Module
abstract class RepositoryModule {
    @Binds
    abstract fun bindSportActivityImplRepo(impl: SportActivityRepositoryImpl): SportActivityRepository

    @Binds
    abstract fun bindSportActivityRepo(impl: SportActivityRepository): BaseSyncRepositoryImpl<SportActivity>


    @Binds
    abstract fun bindSportImplRepo(impl: SportRepositoryImpl): SportRepository

    @Binds
    abstract fun bindSportRepo(impl: SportRepository): BaseSyncRepositoryImpl<Sport>


    @Binds
    abstract fun bindMeasurementImplRepo(impl: MeasurementRepositoryImpl): MeasurementRepository

    @Binds
    abstract fun bindMeasurementRepo(impl: MeasurementRepository): BaseSyncRepositoryImpl<Measurement>


    @Binds
    abstract fun bindSessionImplRepo(impl: SessionRepositoryImpl): SessionRepository

    @Binds
    abstract fun bindSessionRepo(impl: SessionRepository): BaseSyncRepositoryImpl<Session>

    /**
     * No BaseSyncRepositoryImpl binding exists for this repository, so it can be injected only as
     * NewSessionRepository.
     */
    @Binds
    abstract fun bindNewSessionImplRepo(impl: NewSessionRepositoryImpl): NewSessionRepository

    @Binds
    abstract fun bindUserDeviceAndSettingsImplRepo(impl: UserDeviceAndSettingsRepositoryImpl): UserDeviceAndSettingsRepository
}
