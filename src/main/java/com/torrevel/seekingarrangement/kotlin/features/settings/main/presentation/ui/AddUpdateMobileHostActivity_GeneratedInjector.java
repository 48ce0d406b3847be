/*
 * Lets a Hilt component inject members into an AddUpdateMobileHostActivity instance.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui;

public interface AddUpdateMobileHostActivity_GeneratedInjector {
  void injectAddUpdateMobileHostActivity(AddUpdateMobileHostActivity addUpdateMobileHostActivity);
}
