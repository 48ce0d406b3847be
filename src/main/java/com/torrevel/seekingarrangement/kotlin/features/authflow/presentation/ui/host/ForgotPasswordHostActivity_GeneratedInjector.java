/*
 * Declares the one method a component uses to inject dependencies into ForgotPasswordHostActivity.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host;

public interface ForgotPasswordHostActivity_GeneratedInjector {
  void injectForgotPasswordHostActivity(ForgotPasswordHostActivity forgotPasswordHostActivity);
}
