/*
 * Declares one method that takes an OnboardingSelfieFragment, for a dependency component to
 * implement.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments;

public interface OnboardingSelfieFragment_GeneratedInjector {
  void injectOnboardingSelfieFragment(OnboardingSelfieFragment onboardingSelfieFragment);
}
