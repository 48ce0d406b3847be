/*
 * Injects AdditionalDataPrivacy when its context becomes available, through a listener the
 * constructor registers. inject casts the holder's component to
 * AdditionalDataPrivacy_GeneratedInjector and hands this activity to it.
 */
package com.torrevel.seekingarrangement.views.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_AdditionalDataPrivacy extends BaseActivity {
  private boolean injected = false;

  Hilt_AdditionalDataPrivacy() {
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
    // Guards against a second injection, so repeat calls do nothing.
    if (!injected) {
      injected = true;
      ((AdditionalDataPrivacy_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent())
          .injectAdditionalDataPrivacy(UnsafeCasts.<AdditionalDataPrivacy>unsafeCast(this));
    }
  }
}
