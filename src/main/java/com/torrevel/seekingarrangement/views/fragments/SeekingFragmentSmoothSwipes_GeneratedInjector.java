package com.torrevel.seekingarrangement.views.fragments;

/**
 * The method name follows the fragment's class name, matching the sibling injector interfaces.
 */
public interface SeekingFragmentSmoothSwipes_GeneratedInjector {
  /**
   * Injects dependencies into the given SeekingFragmentSmoothSwipes.
   */
  void injectSeekingFragmentSmoothSwipes(SeekingFragmentSmoothSwipes seekingFragmentSmoothSwipes);
}
