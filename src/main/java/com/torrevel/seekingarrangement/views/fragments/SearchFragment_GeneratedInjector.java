package com.torrevel.seekingarrangement.views.fragments;

/**
 * Separate from the other fragment injectors, with a single SearchFragment-specific entry point.
 */
public interface SearchFragment_GeneratedInjector {
  /**
   * Injects dependencies into the given SearchFragment.
   */
  void injectSearchFragment(SearchFragment searchFragment);
}
