/*
 * Binds MessagingSlsRepository to an implementation over MessagingSlsService and builds three use
 * cases on it: conversation list, filter saving and filter fetching. All are application-wide
 * singletons. Dagger builds the repository once and passes that instance to each use case, so they
 * read and write through one object. The list and filter-fetch use cases also get the application
 * Context.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules

import android.content.Context

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.MessagingSlsService
import com.torrevel.seekingarrangement.kotlin.features.messages.messagingsls.data.repository.MessagingSlsRepositoryImpl
import com.torrevel.seekingarrangement.kotlin.features.messages.messagingsls.domain.repository.MessagingSlsRepository
import com.torrevel.seekingarrangement.kotlin.features.messages.messagingsls.domain.usecase.ConversationListUseCase
import com.torrevel.seekingarrangement.kotlin.features.messages.messagingsls.domain.usecase.GetInboxFiltersUseCase
import com.torrevel.seekingarrangement.kotlin.features.messages.messagingsls.domain.usecase.SaveInboxFilterUserCase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object MessagingSlsModule {

    /**
     * MessagesModule's legacy repository draws on the same MessagingSlsService binding, so both
     * modules need it available in SingletonComponent.
     */
    @Provides
    @Singleton
    fun provideMessagingSlsRepository(
        messagingSlsService: MessagingSlsService
    ): MessagingSlsRepository = MessagingSlsRepositoryImpl(messagingSlsService)

    @Provides
    @Singleton
    fun providesConversationListUseCase(
        @ApplicationContext mContext: Context,
        messagingSlsRepository: MessagingSlsRepository
    ): ConversationListUseCase {
        // A block body and an expression body behave the same to Dagger; only the declared return
        // type sets the binding.
        return ConversationListUseCase(
            mContext = mContext,
            messagingSlsRepository = messagingSlsRepository
        )
    }

    @Provides
    @Singleton
    fun providesSaveInboxFilterUserCase(
        messagingSlsRepository: MessagingSlsRepository
    ): SaveInboxFilterUserCase = SaveInboxFilterUserCase(
        repository = messagingSlsRepository
    )

    /**
     * The function name says GetInboxFilterUserCase, but the bound type is GetInboxFiltersUseCase,
     * and that is the type injectors request.
     */
    @Provides
    @Singleton
    fun providesGetInboxFilterUserCase(
        @ApplicationContext mContext: Context,
        messagingSlsRepository: MessagingSlsRepository
    ): GetInboxFiltersUseCase {
        return GetInboxFiltersUseCase(
            mContext = mContext,
            messagingSlsRepository = messagingSlsRepository
        )
    }
}
