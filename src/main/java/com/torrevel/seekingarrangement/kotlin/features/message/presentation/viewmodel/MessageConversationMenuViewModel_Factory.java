/*
 * Builds MessageConversationMenuViewModel for Dagger from a Context and four chat-menu use cases:
 * hide/unhide, block/unblock, member permission request and archive/inbox. Each dependency is
 * reached through its own provider. The constructor only stores the providers, and nothing is
 * resolved until get(). get() asks each provider once per call and passes the results to
 * newInstance, so each call yields a new view model. create() is the static entry that wraps
 * providers in a factory. newInstance() builds the view model directly when the dependencies are
 * already at hand.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel;

import android.content.Context;

import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.ChatMenuArchiveAndInboxMessageUseCase;
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.ChatMenuBlockUnBlockUseCase;
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.ChatMenuHideUnHideUseCase;
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.ChatMenuMemberRequestPermissionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageConversationMenuViewModel_Factory implements Factory<MessageConversationMenuViewModel> {
  /**
   * The fields hold providers rather than values, so each dependency is obtained only when get()
   * runs. Whether it is fresh or shared depends on that provider's own binding.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ChatMenuHideUnHideUseCase> hideUnHideUseCaseProvider;

  private final Provider<ChatMenuBlockUnBlockUseCase> blockUnBlockUseCaseProvider;

  private final Provider<ChatMenuMemberRequestPermissionUseCase> chatMenuMemberRequestPermissionUseCaseProvider;

  private final Provider<ChatMenuArchiveAndInboxMessageUseCase> chatMenuArchiveAndInboxMessageUseCaseProvider;

  public MessageConversationMenuViewModel_Factory(Provider<Context> contextProvider,
      Provider<ChatMenuHideUnHideUseCase> hideUnHideUseCaseProvider,
      Provider<ChatMenuBlockUnBlockUseCase> blockUnBlockUseCaseProvider,
      Provider<ChatMenuMemberRequestPermissionUseCase> chatMenuMemberRequestPermissionUseCaseProvider,
      Provider<ChatMenuArchiveAndInboxMessageUseCase> chatMenuArchiveAndInboxMessageUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.hideUnHideUseCaseProvider = hideUnHideUseCaseProvider;
    this.blockUnBlockUseCaseProvider = blockUnBlockUseCaseProvider;
    this.chatMenuMemberRequestPermissionUseCaseProvider = chatMenuMemberRequestPermissionUseCaseProvider;
    this.chatMenuArchiveAndInboxMessageUseCaseProvider = chatMenuArchiveAndInboxMessageUseCaseProvider;
  }

  @Override
  public MessageConversationMenuViewModel get() {
    // Providers are resolved left to right, context first and archive/inbox last. If any provider
    // throws, construction stops before the view model exists.
    return newInstance(contextProvider.get(), hideUnHideUseCaseProvider.get(), blockUnBlockUseCaseProvider.get(), chatMenuMemberRequestPermissionUseCaseProvider.get(), chatMenuArchiveAndInboxMessageUseCaseProvider.get());
  }

  public static MessageConversationMenuViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ChatMenuHideUnHideUseCase> hideUnHideUseCaseProvider,
      Provider<ChatMenuBlockUnBlockUseCase> blockUnBlockUseCaseProvider,
      Provider<ChatMenuMemberRequestPermissionUseCase> chatMenuMemberRequestPermissionUseCaseProvider,
      Provider<ChatMenuArchiveAndInboxMessageUseCase> chatMenuArchiveAndInboxMessageUseCaseProvider) {
    return new MessageConversationMenuViewModel_Factory(contextProvider, hideUnHideUseCaseProvider, blockUnBlockUseCaseProvider, chatMenuMemberRequestPermissionUseCaseProvider, chatMenuArchiveAndInboxMessageUseCaseProvider);
  }

  /**
   * Takes ready dependencies and adds no checks of its own, so whatever is passed goes straight to
   * the view model's constructor in this order.
   */
  public static MessageConversationMenuViewModel newInstance(Context context,
      ChatMenuHideUnHideUseCase hideUnHideUseCase,
      ChatMenuBlockUnBlockUseCase blockUnBlockUseCase,
      ChatMenuMemberRequestPermissionUseCase chatMenuMemberRequestPermissionUseCase,
      ChatMenuArchiveAndInboxMessageUseCase chatMenuArchiveAndInboxMessageUseCase) {
    return new MessageConversationMenuViewModel(context, hideUnHideUseCase, blockUnBlockUseCase, chatMenuMemberRequestPermissionUseCase, chatMenuArchiveAndInboxMessageUseCase);
  }
}
