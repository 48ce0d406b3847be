/*
 * Declares the member-injection entry point for ActivateBoostFragment.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.boost.fragments;

public interface ActivateBoostFragment_GeneratedInjector {
  void injectActivateBoostFragment(ActivateBoostFragment activateBoostFragment);
}
