/*
 * Declares the single method that injects dependencies into a PasswordlessJoinFragment instance.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.passwordless;

public interface PasswordlessJoinFragment_GeneratedInjector {
  void injectPasswordlessJoinFragment(PasswordlessJoinFragment passwordlessJoinFragment);
}
