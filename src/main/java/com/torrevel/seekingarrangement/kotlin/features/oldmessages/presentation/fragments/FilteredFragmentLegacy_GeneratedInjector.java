package com.torrevel.seekingarrangement.kotlin.features.oldmessages.presentation.fragments;

/**
 * Dagger hook that fills the injected fields of FilteredFragmentLegacy.
 */
public interface FilteredFragmentLegacy_GeneratedInjector {
  void injectFilteredFragmentLegacy(FilteredFragmentLegacy filteredFragmentLegacy);
}
