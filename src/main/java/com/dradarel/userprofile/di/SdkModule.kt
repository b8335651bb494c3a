/*
 * Exposes DradaRelSDKkt to the singleton component. The provider sits in a companion object
 * because the module is an abstract class, and Dagger requires an abstract module's @Provides
 * methods to be static.
 */
package com.dradarel.userprofile.di

import android.content.Context

import com.dradarel.smartcoachservice.DradaRelSDKkt

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class SdkModule {
    companion object {
        /**
         * Unscoped: each injection constructs a new DradaRelSDKkt from the application context.
         */
        @Provides
        fun providesSdk(@ApplicationContext appContext: Context): DradaRelSDKkt {
            return DradaRelSDKkt(appContext)
        }
    }
}
