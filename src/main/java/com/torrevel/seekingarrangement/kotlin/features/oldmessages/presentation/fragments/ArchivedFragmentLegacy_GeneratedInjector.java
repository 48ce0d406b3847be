package com.torrevel.seekingarrangement.kotlin.features.oldmessages.presentation.fragments;

/**
 * Dagger hook that fills the injected fields of ArchivedFragmentLegacy.
 */
public interface ArchivedFragmentLegacy_GeneratedInjector {
  void injectArchivedFragmentLegacy(ArchivedFragmentLegacy archivedFragmentLegacy);
}
