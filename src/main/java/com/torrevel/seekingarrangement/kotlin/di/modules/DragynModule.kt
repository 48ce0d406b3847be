/*
 * Wires the selfie verification feature into the app-wide Hilt graph: one repository built from
 * DragynService and SaService, and five use cases that each receive that same repository. Every
 * provider is @Singleton in SingletonComponent, so Dagger creates each object lazily on first
 * injection and reuses it for the life of the application. As a result, all five use cases share a
 * single repository instance. DragynService and SaService are not bound here, and Dagger fails the
 * build if no module in the graph supplies them.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.DragynService
import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.data.repository.SelfieVerificationRepositoryImpl
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.repository.SelfieVerificationRepository
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.usecase.GetLivenessStatusUseCase
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.usecase.GetSelfieVerificationSessionUseCase
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.usecase.GetSelfieVerificationStatusUseCase
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.usecase.RegisterSelfieVerificationSessionUseCase
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.usecase.VerifySelfiePayloadUseCase

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DragynModule {

    /**
     * The return type is the SelfieVerificationRepository interface, and that is what gets bound.
     * A class that asks for SelfieVerificationRepositoryImpl directly gets no binding from this
     * method.
     */
    @Provides
    @Singleton
    fun provideDragynRepository(
        dragynService: DragynService,
        saService: SaService,
    ): SelfieVerificationRepository = SelfieVerificationRepositoryImpl(dragynService, saService)

    @Provides
    @Singleton
    fun providesGetSelfieVerificationSessionUseCase(
        repository: SelfieVerificationRepository,
    ): GetSelfieVerificationSessionUseCase = GetSelfieVerificationSessionUseCase(repository)

    @Provides
    @Singleton
    fun providesRegisterSelfieVerificationSessionUseCase(
        repository: SelfieVerificationRepository,
    ): RegisterSelfieVerificationSessionUseCase =
        RegisterSelfieVerificationSessionUseCase(repository)

    @Provides
    @Singleton
    fun providesGetSelfieVerificationStatusUseCase(
        repository: SelfieVerificationRepository,
    ): GetSelfieVerificationStatusUseCase =
        GetSelfieVerificationStatusUseCase(repository)

    @Provides
    @Singleton
    fun providesGetLivenessStatusUseCase(
        repository: SelfieVerificationRepository,
    ): GetLivenessStatusUseCase = GetLivenessStatusUseCase(repository)

    /**
     * Dagger keys this binding on the return type VerifySelfiePayloadUseCase, not on the method
     * name, so renaming the method changes nothing for injection sites.
     */
    @Provides
    @Singleton
    fun providesVerifySelfieVerificationOnDragynUseCase(
        repository: SelfieVerificationRepository,
    ): VerifySelfiePayloadUseCase =
        VerifySelfiePayloadUseCase(repository)

}
