/*
 * Wires the messaging feature's data and domain layers into Hilt's application-wide graph. Each
 * repository provider wraps SaService behind a domain interface, and one of them also wraps
 * MessagingSlsService. Each use-case provider receives such an interface rather than a concrete
 * class. Every binding is @Singleton in SingletonComponent, so Dagger builds it once, on first
 * request, and hands the same instance to every injector. That is how repositories such as
 * ChatMenuOptionRepository end up shared by several use cases. Dagger orders construction from
 * parameter types, so the providers need no call order, and several use cases also take the
 * application Context.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules

import android.content.Context

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.MessagingSlsService
import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.message.data.repository.ChatMenuOptionRepositoryImpl
import com.torrevel.seekingarrangement.kotlin.features.message.data.repository.DeleteConversationUserRepositoryImpl
import com.torrevel.seekingarrangement.kotlin.features.message.data.repository.FetchConversationIdRepositoryImpl
import com.torrevel.seekingarrangement.kotlin.features.message.data.repository.HideDeletePhotoFromChatRepositoryImpl
import com.torrevel.seekingarrangement.kotlin.features.message.data.repository.MessageConversationRepositoryImpl
import com.torrevel.seekingarrangement.kotlin.features.message.data.repository.MessageRepositoryImpl
import com.torrevel.seekingarrangement.kotlin.features.message.data.repository.SaveMessageFilterRepositoryImpl
import com.torrevel.seekingarrangement.kotlin.features.message.data.repository.SendChatMessageRepositoryImpl
import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.ChatMenuOptionRepository
import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.DeleteUserConversationRepository
import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.FetchConversationIdRepository
import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.HideDeletePhotoFromChatRepository
import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.MessageConversationRepository
import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.MessageRepository
import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.SaveMessageFilterRepository
import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.SendChatMessageRepository
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.ChatMenuArchiveAndInboxMessageUseCase
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.ChatMenuBlockUnBlockUseCase
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.ChatMenuHideUnHideUseCase
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.ChatMenuMemberRequestPermissionUseCase
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.ChatThreadUseCase
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.DeletePhotoFromChatUseCase
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.DeleteUserConversationUseCase
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.FetchConversationIdUseCase
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.FilteredOutUseCase
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.HidePhotoFromChatUseCase
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.InboxUseCase
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.MarkAsReadConversationUseCase
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.SaveMessageFilterUserCase
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.SendChatMessageUseCase
import com.torrevel.seekingarrangement.kotlin.features.messages.data.repository.LegacyMessagesRepositoryImpl
import com.torrevel.seekingarrangement.kotlin.features.messages.domain.repository.LegacyMessagesRepository
import com.torrevel.seekingarrangement.kotlin.features.messages.domain.usecases.AcknowledgeRedShieldUseCase
import com.torrevel.seekingarrangement.kotlin.features.messages.domain.usecases.FetchMessageListDataUseCase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/**
 * As a Kotlin object with no constructor, the module holds no state and needs no instance built by
 * hand. InstallIn(SingletonComponent) ties every scoped binding here to the application's
 * lifetime. Dagger rejects a second binding for any of these types in that component at compile
 * time.
 */
@Module
@InstallIn(SingletonComponent::class)
object MessagesModule {

    /**
     * Declaring the return type as MessageRepository binds the interface, not
     * MessageRepositoryImpl, so callers must ask for the interface. InboxUseCase and
     * FilteredOutUseCase both receive this one instance.
     */
    @Provides
    @Singleton
    fun provideMessageRepository(
        saService: SaService
    ): MessageRepository = MessageRepositoryImpl(saService)

    /**
     * No return type is written, so the binding type is inferred from the expression, here
     * InboxUseCase, and changing the constructed class changes what injectors must request. The
     * application Context is taken because a singleton kept for the whole process would otherwise
     * hold an Activity context past that activity's lifetime.
     */
    @Provides
    @Singleton
    fun providesInboxUseCase(
        repository: MessageRepository,
        @ApplicationContext mContext: Context
    ) = InboxUseCase(
        repository = repository,
        mContext = mContext
    )

    /**
     * Shares the MessageRepository singleton with InboxUseCase, so any state that repository keeps
     * is seen by both use cases.
     */
    @Provides
    @Singleton
    fun providesFilteredOutUseCase(
        repository: MessageRepository,
        @ApplicationContext mContext: Context
    ) = FilteredOutUseCase(
        repository = repository,
        mContext = mContext
    )

    /**
     * Dagger matches on the return type, SaveMessageFilterRepository, not on the function name. In
     * this module this interface feeds only SaveMessageFilterUserCase.
     */
    @Provides
    @Singleton
    fun provideSaveMessageRepository(
        saService: SaService
    ): SaveMessageFilterRepository = SaveMessageFilterRepositoryImpl(saService)

    @Provides
    @Singleton
    fun providesSaveMessageFilterUserCase(
        repository: SaveMessageFilterRepository
    ) = SaveMessageFilterUserCase(
        repository = repository
    )

    /**
     * Binds DeleteUserConversationRepository to DeleteConversationUserRepositoryImpl. The word
     * order differs between the two names, so search by the return type when tracing this binding.
     */
    @Provides
    @Singleton
    fun provideDeleteUserConversationRepository(
        saService: SaService
    ): DeleteUserConversationRepository = DeleteConversationUserRepositoryImpl(saService)

    /**
     * Receives the singleton from the provider above by its type; the function name plays no part
     * in injection.
     */
    @Provides
    @Singleton
    fun providesDeleteUserConversation(
        repository: DeleteUserConversationRepository
    ) = DeleteUserConversationUseCase(
        repository = repository
    )

    @Provides
    @Singleton
    fun provideFetchConversationIDRepository(
        saService: SaService
    ): FetchConversationIdRepository = FetchConversationIdRepositoryImpl(saService)

    @Provides
    @Singleton
    fun providesFetchConversationIDUseCase(
        repository: FetchConversationIdRepository
    ) = FetchConversationIdUseCase(
        repository = repository
    )

    /**
     * MessageConversationRepository is shared: ChatThreadUseCase and MarkAsReadConversationUseCase
     * both take this one instance.
     */
    @Provides
    @Singleton
    fun provideConversationMessageRepository(
        saService: SaService
    ): MessageConversationRepository = MessageConversationRepositoryImpl(saService)

    /**
     * The function name speaks of a conversation message use case, but the inferred binding type
     * is ChatThreadUseCase, and that is what injectors must request.
     */
    @Provides
    @Singleton
    fun providesConversationMessageUseCase(
        repository: MessageConversationRepository,
        @ApplicationContext mContext: Context
    ) = ChatThreadUseCase(
        repository = repository,
        mContext = mContext
    )

    /**
     * One HideDeletePhotoFromChatRepository instance serves both DeletePhotoFromChatUseCase and
     * HidePhotoFromChatUseCase, so hiding and deleting go through the same object.
     */
    @Provides
    @Singleton
    fun provideDeletePhotoFromChatRepository(
        saService: SaService
    ): HideDeletePhotoFromChatRepository = HideDeletePhotoFromChatRepositoryImpl(saService)

    @Provides
    @Singleton
    fun providesDeletePhotoFromChatUseCase(
        repository: HideDeletePhotoFromChatRepository
    ) = DeletePhotoFromChatUseCase(
        repository = repository
    )

    @Provides
    @Singleton
    fun providesHidePhotoFromChatUseCase(
        repository: HideDeletePhotoFromChatRepository
    ) = HidePhotoFromChatUseCase(
        repository = repository
    )

    /**
     * Binds SendChatMessageRepository, used in this module only by SendChatMessageUseCase.
     */
    @Provides
    @Singleton
    fun provideSendChatMessageRepository(
        saService: SaService
    ): SendChatMessageRepository = SendChatMessageRepositoryImpl(saService)

    /**
     * Like the inbox, filtered-out and thread use cases, this one takes the application Context
     * alongside its repository.
     */
    @Provides
    @Singleton
    fun providesSendChatMessageUseCase(
        repository: SendChatMessageRepository,
        @ApplicationContext mContext: Context
    ) = SendChatMessageUseCase(
        repository = repository,
        mContext = mContext
    )

    /**
     * Reuses the MessageConversationRepository singleton rather than a repository of its own, so
     * marking a conversation read goes through the same instance that ChatThreadUseCase uses.
     */
    @Provides
    @Singleton
    fun providesMarkAsReadConversationUseCase(
        repository: MessageConversationRepository
    ) = MarkAsReadConversationUseCase(
        repository = repository
    )

    /**
     * ChatMenuOptionRepository backs the four chat-menu use cases below (hide, block, member
     * permission, archive), and all of them share this instance.
     */
    @Provides
    @Singleton
    fun provideChatMenuItemRepository(
        saService: SaService
    ): ChatMenuOptionRepository = ChatMenuOptionRepositoryImpl(saService)

    @Provides
    @Singleton
    fun providesChatMenuHideUnHideUseCase(
        repository: ChatMenuOptionRepository
    ) = ChatMenuHideUnHideUseCase(
        repository = repository
    )

    @Provides
    @Singleton
    fun providesChatMenuBlockUnBlockUseCase(
        repository: ChatMenuOptionRepository
    ) = ChatMenuBlockUnBlockUseCase(
        repository = repository
    )

    /**
     * The only chat-menu use case that also receives the application Context.
     */
    @Provides
    @Singleton
    fun providesChatMenuMemberRequestPermissionUseCase(
        repository: ChatMenuOptionRepository,
        @ApplicationContext mContext: Context
    ) = ChatMenuMemberRequestPermissionUseCase(
        repository = repository,
        mContext = mContext
    )

    @Provides
    @Singleton
    fun providesChatMenuArchiveAndInboxMessageUseCase(
        repository: ChatMenuOptionRepository
    ) = ChatMenuArchiveAndInboxMessageUseCase(
        repository = repository
    )

    /**
     * The only repository here built from two services. The named argument messageSlsService must
     * match LegacyMessagesRepositoryImpl's constructor parameter, while Dagger fills
     * messagingSlsService by its type.
     */
    @Provides
    @Singleton
    fun provideLegacyMessageRepository(
        saService: SaService,
        messagingSlsService: MessagingSlsService
    ): LegacyMessagesRepository =
        LegacyMessagesRepositoryImpl(
            saService = saService,
            messageSlsService = messagingSlsService
        )

    /**
     * The function name mentions inbox data, but the bound type is FetchMessageListDataUseCase. It
     * shares the LegacyMessagesRepository singleton with AcknowledgeRedShieldUseCase.
     */
    @Provides
    @Singleton
    fun providesFetchInboxDataUseCase(
        repository: LegacyMessagesRepository,
        @ApplicationContext mContext: Context
    ) = FetchMessageListDataUseCase(
        mContext = mContext,
        legacyMessagesRepository = repository
    )

    @Provides
    @Singleton
    fun aknowledgeRedShieldDataUseCase(
        repository: LegacyMessagesRepository
    ) = AcknowledgeRedShieldUseCase(
        legacyMessagesRepository = repository
    )
}
