package com.torrevel.seekingarrangement.kotlin.features.security.presentation.ui.fragments;

/**
 * Injects the dependencies of a given Register2faUsingMobileFragment.
 */
public interface Register2faUsingMobileFragment_GeneratedInjector {
  void injectRegister2faUsingMobileFragment(Register2faUsingMobileFragment register2faUsingMobileFragment);
}
