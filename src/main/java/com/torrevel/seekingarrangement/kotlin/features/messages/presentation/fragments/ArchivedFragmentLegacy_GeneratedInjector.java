/*
 * Declares the one method that injects fields into an ArchivedFragmentLegacy instance.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.presentation.fragments;

public interface ArchivedFragmentLegacy_GeneratedInjector {
  void injectArchivedFragmentLegacy(ArchivedFragmentLegacy archivedFragmentLegacy);
}
