/*
 * Declares one method that takes a StartSeekingFragment, for a dependency component to implement.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments;

public interface StartSeekingFragment_GeneratedInjector {
  void injectStartSeekingFragment(StartSeekingFragment startSeekingFragment);
}
