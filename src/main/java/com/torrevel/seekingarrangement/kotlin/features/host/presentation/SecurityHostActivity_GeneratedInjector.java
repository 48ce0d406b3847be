/*
 * Declares the method a component implements to inject a SecurityHostActivity, invoked from
 * Hilt_SecurityHostActivity.inject().
 */
package com.torrevel.seekingarrangement.kotlin.features.host.presentation;

public interface SecurityHostActivity_GeneratedInjector {
  void injectSecurityHostActivity(SecurityHostActivity securityHostActivity);
}
