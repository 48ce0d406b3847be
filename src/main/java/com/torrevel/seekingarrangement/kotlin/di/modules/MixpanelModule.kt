/*
 * Puts a Mixpanel event-tracking use case into the application graph, backed by a repository over
 * SaService. Both are singletons, so every tracking call shares one repository instance.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.mixpanel.data.repository.MixpanelRepositoryIml
import com.torrevel.seekingarrangement.kotlin.features.mixpanel.domain.repository.MixpanelRepository
import com.torrevel.seekingarrangement.kotlin.features.mixpanel.domain.usecase.TrackMixpanelEventsUseCase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object MixpanelModule {

    /**
     * The implementation class is MixpanelRepositoryIml, but injectors ask for the
     * MixpanelRepository interface declared as this return type.
     */
    @Provides
    @Singleton
    fun provideMixpanelRepository(
        saService: SaService
    ): MixpanelRepository {
        return MixpanelRepositoryIml(saService)
    }

    @Provides
    @Singleton
    fun providesMixpanelUseCase(
        mixpanelRepository: MixpanelRepository
    ): TrackMixpanelEventsUseCase {
        return TrackMixpanelEventsUseCase(
            mixpanelRepository = mixpanelRepository
        )
    }
}
