/*
 * Declares the single method through which the Hilt component injects dependencies into an
 * UnderMaintenanceActivity.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.maintenance;

public interface UnderMaintenanceActivity_GeneratedInjector {
  void injectUnderMaintenanceActivity(UnderMaintenanceActivity underMaintenanceActivity);
}
