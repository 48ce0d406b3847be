/*
 * Declares the one method a component uses to inject AuthHostActivity.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host;

public interface AuthHostActivity_GeneratedInjector {
  void injectAuthHostActivity(AuthHostActivity authHostActivity);
}
