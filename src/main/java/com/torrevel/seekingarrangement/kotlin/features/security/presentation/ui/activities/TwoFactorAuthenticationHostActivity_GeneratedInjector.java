package com.torrevel.seekingarrangement.kotlin.features.security.presentation.ui.activities;

/**
 * Injects the dependencies of a TwoFactorAuthenticationHostActivity passed to it.
 */
public interface TwoFactorAuthenticationHostActivity_GeneratedInjector {
  void injectTwoFactorAuthenticationHostActivity(TwoFactorAuthenticationHostActivity twoFactorAuthenticationHostActivity);
}
