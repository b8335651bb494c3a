/*
 * Registers application-wide singleton bindings with Hilt. Requests for FileProvider are satisfied
 * by FileProviderImpl, and one Syncer is built from the application context and the sign-in
 * repository.
 */
package com.dradarel.android.di

import android.content.Context
import com.dradarel.android.FileProviderImpl
import com.dradarel.android.ninterface.FileProvider
import com.dradarel.repository.SignInRepository
import com.dradarel.workers.Syncer
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class AppModule {

    @Binds
    abstract fun bindFileProvider(
        impl: FileProviderImpl,
    ): FileProvider

    companion object {
        /**
         * Singleton scope means every injection point gets the same Syncer instance for the
         * application's lifetime.
         */
        @Singleton
        @Provides
        fun providesSyncer(
            @ApplicationContext appContext: Context,
            signInRepository: SignInRepository,
        ): Syncer {
            return Syncer(appContext, signInRepository)
        }
    }

}
