/*
 * Lets a Hilt component inject members into an AddUpdateMobileFragment instance.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui.fragments;

public interface AddUpdateMobileFragment_GeneratedInjector {
  void injectAddUpdateMobileFragment(AddUpdateMobileFragment addUpdateMobileFragment);
}
