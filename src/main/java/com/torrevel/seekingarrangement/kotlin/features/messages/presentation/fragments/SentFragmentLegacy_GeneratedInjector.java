/*
 * Declares the one method that injects a SentFragmentLegacy instance's fields.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.presentation.fragments;

public interface SentFragmentLegacy_GeneratedInjector {
  void injectSentFragmentLegacy(SentFragmentLegacy sentFragmentLegacy);
}
