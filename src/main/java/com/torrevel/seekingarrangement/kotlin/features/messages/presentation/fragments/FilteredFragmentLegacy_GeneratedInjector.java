/*
 * Declares the one method that injects fields into a FilteredFragmentLegacy instance.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.presentation.fragments;

public interface FilteredFragmentLegacy_GeneratedInjector {
  void injectFilteredFragmentLegacy(FilteredFragmentLegacy filteredFragmentLegacy);
}
