package com.torrevel.seekingarrangement.kotlin.features.security.presentation.ui.fragments;

/**
 * Injects the dependencies of a given Verify2faOtpFragment.
 */
public interface Verify2faOtpFragment_GeneratedInjector {
  void injectVerify2faOtpFragment(Verify2faOtpFragment verify2faOtpFragment);
}
