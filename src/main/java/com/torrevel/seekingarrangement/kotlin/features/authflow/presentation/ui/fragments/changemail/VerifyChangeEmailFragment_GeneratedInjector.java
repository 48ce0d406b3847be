/*
 * Declares the single method that injects dependencies into a VerifyChangeEmailFragment instance.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.changemail;

public interface VerifyChangeEmailFragment_GeneratedInjector {
  void injectVerifyChangeEmailFragment(VerifyChangeEmailFragment verifyChangeEmailFragment);
}
