/*
 * A Hilt module in the SingletonComponent that builds one ChangePasswordRepository from SaService.
 * It then gives that same repository to both the password-change and password-activation use
 * cases. All three bindings are @Singleton, so each is created once and shared.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.settings.main.data.repositoryimp.ChangePasswordRepositoryImp
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.repository.ChangePasswordRepository
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.usecase.ActivatePasswordUseCase
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.usecase.ChangePasswordUseCase
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ChangePasswordModule {

    /**
     * Both use cases below get this single instance, so they share one repository.
     */
    @Singleton
    @Provides
    fun provideChangePasswordRepository(saService: SaService): ChangePasswordRepository {
        return ChangePasswordRepositoryImp(saService)
    }

    @Singleton
    @Provides
    fun providesChangePasswordUseCase(changePasswordRepository: ChangePasswordRepository): ChangePasswordUseCase {
        return ChangePasswordUseCase(changePasswordRepository)
    }

    @Singleton
    @Provides
    fun providesActivatePasswordUseCase(changePasswordRepository: ChangePasswordRepository): ActivatePasswordUseCase {
        return ActivatePasswordUseCase(changePasswordRepository)
    }

}
