/*
 * A Hilt module in the SingletonComponent that builds one DeleteOrDisableRepository from
 * SaService. It shares that repository between the account-deletion and account-disabling use
 * cases. Each binding is @Singleton, so Dagger creates it once and injects the same instance
 * everywhere.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.settings.main.data.repositoryimp.DeleteOrDisableRepositoryImp
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.repository.DeleteOrDisableRepository
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.usecase.DeleteAccountUseCase
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.usecase.DisableAccountUseCase
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DeleteOrDisableAccountModule {
    /**
     * The method name says DeleteOrDisableAccountRepository, but Dagger binds by the
     * DeleteOrDisableRepository return type.
     */
    @Singleton
    @Provides
    fun provideDeleteOrDisableAccountRepository(saService: SaService): DeleteOrDisableRepository {
        return DeleteOrDisableRepositoryImp(saService)
    }

    @Singleton
    @Provides
    fun providesDeleteAccountUseCase(deleteOrDisableRepository: DeleteOrDisableRepository): DeleteAccountUseCase {
        return DeleteAccountUseCase(deleteOrDisableRepository)
    }

    @Singleton
    @Provides
    fun providesDisableAccountUseCase(deleteOrDisableRepository: DeleteOrDisableRepository): DisableAccountUseCase {
        return DisableAccountUseCase(deleteOrDisableRepository)
    }
}
