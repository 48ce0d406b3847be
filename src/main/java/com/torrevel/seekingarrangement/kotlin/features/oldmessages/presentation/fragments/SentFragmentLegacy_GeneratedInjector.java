package com.torrevel.seekingarrangement.kotlin.features.oldmessages.presentation.fragments;

/**
 * Dagger hook that fills the injected fields of SentFragmentLegacy.
 */
public interface SentFragmentLegacy_GeneratedInjector {
  void injectSentFragmentLegacy(SentFragmentLegacy sentFragmentLegacy);
}
