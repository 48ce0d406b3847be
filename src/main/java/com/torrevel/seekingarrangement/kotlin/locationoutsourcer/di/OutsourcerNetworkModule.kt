/*
 * Builds a separate network stack for location search: a bare OkHttpClient, a Gson-converting
 * Retrofit on that client, and the service created from it, each a singleton. The shared @Named
 * qualifier links the three so that the service uses this client.
 */
package com.torrevel.seekingarrangement.kotlin.locationoutsourcer.di

import android.content.Context
import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.data.common.RemoteApiService
import com.torrevel.seekingarrangement.utils.ConfigFile
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The location search service, outside the member's signed calls; its base URL is ConfigFile's
 * server URL.
 */
@Module
@InstallIn(SingletonComponent::class)
object OutsourcerNetworkModule {

    /**
     * Default builder settings: no interceptors, headers or custom timeouts are added.
     */
    @Provides
    @Singleton
    @Named("tomtom")
    fun providesHttpClientTomTom(@ApplicationContext appContext: Context): OkHttpClient =
        OkHttpClient.Builder().build()

    /**
     * The base URL is read once, when this singleton is first built; later ConfigFile changes do
     * not reach it.
     */
    @Provides
    @Singleton
    @Named("tomtom")
    fun getRetrofitClientTomTom(@Named("tomtom") httpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(ConfigFile.getInstance().serverUrl)
        .client(httpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    @Provides
    @Singleton
    fun provideApiServiceTomTom(@Named("tomtom") retrofitClient: Retrofit): RemoteApiService =
        retrofitClient.create(RemoteApiService::class.java)
}
