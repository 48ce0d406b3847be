/*
 * Injects EUSwitchPopUpAct once its context is available, through a listener added in the
 * constructor. inject casts the component reached via GeneratedComponentManagerHolder to
 * EUSwitchPopUpAct_GeneratedInjector and passes this activity in.
 */
package com.torrevel.seekingarrangement.views.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_EUSwitchPopUpAct extends BaseActivity {
  private boolean injected = false;

  Hilt_EUSwitchPopUpAct() {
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
    // Only the first call injects, and any later call sees the flag already set.
    if (!injected) {
      injected = true;
      ((EUSwitchPopUpAct_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent())
          .injectEUSwitchPopUpAct(UnsafeCasts.<EUSwitchPopUpAct>unsafeCast(this));
    }
  }
}
