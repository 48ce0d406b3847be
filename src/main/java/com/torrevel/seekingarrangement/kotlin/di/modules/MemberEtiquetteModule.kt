/*
 * Connects the member etiquette feature to the app graph. SaService goes into
 * MemberEtiquetteRepositoryImpl, which is bound as MemberEtiquetteRepository, and that repository
 * goes into MemberEtiquetteUseCase. Both are singletons in SingletonComponent, created on first
 * use and then reused.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.etiquette.data.repository.MemberEtiquetteRepositoryImpl
import com.torrevel.seekingarrangement.kotlin.features.etiquette.domain.repository.MemberEtiquetteRepository
import com.torrevel.seekingarrangement.kotlin.features.etiquette.domain.usecase.MemberEtiquetteUseCase

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object MemberEtiquetteModule {
    @Provides
    @Singleton
    fun provideMemberEtiquetteRepository(
        saService: SaService,
    ): MemberEtiquetteRepository =
        MemberEtiquetteRepositoryImpl(saService)

    /**
     * Every class that injects MemberEtiquetteUseCase receives the same instance, backed by the
     * same repository.
     */
    @Provides
    @Singleton
    fun providesMemberEtiquetteUseCase(repository: MemberEtiquetteRepository): MemberEtiquetteUseCase =
        MemberEtiquetteUseCase(repository)
}
