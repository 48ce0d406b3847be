/*
 * Injects Login2FAAuthVerification once its context is available, via a listener added in the
 * constructor. inject casts the holder's component to Login2FAAuthVerification_GeneratedInjector
 * and hands this activity to it.
 */
package com.torrevel.seekingarrangement.views.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_Login2FAAuthVerification extends BaseActivity {
  private boolean injected = false;

  Hilt_Login2FAAuthVerification() {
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
    // Set before injecting, so any later call skips injection entirely.
    if (!injected) {
      injected = true;
      ((Login2FAAuthVerification_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent())
          .injectLogin2FAAuthVerification(UnsafeCasts.<Login2FAAuthVerification>unsafeCast(this));
    }
  }
}
