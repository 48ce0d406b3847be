/*
 * Base class that injects DeleteOrDisableMemberActivity's dependencies once its context becomes
 * available. The constructor registers a listener that calls inject(). inject() casts this to a
 * component holder and calls the generated injector on the activity.
 */
package com.torrevel.seekingarrangement.views.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_DeleteOrDisableMemberActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_DeleteOrDisableMemberActivity() {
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
    // The flag keeps injection to a single run even if inject() is reached more than once, for
    // example by the listener and by another caller.
    if (!injected) {
      injected = true;
      ((DeleteOrDisableMemberActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectDeleteOrDisableMemberActivity((DeleteOrDisableMemberActivity) UnsafeCasts.<Object>unsafeCast(this));
    }
  }
}
