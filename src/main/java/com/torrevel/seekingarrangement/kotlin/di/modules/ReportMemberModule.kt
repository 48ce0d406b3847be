/*
 * Supplies member reporting through Hilt: ReportMemberRepositoryImpl over SaService is bound as
 * ReportMemberRepository, and ReportMemberUseCase is built from it plus the application Context.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules

import android.content.Context

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.reportmember.data.repository.ReportMemberRepositoryImpl
import com.torrevel.seekingarrangement.kotlin.features.reportmember.domain.repository.ReportMemberRepository
import com.torrevel.seekingarrangement.kotlin.features.reportmember.domain.usecase.ReportMemberUseCase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ReportMemberModule {

    @Provides
    @Singleton
    fun provideReportMemberRepository(
        saService: SaService
    ): ReportMemberRepository {
        return ReportMemberRepositoryImpl(saService)
    }

    @Provides
    @Singleton
    fun providesReportMemberUseCase(
        repository: ReportMemberRepository,
        @ApplicationContext context: Context
    ): ReportMemberUseCase {
        return ReportMemberUseCase(repository,context)
    }

}
