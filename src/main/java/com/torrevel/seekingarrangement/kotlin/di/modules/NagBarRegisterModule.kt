/*
 * Supplies the nag bar dismissal path: a NagBarRepository over SaService, and a
 * DismissNagBarUseCase that receives that singleton repository. Both are created once for the
 * application on first request.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.common.nagbar.data.repository.NagBarRepositoryImpl
import com.torrevel.seekingarrangement.kotlin.features.common.nagbar.domain.repository.NagBarRepository
import com.torrevel.seekingarrangement.kotlin.features.common.nagbar.domain.usecase.DismissNagBarUseCase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object NagBarRegisterModule {

    @Provides
    @Singleton
    fun provideNagBarRepository(
        saService: SaService
    ): NagBarRepository = NagBarRepositoryImpl(saService)

    /**
     * The function name says register, but the bound type is DismissNagBarUseCase, and Dagger keys
     * on that return type rather than on the name.
     */
    @Provides
    @Singleton
    fun providesNagBarRegisterUseCase(
        repository: NagBarRepository
    ): DismissNagBarUseCase {
        return DismissNagBarUseCase(
            nagBarRepository = repository
        )
    }
}
