/*
 * Declares one method that injects dependencies into a MessagesFragmentLegacy.
 */
package com.torrevel.seekingarrangement.views.fragments;

public interface MessagesFragmentLegacy_GeneratedInjector {
  void injectMessagesFragmentLegacy(MessagesFragmentLegacy messagesFragmentLegacy);
}
