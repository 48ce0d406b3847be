/*
 * Injects LocationChangeInactiveAccountsVerificationActivity when its context becomes available,
 * using a listener the constructor registers. inject casts the component reached through
 * GeneratedComponentManagerHolder to the matching _GeneratedInjector interface and passes this
 * activity in.
 */
package com.torrevel.seekingarrangement.views.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_LocationChangeInactiveAccountsVerificationActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_LocationChangeInactiveAccountsVerificationActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag stops a second injection, so every call after the first returns at once.
    if (!injected) {
      injected = true;
      ((LocationChangeInactiveAccountsVerificationActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent())
          .injectLocationChangeInactiveAccountsVerificationActivity(UnsafeCasts.<LocationChangeInactiveAccountsVerificationActivity>unsafeCast(this));
    }
  }
}
