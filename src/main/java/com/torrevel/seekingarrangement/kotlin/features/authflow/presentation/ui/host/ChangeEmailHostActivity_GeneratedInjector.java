/*
 * Declares the one method a component uses to inject dependencies into ChangeEmailHostActivity.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host;

public interface ChangeEmailHostActivity_GeneratedInjector {
  void injectChangeEmailHostActivity(ChangeEmailHostActivity changeEmailHostActivity);
}
