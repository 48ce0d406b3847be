/*
 * Declares the method a component implements to inject an SaHostActivity, called from
 * Hilt_SaHostActivity.inject().
 */
package com.torrevel.seekingarrangement.kotlin.features.host.presentation;

public interface SaHostActivity_GeneratedInjector {
  void injectSaHostActivity(SaHostActivity saHostActivity);
}
