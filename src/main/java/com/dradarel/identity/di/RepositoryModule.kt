/*
 * Dagger module binding repository interfaces to their implementations without writing factory
 * code. Each @Binds method is abstract: Dagger reads the parameter type as the implementation to
 * construct and the return type as the interface to expose, so every impl must itself be
 * injectable. @Singleton on each binding makes all injection sites share one instance of that
 * implementation.
 */
package com.dradarel.identity.di

import com.dradarel.identity.domain.repository.ChangeEmailRepository
import com.dradarel.identity.domain.repository.ChangeEmailRepositoryImpl
import com.dradarel.identity.domain.repository.ForgotPasswordRepository
import com.dradarel.identity.domain.repository.ForgotPasswordRepositoryImpl
import com.dradarel.identity.domain.repository.SignInRepositoryImpl
import com.dradarel.identity.domain.repository.SignUpRepository
import com.dradarel.identity.domain.repository.SignUpRepositoryImpl
import com.dradarel.repository.BroadcastRepository
import com.dradarel.repository.BroadcastRepositoryImpl
import com.dradarel.repository.EmployeeSettingsImplRepository
import com.dradarel.repository.EmployeeSettingsRepository
import com.dradarel.repository.FeatureRepositoryImpl
import com.dradarel.repository.FeaturesRepository
import com.dradarel.repository.PartnerRepositoryImpl
import com.dradarel.repository.PartnersRepository
import com.dradarel.repository.SignInRepository
import com.dradarel.repository.SpeedCaptureRepository
import com.dradarel.repository.SpeedCaptureRepositoryImpl
import com.dradarel.repository.WebSocketRepository
import com.dradarel.repository.WebSocketRepositoryImpl

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class RepositoryModule {

    /**
     * Most bindings here are for repositories in com.dradarel.repository, even though this
     * module is in identity.di.
     */
    @Binds
    @Singleton 
    abstract fun bindPartnersRepository(impl: PartnerRepositoryImpl): PartnersRepository
    
    /**
     * Both the interface and the impl live in identity.domain.repository, unlike most bindings
     * here.
     */
    @Binds
    @Singleton
    abstract fun bindSignUpRepository(impl: SignUpRepositoryImpl): SignUpRepository

    /**
     * The SignInRepository interface is in com.dradarel.repository, while its impl is in
     * identity.domain.
     */
    @Binds
    @Singleton
    abstract fun bindSignInRepo(impl: SignInRepositoryImpl): SignInRepository

    /**
     * The impl class name EmployeeSettingsImplRepository puts Impl in the middle, unlike the other
     * implementations.
     */
    @Binds
    @Singleton
    abstract fun bindEmployeeSettingsRepository(impl: EmployeeSettingsImplRepository): EmployeeSettingsRepository

    @Binds
    @Singleton
    abstract fun bindFeaturesRepository(impl: FeatureRepositoryImpl): FeaturesRepository
    
    @Binds
    @Singleton
    abstract fun bindBroadcastRepository(impl: BroadcastRepositoryImpl): BroadcastRepository
    
    /**
     * Despite the method name, this binds SpeedCaptureRepository to SpeedCaptureRepositoryImpl.
     */
    @Binds
    @Singleton
    abstract fun bindVideoRecordingRepository(impl: SpeedCaptureRepositoryImpl): SpeedCaptureRepository

    /**
     * Injecting ChangeEmailRepository yields the single ChangeEmailRepositoryImpl instance.
     */
    @Binds
    @Singleton
    abstract fun bindChangeEmailRepository(impl: ChangeEmailRepositoryImpl) :ChangeEmailRepository

    /**
     * Password recovery repository, taken from identity.domain.repository like the email and
     * sign-up bindings.
     */
    @Binds
    @Singleton
    abstract fun bindForgotPasswordRepo(impl: ForgotPasswordRepositoryImpl) :ForgotPasswordRepository

    /**
     * Because of the singleton scope, one WebSocketRepositoryImpl instance is shared by every
     * injector.
     */
    @Binds
    @Singleton
    abstract fun bindWebsocketRepository(impl: WebSocketRepositoryImpl) :WebSocketRepository
}
