package com.torrevel.seekingarrangement.kotlin.features.oldmessages.presentation.fragments;

/**
 * Dagger hook that fills the injected fields of MessagesBaseFragmentLegacy.
 */
public interface MessagesBaseFragmentLegacy_GeneratedInjector {
  void injectMessagesBaseFragmentLegacy(MessagesBaseFragmentLegacy messagesBaseFragmentLegacy);
}
