/*
 * Injects ActivateAttractBoostActivity when its context becomes available: the constructor
 * registers a listener that calls inject. inject casts this to GeneratedComponentManagerHolder,
 * treats its component as ActivateAttractBoostActivity_GeneratedInjector and passes itself in.
 */
package com.torrevel.seekingarrangement.views.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ActivateAttractBoostActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_ActivateAttractBoostActivity() {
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
    // The flag turns every call after the first into a no-op, so injection happens once.
    if (!injected) {
      injected = true;
      ((ActivateAttractBoostActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent())
          .injectActivateAttractBoostActivity(UnsafeCasts.<ActivateAttractBoostActivity>unsafeCast(this));
    }
  }
}
