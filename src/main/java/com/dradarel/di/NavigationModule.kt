/*
 * Hilt bindings for navigation, installed in the app-wide singleton component. One
 * ComposeNavigator, built with the Firebase Analytics instance, is shared across the app.
 * Navigator and ToFlowNavigation are unscoped, so each is built anew from the application context
 * every time it is injected.
 */
package com.dradarel.di

import android.content.Context
import androidx.navigation.NavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.dradarel.navigation.ComposeNavigator
import com.dradarel.navigation.Navigator
import com.dradarel.navigation.ToFlowNavigation
import com.dradarel.navigation.ToFlowNavigationImpl

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class NavigationModule {

    companion object {
        /**
         * Singleton scope means every consumer shares this one ComposeNavigator and the analytics
         * instance it was given.
         */
        @Provides
        @Singleton
        fun providesComposeNavigator(firebaseAnalytics: FirebaseAnalytics): ComposeNavigator {
            return ComposeNavigator(firebaseAnalytics = firebaseAnalytics)
        }

        /**
         * Unscoped, so each injection gets its own Navigator. The host activity replaces the
         * placeholder controller with its own NavController once its NavHost is set up.
         */
        @Provides
        fun providesNavigator(@ApplicationContext appContext: Context): Navigator {
            return Navigator(NavController(appContext))
        }

        @Provides
        fun providesToFlowNavigation(@ApplicationContext appContext: Context): ToFlowNavigation {
            // Calls providesNavigator directly instead of taking an injected Navigator, so each
            // ToFlowNavigationImpl wraps its own fresh Navigator that is separate from any
            // Navigator injected elsewhere.
            return ToFlowNavigationImpl(providesNavigator(appContext))
        }
    }
}
