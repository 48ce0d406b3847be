/*
 * Hilt bindings in the singleton component: one repository built over the Retrofit service and one
 * use case over that repository, each created once and shared.
 */
package com.torrevel.seekingarrangement.kotlin.locationoutsourcer.di

import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.data.common.RemoteApiService
import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.data.repository.LocationsAutoCompleteRepositoryImpl
import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.domain.repository.LocationsAutoCompleteRepository
import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.domain.usecase.LocationsAutoCompleteUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The location search: the repository over the location-search service, and its use case.
 */
@Module
@InstallIn(SingletonComponent::class)
object LocationsAutoCompleteModule {

    /**
     * The service parameter is supplied by OutsourcerNetworkModule's provider.
     */
    @Provides
    @Singleton
    fun provideLocationsAutoCompleteRepository(apiService: RemoteApiService): LocationsAutoCompleteRepository =
        LocationsAutoCompleteRepositoryImpl(apiService)

    /**
     * The use case is constructed by hand here, so it is also a singleton and receives the
     * singleton repository.
     */
    @Provides
    @Singleton
    fun providesLocationsAutoCompleteUseCase(repository: LocationsAutoCompleteRepository): LocationsAutoCompleteUseCase =
        LocationsAutoCompleteUseCase(repository)
}
