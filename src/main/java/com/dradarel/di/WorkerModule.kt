/*
 * Binds each concrete worker factory to SyncWorkerFactory typed by its data model, so code can
 * inject SyncWorkerFactory<Sport>, SyncWorkerFactory<Session> and the like without naming the
 * implementation. The type argument is part of the binding key, so the five generic bindings do
 * not clash. Dagger must be able to construct each implementation, for example through an @Inject
 * constructor.
 */
package com.dradarel.di

import com.dradarel.data.network.Measurement
import com.dradarel.data.network.Player
import com.dradarel.data.network.Session
import com.dradarel.data.network.Sport
import com.dradarel.data.network.SportActivity
import com.dradarel.workers.MeasurementWorkerFactory
import com.dradarel.workers.PlayerWorkerFactory
import com.dradarel.workers.SessionWorkerFactory
import com.dradarel.workers.SportActivityWorkerFactory
import com.dradarel.workers.SportWorkerFactory
import com.dradarel.workers.SyncWorkerFactory

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class WorkerModule {
    @Binds
    abstract fun bindSportFactory(impl: SportWorkerFactory): SyncWorkerFactory<Sport>

    @Binds
    abstract fun bindSportActivityFactory(impl: SportActivityWorkerFactory): SyncWorkerFactory<SportActivity>

    @Binds
    abstract fun bindSessionFactory(impl: SessionWorkerFactory): SyncWorkerFactory<Session>

    @Binds
    abstract fun bindMeasurementFactory(impl: MeasurementWorkerFactory): SyncWorkerFactory<Measurement>

    @Binds
    abstract fun bindPlayerFactory(impl: PlayerWorkerFactory): SyncWorkerFactory<Player>
}
