/*
 * Injects ForcedCheckDobActivity when its context becomes available, using a listener registered
 * in the constructor. inject casts the holder's component to
 * ForcedCheckDobActivity_GeneratedInjector and hands this activity to it.
 */
package com.torrevel.seekingarrangement.views.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ForcedCheckDobActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_ForcedCheckDobActivity() {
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
    // Prevents injecting twice, so every call after the first is a no-op.
    if (!injected) {
      injected = true;
      ((ForcedCheckDobActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent())
          .injectForcedCheckDobActivity(UnsafeCasts.<ForcedCheckDobActivity>unsafeCast(this));
    }
  }
}
