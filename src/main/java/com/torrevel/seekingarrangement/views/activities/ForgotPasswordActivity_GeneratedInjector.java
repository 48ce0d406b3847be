/*
 * Declares the call Hilt_ForgotPasswordActivity.inject makes on the activity's component.
 */
package com.torrevel.seekingarrangement.views.activities;

public interface ForgotPasswordActivity_GeneratedInjector {
  void injectForgotPasswordActivity(ForgotPasswordActivity forgotPasswordActivity);
}
