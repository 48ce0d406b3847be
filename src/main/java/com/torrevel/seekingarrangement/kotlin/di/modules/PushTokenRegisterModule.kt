/*
 * Provides push-token registration through Hilt: PushTokenRepositoryImpl is created over SaService
 * and bound as PushTokenRepository, which RegisterPushTokenUseCase receives. Both are app-wide
 * singletons.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.common.pushtoken.data.repository.PushTokenRepositoryImpl
import com.torrevel.seekingarrangement.kotlin.features.common.pushtoken.domain.repository.PushTokenRepository
import com.torrevel.seekingarrangement.kotlin.features.common.pushtoken.domain.usecase.RegisterPushTokenUseCase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object PushTokenRegisterModule {

    @Provides
    @Singleton
    fun providePushTokenRepository(
        saService: SaService
    ): PushTokenRepository {
        return PushTokenRepositoryImpl(saService)
    }

    /**
     * The use case depends only on the interface, so it gets whatever implementation the provider
     * above binds to PushTokenRepository, the same instance on every injection.
     */
    @Provides
    @Singleton
    fun providesPushTokenRegisterUseCase(
        repository: PushTokenRepository
    ): RegisterPushTokenUseCase {
        return RegisterPushTokenUseCase(repository)
    }

}
