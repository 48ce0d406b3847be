/*
 * Declares the one method that injects fields into a MessagesBaseFragmentLegacy instance.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.presentation.fragments;

public interface MessagesBaseFragmentLegacy_GeneratedInjector {
  void injectMessagesBaseFragmentLegacy(MessagesBaseFragmentLegacy messagesBaseFragmentLegacy);
}
