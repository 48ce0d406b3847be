/*
 * Builds the settings lists feature on top of the app's ApolloClient. One
 * GetListingsRepositoryImpl, exposed under its GetListingsRepository interface, backs three use
 * cases for hidden members, member notes and photo permissions. All bindings live in
 * SingletonComponent with @Singleton scope, so the three use cases hold the same repository and,
 * through it, the same ApolloClient.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules

import com.apollographql.apollo.ApolloClient
import com.torrevel.seekingarrangement.kotlin.features.settings.lists.data.repository.GetListingsRepositoryImpl
import com.torrevel.seekingarrangement.kotlin.features.settings.lists.domain.repository.GetListingsRepository
import com.torrevel.seekingarrangement.kotlin.features.settings.lists.domain.usecase.GetHiddenMembersUseCase
import com.torrevel.seekingarrangement.kotlin.features.settings.lists.domain.usecase.GetMemberNotesUseCase
import com.torrevel.seekingarrangement.kotlin.features.settings.lists.domain.usecase.GetPhotoPermissionsUseCase

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object GetListingsModule {
    /**
     * ApolloClient needs exactly one unqualified binding elsewhere in the graph. With none, or
     * with two, Dagger stops the build instead of failing at runtime.
     */
    @Provides
    @Singleton
    fun provideGetListingsRepository(
        apolloClient: ApolloClient,
    ): GetListingsRepository =
        GetListingsRepositoryImpl(apolloClient)

    @Provides
    @Singleton
    fun providesGetHiddenMemberUseCase(
        getListingsRepository: GetListingsRepository,
    ): GetHiddenMembersUseCase = GetHiddenMembersUseCase(getListingsRepository)

    @Provides
    @Singleton
    fun providesGetMemberNotesUseCase(
        getListingsRepository: GetListingsRepository,
    ): GetMemberNotesUseCase = GetMemberNotesUseCase(getListingsRepository)

    @Provides
    @Singleton
    fun providesPhotoPermissionsUseCase(
        getListingsRepository: GetListingsRepository,
    ): GetPhotoPermissionsUseCase = GetPhotoPermissionsUseCase(getListingsRepository)
}
