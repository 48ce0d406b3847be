/*
 * Provides photo upload support to any screen in the app. PhotoUploadRepositoryImpl wraps
 * SaService and is bound as PhotoUploadRepository, and both GetPhotoUploadUrlUseCase and
 * DeletePhotoUseCase are built from that one repository. Singleton scope means the repository and
 * each use case are created at most once per application component.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.common.uploadimage.data.PhotoUploadRepositoryImpl
import com.torrevel.seekingarrangement.kotlin.features.common.uploadimage.domain.DeletePhotoUseCase
import com.torrevel.seekingarrangement.kotlin.features.common.uploadimage.domain.GetPhotoUploadUrlUseCase
import com.torrevel.seekingarrangement.kotlin.features.common.uploadimage.domain.PhotoUploadRepository

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object GetUploadUrlModule {

    @Provides
    @Singleton
    fun providePhotoUploadRepository(
        saService: SaService,
    ): PhotoUploadRepository = PhotoUploadRepositoryImpl(saService)

    /**
     * The binding is keyed on GetPhotoUploadUrlUseCase, and Dagger does not use the method name
     * providePhotoUploadUseCase.
     */
    @Provides
    @Singleton
    fun providePhotoUploadUseCase(
        photoUploadRepository: PhotoUploadRepository,
    ): GetPhotoUploadUrlUseCase = GetPhotoUploadUrlUseCase(photoUploadRepository)

    @Provides
    @Singleton
    fun provideDeletePhotoUseCase(
        photoUploadRepository: PhotoUploadRepository,
    ): DeletePhotoUseCase = DeletePhotoUseCase(photoUploadRepository)
}
