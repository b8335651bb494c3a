package com.dradarel.di

import com.google.firebase.analytics.FirebaseAnalytics
import com.dradarel.navigation.ComposeNavigator

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class NavigationModule {

    companion object {
        @Provides
        @Singleton
        fun providesComposeNavigator(firebaseAnalytics: FirebaseAnalytics): ComposeNavigator {
            return ComposeNavigator(firebaseAnalytics = firebaseAnalytics)
        }
    }
}
