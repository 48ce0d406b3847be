/*
 * Provides one OnboardingRepository over SaService and four onboarding use cases built on it:
 * nickname validation, profile saving, profile fetching and account type detection. All are
 * application singletons, so the four use cases share one repository instance, and each is built
 * only when first injected.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.onboarding.data.repository.OnboardingRepositoryImpl
import com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.repository.OnboardingRepository
import com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.usecase.DetectAccountTypeUseCase
import com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.usecase.SaveProfileDataUseCase
import com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.usecase.UserProfileUseCase
import com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.usecase.ValidateNicknameUseCase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object OnboardingModule {

    /**
     * Returning the interface binds OnboardingRepository, so OnboardingRepositoryImpl is not
     * itself injectable through this method.
     */
    @Provides
    @Singleton
    fun provideOnboardingRepository(
        saService: SaService
    ): OnboardingRepository {
        return OnboardingRepositoryImpl(saService)
    }

    @Provides
    @Singleton
    fun providesValidateNicknameUseCase(
        onboardingRepository: OnboardingRepository
    ): ValidateNicknameUseCase {
        return ValidateNicknameUseCase(
            onboardingRepository = onboardingRepository
        )
    }

    @Provides
    @Singleton
    fun providesSaveProfileDataUseCase(
        onboardingRepository: OnboardingRepository
    ): SaveProfileDataUseCase {
        return SaveProfileDataUseCase(
            onboardingRepository = onboardingRepository
        )
    }

    /**
     * Constructor parameter names differ between these use cases. ValidateNicknameUseCase and
     * SaveProfileDataUseCase take onboardingRepository, while UserProfileUseCase and
     * DetectAccountTypeUseCase take repository, so each named argument has to follow its own
     * class.
     */
    @Provides
    @Singleton
    fun providesUserProfileDataUseCase(
        onboardingRepository: OnboardingRepository
    ): UserProfileUseCase {
        return UserProfileUseCase(
            repository = onboardingRepository
        )
    }

    @Provides
    @Singleton
    fun providesDetectAccountTypeUseCase(
        onboardingRepository: OnboardingRepository
    ): DetectAccountTypeUseCase {
        return DetectAccountTypeUseCase(
            repository = onboardingRepository
        )
    }
}
