/*
 * Declares the Hilt injection entry point for ForcedCheckDobActivity's dependencies.
 */
package com.torrevel.seekingarrangement.views.activities;

public interface ForcedCheckDobActivity_GeneratedInjector {
  void injectForcedCheckDobActivity(ForcedCheckDobActivity forcedCheckDobActivity);
}
