package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation;

/**
 * Generated entry point to inject into [com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.WeightSettingsActivity]
 */
public interface WeightSettingsActivity_GeneratedInjector {
  /**
   * Sets the injectable members of the given activity.
   */
  void injectWeightSettingsActivity(WeightSettingsActivity arg0);
}
