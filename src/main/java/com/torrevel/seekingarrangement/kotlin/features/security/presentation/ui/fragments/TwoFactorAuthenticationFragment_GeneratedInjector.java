package com.torrevel.seekingarrangement.kotlin.features.security.presentation.ui.fragments;

/**
 * Fills the injectable fields of a given TwoFactorAuthenticationFragment.
 */
public interface TwoFactorAuthenticationFragment_GeneratedInjector {
  void injectTwoFactorAuthenticationFragment(
      TwoFactorAuthenticationFragment twoFactorAuthenticationFragment);
}
