/*
 * Binds four discover-feature repository interfaces to their implementations for Hilt, each built
 * over the same singleton SaService and created once per app. No use cases are built here, so
 * consumers inject the repository interfaces directly.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.discover.data.repository.EmailOperationsRepositoryImpl
import com.torrevel.seekingarrangement.kotlin.features.discover.data.repository.ProfileRepositoryImpl
import com.torrevel.seekingarrangement.kotlin.features.discover.data.repository.SeekingRepositoryImpl
import com.torrevel.seekingarrangement.kotlin.features.discover.data.repository.UserConfirmationsRepositoryImpl
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.repository.EmailOperationsRepository
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.repository.ProfileRepository
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.repository.SeekingRepository
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.repository.UserConfirmationsRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object SeekingModule {

    /**
     * Despite a name that mentions profile filters, this binds SeekingRepository to
     * SeekingRepositoryImpl; Dagger keys only on the return type.
     */
    @Provides
    @Singleton
    fun provideSeekingProfileFiltersRepository(saService: SaService): SeekingRepository {
        return SeekingRepositoryImpl(saService)

    }

    /**
     * Each provider takes SaService as a parameter, so all four repositories share one service
     * object rather than creating their own.
     */
    @Provides
    @Singleton
    fun provideUserConfirmationRepository(saService: SaService): UserConfirmationsRepository {
        return UserConfirmationsRepositoryImpl(saService)
    }

    @Provides
    @Singleton
    fun provideEmailOperationsRepository(saService: SaService): EmailOperationsRepository {
        return EmailOperationsRepositoryImpl(saService)
    }

    /**
     * Changing an implementation means editing only its provider's return statement, because
     * callers depend on the interface type.
     */
    @Provides
    @Singleton
    fun provideProfileRepository(saService: SaService): ProfileRepository {
        return ProfileRepositoryImpl(saService)
    }
}
