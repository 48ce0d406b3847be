/*
 * Wires the interests feature. InterestsRepositoryImpl, created from the ApolloClient binding and
 * bound as InterestsRepository, is handed to three use cases for viewed-me, favorited-me and
 * my-favorites lists. Every binding is an application-scoped singleton, so the three use cases
 * read through one repository object.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules

import com.apollographql.apollo.ApolloClient
import com.torrevel.seekingarrangement.kotlin.features.interests.data.repository.InterestsRepositoryImpl
import com.torrevel.seekingarrangement.kotlin.features.interests.domain.repository.InterestsRepository
import com.torrevel.seekingarrangement.kotlin.features.interests.domain.usecase.FavoritedMeUseCase
import com.torrevel.seekingarrangement.kotlin.features.interests.domain.usecase.MyFavoritesUseCase
import com.torrevel.seekingarrangement.kotlin.features.interests.domain.usecase.ViewedMeUseCase

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object InterestsModule {
    /**
     * Injection sites must ask for InterestsRepository, because no binding exists here for the
     * Impl class itself.
     */
    @Provides
    @Singleton
    fun provideInterestsRepository(
        apolloClient: ApolloClient,
    ): InterestsRepository =
        InterestsRepositoryImpl(apolloClient)

    /**
     * The constructor is called by hand here, so any new constructor parameter on ViewedMeUseCase
     * must also be added to this method.
     */
    @Provides
    @Singleton
    fun providesViewedMeUseCase(repository: InterestsRepository): ViewedMeUseCase =
        ViewedMeUseCase(repository)

    @Provides
    @Singleton
    fun providesFavoritedMeUseCase(repository: InterestsRepository): FavoritedMeUseCase =
        FavoritedMeUseCase(repository)

    @Provides
    @Singleton
    fun providesMyFavoritesUseCase(repository: InterestsRepository): MyFavoritesUseCase =
        MyFavoritesUseCase(repository)
}
