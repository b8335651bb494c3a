/*
 * Dagger module turning the injected Retrofit instance into the identity API service proxies. Each
 * provider calls retrofit.create on one interface, so all services share that instance's base URL,
 * HTTP client and converters. @Singleton keeps one proxy per component instead of rebuilding it on
 * each injection.
 */
package com.dradarel.identity.di

import com.dradarel.identity.data.api.ChangeEmailService
import com.dradarel.identity.data.api.ForgotPasswordService
import com.dradarel.identity.data.api.SignInService
import com.dradarel.identity.data.api.SignUpService

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
object NetworkModule {

    @Provides
    @Singleton
    fun providesSignUpService(retrofit: Retrofit): SignUpService {
        return retrofit.create(SignUpService::class.java)
    }

    @Provides
    @Singleton
    fun providesSignInService(retrofit: Retrofit): SignInService {
        return retrofit.create(SignInService::class.java)
    }

    @Provides
    @Singleton
    fun providesForgotPasswordService(retrofit: Retrofit): ForgotPasswordService {
        return retrofit.create(ForgotPasswordService::class.java)
    }

    @Provides
    @Singleton
    fun providesChangeEmailService(retrofit: Retrofit): ChangeEmailService {
        return retrofit.create(ChangeEmailService::class.java)
    }
}
