/*
 * Declares one method that takes a SelectWeightFragment, for a dependency component to implement.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments;

public interface SelectWeightFragment_GeneratedInjector {
  void injectSelectWeightFragment(SelectWeightFragment selectWeightFragment);
}
