package com.torrevel.seekingarrangement.kotlin.features.security.presentation.ui.fragments;

/**
 * Fills the dependencies of a given GoogleAuthFragment.
 */
public interface GoogleAuthFragment_GeneratedInjector {
  void injectGoogleAuthFragment(GoogleAuthFragment googleAuthFragment);
}
