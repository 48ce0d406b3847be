/*
 * Supplies the edit-profile use cases as application-wide singletons, all built on the
 * OnboardingRepository binding, which this module consumes but does not create. EditProfileUseCase
 * and SelfProfileViewUseCase also receive the application Context. Each use case is created once,
 * on first request, and then shared by every class that injects it.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules

import android.content.Context

import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.usecase.EditProfileUseCase
import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.usecase.MarkIPCFCompletedUseCase
import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.usecase.SaveLocationUseCase
import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.usecase.SaveProfileUserUseCase
import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.usecase.SelfProfileViewUseCase
import com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.repository.OnboardingRepository

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object EditProfileModule {

    @Provides
    @Singleton
    fun providesEditProfileUseCase(
        editProfileRepository: OnboardingRepository,
        @ApplicationContext mContext: Context,
    ): EditProfileUseCase = EditProfileUseCase(editProfileRepository, mContext)

    @Provides
    @Singleton
    fun providesSelfProfileViewUseCase(
        editProfileRepository: OnboardingRepository,
        @ApplicationContext mContext: Context,
    ): SelfProfileViewUseCase = SelfProfileViewUseCase(editProfileRepository, mContext)

    @Provides
    @Singleton
    fun providesSaveProfileUserUseCase(
        editProfileRepository: OnboardingRepository,
    ): SaveProfileUserUseCase = SaveProfileUserUseCase(editProfileRepository)

    @Provides
    @Singleton
    fun providesSaveLocationUseCase(
        editProfileRepository: OnboardingRepository,
    ): SaveLocationUseCase = SaveLocationUseCase(editProfileRepository)

    /**
     * Dagger matches this binding on the return type MarkIPCFCompletedUseCase, and the method name
     * has no effect on injection.
     */
    @Provides
    @Singleton
    fun providesIPCFCompletedUseCase(
        editProfileRepository: OnboardingRepository,
    ): MarkIPCFCompletedUseCase = MarkIPCFCompletedUseCase(editProfileRepository)

}
