/*
 * Declares the call Hilt_GoogleAuthActivity.inject makes to inject a GoogleAuthActivity.
 */
package com.torrevel.seekingarrangement.views.activities;

public interface GoogleAuthActivity_GeneratedInjector {
  void injectGoogleAuthActivity(GoogleAuthActivity googleAuthActivity);
}
