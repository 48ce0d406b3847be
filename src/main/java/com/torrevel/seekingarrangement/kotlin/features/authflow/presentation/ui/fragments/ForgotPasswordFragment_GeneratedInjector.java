/*
 * Declares the single method that injects dependencies into a ForgotPasswordFragment.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments;

public interface ForgotPasswordFragment_GeneratedInjector {
  void injectForgotPasswordFragment(ForgotPasswordFragment forgotPasswordFragment);
}
