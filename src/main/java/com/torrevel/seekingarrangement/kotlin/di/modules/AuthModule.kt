/*
 * A Hilt module installed in the application-wide SingletonComponent that binds two repository
 * interfaces to implementations built on SaService. It also binds the use cases built on each
 * repository: login, join and email OTP and email change on the auth repository, and logout,
 * access-log capture and user fetch on the profile-menu repository. Every provider is @Singleton,
 * so one instance of each binding is shared across the app. Dagger orders construction from the
 * parameters: each use case waits for its repository, which waits for SaService.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.authflow.data.repository.ApiAuthRepositoryIml
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.repository.ApiAuthRepository
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase.ChangeEmailUseCase
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase.CreateEmailOtpUseCase
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase.JoinUseCase
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase.LoginUseCase
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase.VerifyEmailOtpUseCase
import com.torrevel.seekingarrangement.kotlin.features.menu.data.repository.ProfileMenuRepositoryImpl
import com.torrevel.seekingarrangement.kotlin.features.menu.domain.repository.ProfileMenuRepository
import com.torrevel.seekingarrangement.kotlin.features.menu.domain.usecase.CaptureAccessLogsUseCase
import com.torrevel.seekingarrangement.kotlin.features.menu.domain.usecase.FetchUserSigUseCase
import com.torrevel.seekingarrangement.kotlin.features.menu.domain.usecase.LogoutUserUseCase
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import javax.inject.Singleton

/**
 * A Kotlin object, so Dagger calls these providers statically without creating a module instance.
 */
@Module
@InstallIn(SingletonComponent::class)
object AuthModule {

    /**
     * Every use case below that takes ApiAuthRepository gets this one shared instance.
     */
    @Singleton
    @Provides
    fun provideApiAuthRepository(saService: SaService): ApiAuthRepository {
        return ApiAuthRepositoryIml(saService)
    }

    @Singleton
    @Provides
    fun providesLoginUseCase(apiAuthRepository: ApiAuthRepository): LoginUseCase {
        return LoginUseCase(apiAuthRepository)
    }

    @Singleton
    @Provides
    fun providesJoinUseCase(apiAuthRepository: ApiAuthRepository): JoinUseCase {
        return JoinUseCase(apiAuthRepository)
    }

    /**
     * This instance is shared by the logout, access-log and user use cases.
     */
    @Singleton
    @Provides
    fun provideProfileMenuRepository(saService: SaService): ProfileMenuRepository {
        return ProfileMenuRepositoryImpl(saService)
    }

    @Singleton
    @Provides
    fun providesLogoutUseCase(profileMenuRepository: ProfileMenuRepository): LogoutUserUseCase {
        return LogoutUserUseCase(profileMenuRepository)
    }

    @Singleton
    @Provides
    fun providesCaptureAccessLogsUseCase(profileMenuRepository: ProfileMenuRepository): CaptureAccessLogsUseCase {
        return CaptureAccessLogsUseCase(profileMenuRepository)
    }

    @Singleton
    @Provides
    fun providesFetchUserSigUseCase(profileMenuRepository: ProfileMenuRepository): FetchUserSigUseCase {
        return FetchUserSigUseCase(profileMenuRepository)
    }

    @Singleton
    @Provides
    fun providesCreateEmailOtpUseCase(apiAuthRepository: ApiAuthRepository): CreateEmailOtpUseCase {
        return CreateEmailOtpUseCase(apiAuthRepository)
    }

    @Singleton
    @Provides
    fun providesVerifyEmailOtpUseCase(apiAuthRepository: ApiAuthRepository): VerifyEmailOtpUseCase {
        return VerifyEmailOtpUseCase(apiAuthRepository)
    }

    /**
     * Dagger keys bindings by return type, not method name, so this does not clash with the
     * same-named method in ChangeEmailModule, which returns UpdateEmailUseCase.
     */
    @Singleton
    @Provides
    fun providesChangeEmailUseCase(apiAuthRepository: ApiAuthRepository): ChangeEmailUseCase {
        return ChangeEmailUseCase(apiAuthRepository)
    }

}
