/*
 * One method supplies a SelfieSettingsActivity's dependencies from the component.
 */
package com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.ui.settings;

public interface SelfieSettingsActivity_GeneratedInjector {
  void injectSelfieSettingsActivity(SelfieSettingsActivity unsafeCastedInstance);
}
