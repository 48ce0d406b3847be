/*
 * Injects GoogleAuthActivity when its context becomes available, via a listener registered in the
 * constructor. inject casts the component from GeneratedComponentManagerHolder to
 * GoogleAuthActivity_GeneratedInjector and passes this activity in.
 */
package com.torrevel.seekingarrangement.views.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_GoogleAuthActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_GoogleAuthActivity() {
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
    // Makes injection happen once, since later calls find the flag set.
    if (!injected) {
      injected = true;
      ((GoogleAuthActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent())
          .injectGoogleAuthActivity(UnsafeCasts.<GoogleAuthActivity>unsafeCast(this));
    }
  }
}
