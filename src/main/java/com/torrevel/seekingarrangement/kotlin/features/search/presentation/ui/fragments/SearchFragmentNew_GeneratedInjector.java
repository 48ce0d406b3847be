/*
 * Declares one entry point that takes a SearchFragmentNew and injects its dependencies into it.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments;

public interface SearchFragmentNew_GeneratedInjector {
  void injectSearchFragmentNew(SearchFragmentNew searchFragmentNew);
}
