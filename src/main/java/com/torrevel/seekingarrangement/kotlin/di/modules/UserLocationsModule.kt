/*
 * Adds user-location fetching to the app-wide Hilt graph. SaService backs one
 * UserLocationsRepositoryImpl, which is published as UserLocationsRepository and handed to
 * FetchUserLocationsUseCase.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.common.userlocations.data.repository.UserLocationsRepositoryImpl
import com.torrevel.seekingarrangement.kotlin.features.common.userlocations.domain.repository.UserLocationsRepository
import com.torrevel.seekingarrangement.kotlin.features.common.userlocations.domain.usecase.FetchUserLocationsUseCase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object UserLocationsModule {

    @Singleton
    @Provides
    fun provideLocationsRepository(
        saService: SaService
    ): UserLocationsRepository {
        return UserLocationsRepositoryImpl(saService)
    }


    /**
     * The use case is cached as well, so it keeps the same repository for the life of the
     * application.
     */
    @Singleton
    @Provides
    fun providesUserLocationsUseCase(
        repository: UserLocationsRepository
    ): FetchUserLocationsUseCase = FetchUserLocationsUseCase(repository)


}
