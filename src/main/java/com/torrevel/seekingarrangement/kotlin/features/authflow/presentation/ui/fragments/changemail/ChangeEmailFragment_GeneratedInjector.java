/*
 * Declares the single method that injects dependencies into a ChangeEmailFragment.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.changemail;

public interface ChangeEmailFragment_GeneratedInjector {
  void injectChangeEmailFragment(ChangeEmailFragment changeEmailFragment);
}
