/*
 * Builds MessageConversationViewModel for Dagger from a Context and six message use cases, each
 * held behind its own provider. The use cases cover conversation-id lookup, chat thread, photo
 * delete, send, mark-as-read and photo hide. The constructor only stores the providers. get()
 * resolves all seven on every call and forwards them to newInstance, which calls the view model's
 * constructor, so each call yields a new view model. create() is the static way to wrap a set of
 * providers in a factory. newInstance() serves callers that already hold the dependencies.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel;

import android.content.Context;

import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.ChatThreadUseCase;
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.DeletePhotoFromChatUseCase;
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.FetchConversationIdUseCase;
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.HidePhotoFromChatUseCase;
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.MarkAsReadConversationUseCase;
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.SendChatMessageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageConversationViewModel_Factory implements Factory<MessageConversationViewModel> {
  /**
   * Each field is a provider, not a value, so nothing is created when the factory is built.
   * Whether get() receives a fresh or a shared dependency is decided by that provider's binding.
   */
  private final Provider<Context> contextProvider;

  private final Provider<FetchConversationIdUseCase> fetchConversationIdUseCaseProvider;

  /**
   * Despite its name, this provider supplies a ChatThreadUseCase, which becomes the view model's
   * third constructor argument.
   */
  private final Provider<ChatThreadUseCase> conversationMessageUseCaseProvider;

  private final Provider<DeletePhotoFromChatUseCase> deletePhotoFromChatUseCaseProvider;

  private final Provider<SendChatMessageUseCase> sendChatMessageUseCaseProvider;

  private final Provider<MarkAsReadConversationUseCase> markAsReadConversationUseCaseProvider;

  private final Provider<HidePhotoFromChatUseCase> hidePhotoFromChatUseCaseProvider;

  public MessageConversationViewModel_Factory(Provider<Context> contextProvider,
      Provider<FetchConversationIdUseCase> fetchConversationIdUseCaseProvider,
      Provider<ChatThreadUseCase> conversationMessageUseCaseProvider,
      Provider<DeletePhotoFromChatUseCase> deletePhotoFromChatUseCaseProvider,
      Provider<SendChatMessageUseCase> sendChatMessageUseCaseProvider,
      Provider<MarkAsReadConversationUseCase> markAsReadConversationUseCaseProvider,
      Provider<HidePhotoFromChatUseCase> hidePhotoFromChatUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.fetchConversationIdUseCaseProvider = fetchConversationIdUseCaseProvider;
    this.conversationMessageUseCaseProvider = conversationMessageUseCaseProvider;
    this.deletePhotoFromChatUseCaseProvider = deletePhotoFromChatUseCaseProvider;
    this.sendChatMessageUseCaseProvider = sendChatMessageUseCaseProvider;
    this.markAsReadConversationUseCaseProvider = markAsReadConversationUseCaseProvider;
    this.hidePhotoFromChatUseCaseProvider = hidePhotoFromChatUseCaseProvider;
  }

  @Override
  public MessageConversationViewModel get() {
    // Arguments are evaluated left to right in constructor order: context, conversation id, chat
    // thread, delete photo, send, mark-as-read, hide photo. If any provider throws, the later ones
    // are not asked and no view model is built.
    return newInstance(contextProvider.get(), fetchConversationIdUseCaseProvider.get(), conversationMessageUseCaseProvider.get(), deletePhotoFromChatUseCaseProvider.get(), sendChatMessageUseCaseProvider.get(), markAsReadConversationUseCaseProvider.get(), hidePhotoFromChatUseCaseProvider.get());
  }

  /**
   * Static entry point that only wraps the seven providers. It resolves none of them, so calling
   * it has no side effects on the dependencies.
   */
  public static MessageConversationViewModel_Factory create(Provider<Context> contextProvider,
      Provider<FetchConversationIdUseCase> fetchConversationIdUseCaseProvider,
      Provider<ChatThreadUseCase> conversationMessageUseCaseProvider,
      Provider<DeletePhotoFromChatUseCase> deletePhotoFromChatUseCaseProvider,
      Provider<SendChatMessageUseCase> sendChatMessageUseCaseProvider,
      Provider<MarkAsReadConversationUseCase> markAsReadConversationUseCaseProvider,
      Provider<HidePhotoFromChatUseCase> hidePhotoFromChatUseCaseProvider) {
    return new MessageConversationViewModel_Factory(contextProvider, fetchConversationIdUseCaseProvider, conversationMessageUseCaseProvider, deletePhotoFromChatUseCaseProvider, sendChatMessageUseCaseProvider, markAsReadConversationUseCaseProvider, hidePhotoFromChatUseCaseProvider);
  }

  /**
   * Passes its seven arguments unchanged and in the same order to the view model's constructor,
   * with no checks added here.
   */
  public static MessageConversationViewModel newInstance(Context context,
      FetchConversationIdUseCase fetchConversationIdUseCase,
      ChatThreadUseCase conversationMessageUseCase,
      DeletePhotoFromChatUseCase deletePhotoFromChatUseCase,
      SendChatMessageUseCase sendChatMessageUseCase,
      MarkAsReadConversationUseCase markAsReadConversationUseCase,
      HidePhotoFromChatUseCase hidePhotoFromChatUseCase) {
    return new MessageConversationViewModel(context, fetchConversationIdUseCase, conversationMessageUseCase, deletePhotoFromChatUseCase, sendChatMessageUseCase, markAsReadConversationUseCase, hidePhotoFromChatUseCase);
  }
}
