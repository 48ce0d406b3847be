package com.torrevel.seekingarrangement.kotlin.features.oldmessages.presentation.fragments;

/**
 * Dagger hook that fills the injected fields of InboxFragmentLegacy.
 */
public interface InboxFragmentLegacy_GeneratedInjector {
  void injectInboxFragmentLegacy(InboxFragmentLegacy inboxFragmentLegacy);
}
