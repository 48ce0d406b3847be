/*
 * Binds the version-check chain for the whole app: SaService feeds
 * ForceVersionCheckRepositoryImpl, which is exposed as ForceVersionCheckRepository and then passed
 * to ForceVersionCheckerUseCase. Both are singletons, so one repository and one use case serve
 * every injection site.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.common.forceversion.data.ForceVersionCheckRepositoryImpl
import com.torrevel.seekingarrangement.kotlin.features.common.forceversion.domain.ForceVersionCheckRepository
import com.torrevel.seekingarrangement.kotlin.features.common.forceversion.domain.ForceVersionCheckerUseCase

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ForceVersionModule {

    /**
     * Only the interface type is bound here, so callers must inject ForceVersionCheckRepository
     * rather than the Impl class.
     */
    @Provides
    @Singleton
    fun provideForceVersionRepository(
        saService: SaService,
    ): ForceVersionCheckRepository =
        ForceVersionCheckRepositoryImpl(saService)

    @Provides
    @Singleton
    fun providesForceVersionUseCase(
        forceVersionCheckRepository: ForceVersionCheckRepository,
    ): ForceVersionCheckerUseCase =
        ForceVersionCheckerUseCase(forceVersionCheckRepository)

}
