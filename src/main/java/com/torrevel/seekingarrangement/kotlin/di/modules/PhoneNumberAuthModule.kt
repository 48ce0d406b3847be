/*
 * Wires phone-number verification for Hilt: one PhoneNumberAuthRepositoryIml is built over
 * SaService and given to both the send-code and the verify-code use cases, each held as an
 * app-wide singleton.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.authflow.data.repository.PhoneNumberAuthRepositoryIml
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.repository.PhoneNumberAuthRepository
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase.SendVerificationCodeUseCase
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase.VerifyVerificationCodeUseCase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object PhoneNumberAuthModule {

    @Provides
    @Singleton
    fun providePhoneNumberAuthRepository(
        saService: SaService
    ): PhoneNumberAuthRepository {
        return PhoneNumberAuthRepositoryIml(saService)
    }

    /**
     * The function name says PhoneNumberAuth, but the return type SendVerificationCodeUseCase is
     * what Dagger binds.
     */
    @Provides
    @Singleton
    fun providesPhoneNumberAuthUseCase(
        repository: PhoneNumberAuthRepository
    ): SendVerificationCodeUseCase {
        return SendVerificationCodeUseCase(repository)
    }

    @Provides
    @Singleton
    fun providesVerifyVerificationCodeUseCase(
        repository: PhoneNumberAuthRepository
    ): VerifyVerificationCodeUseCase {
        return VerifyVerificationCodeUseCase(repository)
    }

}
