/*
 * Declares one method that takes a WelcomeToSeekingFragment, for a dependency component to
 * implement.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments;

public interface WelcomeToSeekingFragment_GeneratedInjector {
  void injectWelcomeToSeekingFragment(WelcomeToSeekingFragment welcomeToSeekingFragment);
}
