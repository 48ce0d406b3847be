/*
 * Lets a Hilt component inject the dependencies of a ChooseMeasurementUnitActivity instance.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui;

public interface ChooseMeasurementUnitActivity_GeneratedInjector {
  void injectChooseMeasurementUnitActivity(ChooseMeasurementUnitActivity chooseMeasurementUnitActivity);
}
