/*
 * Public base that injects IDVerification once its context is available, through a listener added
 * in the constructor. inject casts the holder's component to IDVerification_GeneratedInjector and
 * passes this activity in.
 */
package com.torrevel.seekingarrangement.views.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_IDVerification extends BaseActivity {
  private boolean injected = false;

  Hilt_IDVerification() {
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
    // Only the first call injects, and any later call does nothing.
    if (!injected) {
      injected = true;
      ((IDVerification_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent())
          .injectIDVerification(UnsafeCasts.<IDVerification>unsafeCast(this));
    }
  }
}
