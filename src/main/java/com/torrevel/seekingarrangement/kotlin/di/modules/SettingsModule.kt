/*
 * Wires the settings and security features into the app-wide Hilt graph, building each repository
 * and use case once and then reusing it. One SettingsRepository, built from ApolloClient and
 * SaService, is injected into the notification, activity, security-question and two-factor use
 * cases, so they all share that instance. Privacy data goes through a separate repository built
 * from SaService alone. Hilt matches providers by return type, so callers ask for the interface or
 * use case type and never call these functions directly.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules

import android.content.Context

import com.apollographql.apollo.ApolloClient
import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.security.domain.usecase.GoogleAuthUseCase
import com.torrevel.seekingarrangement.kotlin.features.security.domain.usecase.Switch2faSettingsUseCase
import com.torrevel.seekingarrangement.kotlin.features.security.domain.usecase.TwoFactorAuthenticationUseCase
import com.torrevel.seekingarrangement.kotlin.features.settings.main.data.repositoryimp.PrivacyDataInfoRepositoryImpl
import com.torrevel.seekingarrangement.kotlin.features.settings.main.data.repositoryimp.SettingsRepositoryImp
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.repository.PrivacyDataInfoRepository
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.repository.SettingsRepository
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.usecase.NotificationSettingsUseCase
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.usecase.PrivacyDataOptionsUseCase
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.usecase.SettingSecurityQuestionsUseCase
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.usecase.UpdateActivitySettingsUseCase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/**
 * Because this is an object installed in SingletonComponent, its providers live for the whole
 * application and can only take dependencies that the singleton graph can supply.
 */
@Module
@InstallIn(SingletonComponent::class)
object SettingsModule {

    /**
     * Hilt must have bindings for ApolloClient and SaService in the singleton graph. Without them
     * the build fails, rather than the app failing at runtime.
     */
    @Singleton
    @Provides
    fun provideSettingsRepository(
        apolloClient: ApolloClient,
        saService: SaService,
    ): SettingsRepository {
        // Returning the implementation under the SettingsRepository type lets the use cases below
        // depend on the interface alone.
        return SettingsRepositoryImp(apolloClient, saService)
    }


    @Singleton
    @Provides
    fun providesNotificationSettingsUseCase(
        settingsRepository: SettingsRepository,
    ): NotificationSettingsUseCase = NotificationSettingsUseCase(settingsRepository)


    @Singleton
    @Provides
    fun providesUpdateActivitySettingsUseCase(
        settingsRepository: SettingsRepository,
    ): UpdateActivitySettingsUseCase = UpdateActivitySettingsUseCase(settingsRepository)


    /**
     * This binds the concrete PrivacyDataInfoRepositoryImpl type. This provider and the next one
     * each call the constructor, so injecting the class and injecting the interface give two
     * distinct instances.
     */
    @Singleton
    @Provides
    fun providesPrivacyDataRepository(
        saService: SaService,
    ): PrivacyDataInfoRepositoryImpl = PrivacyDataInfoRepositoryImpl(saService)


    @Singleton
    @Provides
    fun providePrivacyInfoRepository(
        saService: SaService,
    ): PrivacyDataInfoRepository = PrivacyDataInfoRepositoryImpl(saService)


    @Singleton
    @Provides
    fun providesPrivacyDataRepositoryUseCase(
        privacyDataInfoRepository: PrivacyDataInfoRepository,
    ): PrivacyDataOptionsUseCase = PrivacyDataOptionsUseCase(privacyDataInfoRepository)


    @Singleton
    @Provides
    fun providesSettingSecurityQuestionsUseCase(
        settingsRepository: SettingsRepository,
        @ApplicationContext context: Context
    ): SettingSecurityQuestionsUseCase = SettingSecurityQuestionsUseCase(
        settingsRepository = settingsRepository,
        context
    )

    // ------- Security, 2fa section ----------------
    @Singleton
    @Provides
    fun providesTwoFactorAuthenticationUseCase(
        settingsRepository: SettingsRepository
    ): TwoFactorAuthenticationUseCase = TwoFactorAuthenticationUseCase(settingsRepository)

    @Singleton
    @Provides
    fun providesSwitch2faSettingsUseCase(
        settingsRepository: SettingsRepository
    ): Switch2faSettingsUseCase = Switch2faSettingsUseCase(settingsRepository)

    @Singleton
    @Provides
    fun providesGoogleAuthUseCase(
        settingsRepository: SettingsRepository
    ): GoogleAuthUseCase = GoogleAuthUseCase(settingsRepository)

}
