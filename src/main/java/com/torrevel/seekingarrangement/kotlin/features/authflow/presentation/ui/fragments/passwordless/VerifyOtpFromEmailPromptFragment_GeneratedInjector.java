/*
 * Declares the single method that injects dependencies into a given
 * VerifyOtpFromEmailPromptFragment instance when called.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.passwordless;

public interface VerifyOtpFromEmailPromptFragment_GeneratedInjector {
  void injectVerifyOtpFromEmailPromptFragment(
      VerifyOtpFromEmailPromptFragment verifyOtpFromEmailPromptFragment);
}
