/*
 * Injects ChangeEmailHostActivity's dependencies once its context becomes available. The
 * constructor registers a listener, the listener calls inject(), and inject() passes this activity
 * to the component that the activity holds.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ChangeEmailHostActivity extends BaseActivity {
  /**
   * Never reset, so a later inject() call, from the listener or from elsewhere, does nothing once
   * injection has started.
   */
  private boolean injected = false;

  Hilt_ChangeEmailHostActivity() {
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

  /**
   * Both casts are checked. If this object is not a GeneratedComponentManagerHolder, or its
   * component does not implement ChangeEmailHostActivity_GeneratedInjector, a ClassCastException
   * is thrown.
   */
  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ChangeEmailHostActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectChangeEmailHostActivity(UnsafeCasts.<ChangeEmailHostActivity>unsafeCast(this));
    }
  }
}
