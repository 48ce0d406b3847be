/*
 * Public base that injects AdminMessageShowActivity when its context becomes available, via a
 * listener added in the constructor. inject casts this activity's component to
 * AdminMessageShowActivity_GeneratedInjector and passes the activity in.
 */
package com.torrevel.seekingarrangement.views.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AdminMessageShowActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_AdminMessageShowActivity() {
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
    // Set before injecting, so any later call returns without injecting again.
    if (!injected) {
      injected = true;
      ((AdminMessageShowActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent())
          .injectAdminMessageShowActivity(UnsafeCasts.<AdminMessageShowActivity>unsafeCast(this));
    }
  }
}
