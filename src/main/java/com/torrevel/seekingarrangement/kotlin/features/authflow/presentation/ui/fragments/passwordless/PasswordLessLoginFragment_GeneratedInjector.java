/*
 * Declares the single method that injects dependencies into a PasswordLessLoginFragment instance.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.passwordless;

public interface PasswordLessLoginFragment_GeneratedInjector {
  void injectPasswordLessLoginFragment(PasswordLessLoginFragment passwordLessLoginFragment);
}
