/*
 * A Hilt singleton-scoped module that builds ChangeEmailRepository from SaService and an
 * UpdateEmailUseCase on top of it, so callers get one shared instance of each.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.settings.main.data.repositoryimp.ChangeEmailRepositoryImp
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.repository.ChangeEmailRepository
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.usecase.UpdateEmailUseCase
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ChangeEmailModule {
    @Singleton
    @Provides
    fun provideChangeEmailRepository(saService: SaService): ChangeEmailRepository {
        return ChangeEmailRepositoryImp(saService)
    }

    @Singleton
    @Provides
    fun providesChangeEmailUseCase(changeEmailRepository: ChangeEmailRepository): UpdateEmailUseCase {
        return UpdateEmailUseCase(changeEmailRepository)
    }
}
