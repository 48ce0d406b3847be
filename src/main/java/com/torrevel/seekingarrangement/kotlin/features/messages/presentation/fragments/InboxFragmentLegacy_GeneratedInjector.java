/*
 * Declares the one method that injects an InboxFragmentLegacy instance's fields.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.presentation.fragments;

public interface InboxFragmentLegacy_GeneratedInjector {
  void injectInboxFragmentLegacy(InboxFragmentLegacy inboxFragmentLegacy);
}
