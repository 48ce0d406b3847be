/*
 * Declares the one hook through which a Dagger component injects dependencies into a ChatFragment.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.fragments;

public interface ChatFragment_GeneratedInjector {
  void injectChatFragment(ChatFragment chatFragment);
}
