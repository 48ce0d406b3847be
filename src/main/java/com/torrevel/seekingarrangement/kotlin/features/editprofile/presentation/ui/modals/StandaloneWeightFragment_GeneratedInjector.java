/*
 * A one-method contract for injecting the members of a StandaloneWeightFragment, carried out by
 * whatever implements it.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.modals;

public interface StandaloneWeightFragment_GeneratedInjector {
  void injectStandaloneWeightFragment(StandaloneWeightFragment standaloneWeightFragment);
}
