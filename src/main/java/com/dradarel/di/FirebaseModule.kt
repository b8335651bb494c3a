/*
 * Provides FirebaseAnalytics to the singleton graph from the application context, so any class
 * injected there can request it.
 */
package com.dradarel.di

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * A class rather than an object: the component builds one instance and calls providesFirebase on
 * it. The binding has no scope, and FirebaseAnalytics.getInstance hands back the same analytics
 * instance on each call.
 */
@Module
@InstallIn(SingletonComponent::class)
class FirebaseModule {

    /**
     * The qualifier makes Hilt pass the application context from ApplicationContextModule rather
     * than an activity's context.
     */
    @Provides
    fun providesFirebase(@ApplicationContext context: Context): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(context)
}
