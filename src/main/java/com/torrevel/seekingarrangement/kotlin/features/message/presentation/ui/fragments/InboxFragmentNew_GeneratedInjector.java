/*
 * Declares the one hook through which a Dagger component injects dependencies into an
 * InboxFragmentNew.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.fragments;

public interface InboxFragmentNew_GeneratedInjector {
  void injectInboxFragmentNew(InboxFragmentNew inboxFragmentNew);
}
