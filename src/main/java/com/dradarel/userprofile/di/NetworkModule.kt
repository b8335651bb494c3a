/*
 * Hilt singleton providers that turn an injected Retrofit instance into API proxies. Each method
 * needs a Retrofit binding somewhere in the singleton component.
 */
package com.dradarel.userprofile.di

import com.dradarel.userprofile.data.api.SportService
import com.dradarel.userprofile.data.api.UserProfileService

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {


    @Singleton
    @Provides
    fun providesUserProfileService(retrofit: Retrofit): UserProfileService {
        // With @Singleton, create runs once per component and every injection shares that proxy.
        return retrofit.create(UserProfileService::class.java)
    }

    @Singleton
    @Provides
    fun providesSportService(retrofit: Retrofit): SportService {
        return retrofit.create(SportService::class.java)
    }
}
