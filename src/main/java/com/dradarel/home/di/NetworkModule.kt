/*
 * Supplies Dagger with Retrofit service implementations, each built by calling create on an
 * injected Retrofit instance with an interface class. Every provider is marked @Singleton, so
 * within the scoped component each interface gets one proxy that is reused across injections. This
 * module does not provide Retrofit itself, so the component must obtain it from another module.
 * Adding a service means adding another provider of this form.
 */
package com.dradarel.home.di

import com.dradarel.billing.api.BillingService
import com.dradarel.data.api.BroadcastService
import com.dradarel.data.api.FeaturesService
import com.dradarel.data.api.PartnersService
import com.dradarel.data.api.PlayerServiceImpl
import com.dradarel.data.api.SportActivityServiceImpl
import com.dradarel.data.api.SportServiceImpl
import com.dradarel.data.api.UserDeviceAndSettingsService
import com.dradarel.data.api.WebSocketService
import com.dradarel.home.data.api.MeasurementServiceImpl
import com.dradarel.home.data.api.SessionsServiceImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
object NetworkModule {
    /**
     * Retrofit.create returns a dynamic proxy that turns each annotated interface method into an
     * HTTP call; the interface must carry Retrofit annotations for this to work.
     */
    @Provides
    @Singleton
    fun providesSessionService(retrofit: Retrofit): SessionsServiceImpl =
        retrofit.create(SessionsServiceImpl::class.java)

    @Provides
    @Singleton
    fun providesMeasurementService(retrofit: Retrofit): MeasurementServiceImpl =
        retrofit.create(MeasurementServiceImpl::class.java)


    @Provides
    @Singleton
    fun providesSportService(retrofit: Retrofit): SportServiceImpl = retrofit.create(SportServiceImpl::class.java)

    @Provides
    @Singleton
    fun providesSportActivityService(retrofit: Retrofit): SportActivityServiceImpl =
        retrofit.create(SportActivityServiceImpl::class.java)

    @Provides
    @Singleton
    fun providesPlayerService(retrofit: Retrofit): PlayerServiceImpl =
        retrofit.create(PlayerServiceImpl::class.java)

    @Provides
    @Singleton
    fun providesUserDeviceAndSettingsService(retrofit: Retrofit): UserDeviceAndSettingsService =
        retrofit.create(UserDeviceAndSettingsService::class.java)

    @Provides
    @Singleton
    fun providesPartnerService(retrofit: Retrofit): PartnersService = retrofit.create(PartnersService::class.java)

    /**
     * WebSocketService is created like the REST services, and WebSocketDataSource uses it to send
     * measurements.
     */
    @Provides
    @Singleton
    fun providesWebsocketService(retrofit: Retrofit): WebSocketService = retrofit.create(WebSocketService::class.java)

    @Provides
    @Singleton
    fun providesBroadcastService(retrofit: Retrofit): BroadcastService = retrofit.create(BroadcastService::class.java)

    @Provides
    @Singleton
    fun providesBillingService(retrofit: Retrofit): BillingService = retrofit.create(BillingService::class.java)

    @Provides
    @Singleton
    fun providesFeaturesService(retrofit: Retrofit): FeaturesService = retrofit.create(FeaturesService::class.java)
}
