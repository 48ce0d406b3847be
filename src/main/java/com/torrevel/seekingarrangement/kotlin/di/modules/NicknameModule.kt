/*
 * Binds SuggestNicknameRepository to an implementation over SuggestNicknameService and builds
 * SuggestNicknameUseCase on it, each once per application. Unlike the bindings in
 * OnboardingModule, this path relies on SuggestNicknameService rather than SaService. Dagger must
 * be able to supply that service for the repository to be built.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules

import com.torrevel.seekingarrangement.kotlin.features.onboarding.data.repository.SuggestNicknameRepositoryImpl
import com.torrevel.seekingarrangement.kotlin.features.onboarding.data.service.SuggestNicknameService
import com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.repository.SuggestNicknameRepository
import com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.usecase.SuggestNicknameUseCase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object NicknameModule {

    @Provides
    @Singleton
    fun provideNicknameRepository(
        nicknameService: SuggestNicknameService
    ): SuggestNicknameRepository = SuggestNicknameRepositoryImpl(nicknameService)

    /**
     * The argument name must match the constructor parameter, suggestNicknameRepository.
     */
    @Provides
    @Singleton
    fun providesNicknameUseCase(
        suggestNicknameRepository: SuggestNicknameRepository
    ): SuggestNicknameUseCase {
        // The repository arrives by its type from provideNicknameRepository, so every
        // SuggestNicknameUseCase call goes through that one shared repository.
        return SuggestNicknameUseCase(
            suggestNicknameRepository = suggestNicknameRepository
        )
    }
}
