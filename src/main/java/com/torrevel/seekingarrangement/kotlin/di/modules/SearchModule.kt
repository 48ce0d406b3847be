/*
 * Builds the search layer for Hilt over two services: SearchService backs SearchRepository and
 * SeekingProfileRepository, while SaService backs the saved-search and last-search repositories.
 * Only SearchRepository is wrapped in a use case here; the other repositories are injected
 * directly as interfaces. All bindings are app-wide singletons.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.discover.data.repository.SeekingProfileRepositoryImpl
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.repository.SeekingProfileRepository
import com.torrevel.seekingarrangement.kotlin.features.search.data.repository.LastSearchRepositoryImpl
import com.torrevel.seekingarrangement.kotlin.features.search.data.repository.SaveSearchRepositoryImpl
import com.torrevel.seekingarrangement.kotlin.features.search.data.repository.SearchRepositoryImpl
import com.torrevel.seekingarrangement.kotlin.features.search.data.service.SearchService
import com.torrevel.seekingarrangement.kotlin.features.search.domain.repository.LastSearchRepository
import com.torrevel.seekingarrangement.kotlin.features.search.domain.repository.SearchRepository
import com.torrevel.seekingarrangement.kotlin.features.search.domain.repository.SearchSaveRepository
import com.torrevel.seekingarrangement.kotlin.features.search.domain.usecase.SearchUseCase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object SearchModule {

    @Provides
    @Singleton
    fun provideSearchRepository(
        searchService: SearchService,
    ): SearchRepository {

        return SearchRepositoryImpl(searchService)
    }

    /**
     * The parameter is named searchService, but its type is SaService, so this repository uses the
     * shared service, not SearchService. The interface SearchSaveRepository is bound to
     * SaveSearchRepositoryImpl.
     */
    @Provides
    @Singleton
    fun provideSearchSaveRepository(
        searchService: SaService,
    ): SearchSaveRepository {

        return SaveSearchRepositoryImpl(searchService)
    }

    @Provides
    @Singleton
    fun provideLastSearchRepository(
        saService: SaService
    ): LastSearchRepository {
        return LastSearchRepositoryImpl(saService)
    }

    @Provides
    @Singleton
    fun providesSearchUseCase(
        searchRepository: SearchRepository
    ): SearchUseCase {
        return SearchUseCase(searchRepository)
    }

    /**
     * SeekingProfileRepository belongs to the discover feature but is bound in this module. The
     * binding must appear in only one module of the component, so SeekingModule must not provide
     * it too.
     */
    @Provides
    @Singleton
    fun provideSeekingProfileRepository(searchService: SearchService): SeekingProfileRepository {
        return SeekingProfileRepositoryImpl(searchService)
    }
    
}
