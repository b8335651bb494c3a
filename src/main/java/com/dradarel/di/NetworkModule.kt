/*
 * Builds the Retrofit client for the API in the singleton component. provideRetrofit takes the
 * base URL from a system property, falling back to a fixed host, and attaches a Gson converter and
 * an OkHttp client. That client runs the common-header interceptor before the header-logging
 * interceptor, so the logged requests already carry the added headers.
 */
package com.dradarel.di

import com.dradarel.android.ninterface.FileProvider

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /** System property that points the app at another API server, e.g. http://127.0.0.1:8080. */
    const val API_URL_PROPERTY = "dradarel.api.url"

    /**
     * Unscoped, so every injection of Retrofit builds a new Retrofit and a new OkHttpClient.
     * Retrofit's baseUrl throws IllegalArgumentException if the property holds a string that is
     * not a valid HTTP URL.
     */
    @Provides
    fun provideRetrofit(fileProvider: FileProvider): Retrofit =
        Retrofit.Builder().baseUrl(System.getProperty(API_URL_PROPERTY) ?: "https://api.sample-host.example")
            .addConverterFactory(GsonConverterFactory.create())
            .client(provideOkHttpClient(fileProvider = fileProvider))
            .build()

    private fun provideOkHttpClient(
        fileProvider: FileProvider
    ): OkHttpClient =
        OkHttpClient
            .Builder()
            .addInterceptor(provideCommonHeaderInterceptor(fileProvider = fileProvider))
            .addInterceptor(provideHTTPLoggingInterceptor())
            .build()

    // Adds the app version and platform headers to every request
    private fun provideCommonHeaderInterceptor(fileProvider: FileProvider): Interceptor {
        // Read once when the interceptor is built, so every request from this client reuses the
        // same version string.
        val appVersion = fileProvider.versionName
        // addHeader appends rather than replaces, so a request that already sets either header
        // ends up carrying two values for it.
        return Interceptor { chain ->
            chain.proceed(
                chain.request().newBuilder()
                    .addHeader(
                        "X-PR-AppVersion",
                        appVersion
                    )
                    .addHeader("X-PR-AppPlatform", "Android")
                    .build()
            )
        }
    }

    /**
     * Logs request and response headers but never bodies, and shows Authorization values masked in
     * the output.
     */
    private fun provideHTTPLoggingInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor()
        interceptor.redactHeader("Authorization")
        interceptor.setLevel(
            HttpLoggingInterceptor.Level.HEADERS
        )
        return interceptor
    }
}
