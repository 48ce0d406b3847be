package com.torrevel.seekingarrangement.views.fragments;

/**
 * One injection entry point per fragment type, taking the MenuFragment instance itself.
 */
public interface MenuFragment_GeneratedInjector {
  /**
   * Injects dependencies into the given MenuFragment.
   */
  void injectMenuFragment(MenuFragment menuFragment);
}
