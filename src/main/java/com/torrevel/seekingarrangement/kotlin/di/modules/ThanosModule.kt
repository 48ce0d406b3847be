/*
 * Adds the fraud-check path to the app-wide Hilt graph. ThanosService feeds one
 * ThanosRepositoryImpl, which is exposed as ThanosRepository and passed to FraudCheckUseCase.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.ThanosService
import com.torrevel.seekingarrangement.kotlin.features.fraudcheck.data.repository.ThanosRepositoryImpl
import com.torrevel.seekingarrangement.kotlin.features.fraudcheck.domain.repository.ThanosRepository
import com.torrevel.seekingarrangement.kotlin.features.fraudcheck.domain.usecase.FraudCheckUseCase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ThanosModule {
    @Singleton
    @Provides
    fun provideThanosRepository(
        thanosService: ThanosService
    ): ThanosRepository {
        return ThanosRepositoryImpl(thanosService)
    }

    /**
     * Gets the singleton repository built above, because Hilt matches the ThanosRepository
     * parameter to that provider's return type.
     */
    @Singleton
    @Provides
    fun providesFraudCheckCodeUseCase(
        repository: ThanosRepository
    ): FraudCheckUseCase = FraudCheckUseCase(repository)
}
