/*
 * Base activity for TwoFactorAuthenticationHostActivity that fills its dependencies once. The
 * constructor registers a listener that calls inject as soon as the activity's context exists.
 * inject then casts the activity to a component holder and passes the activity to that component's
 * injector method.
 */
package com.torrevel.seekingarrangement.kotlin.features.security.presentation.ui.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TwoFactorAuthenticationHostActivity extends BaseActivity {
  /**
   * Records whether injection has already run for this activity instance.
   */
  private boolean injected = false;

  Hilt_TwoFactorAuthenticationHostActivity() {
    super();
    // Registering in the constructor ensures the listener is in place before the context first
    // becomes available, so injection is not missed.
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
    // inject can be reached both from the listener and from the BaseActivity override path. This
    // flag limits it to a single run per activity.
    if (!injected) {
      // The flag is set before injecting, so a nested call made while injection runs returns at
      // once.
      injected = true;
      ((TwoFactorAuthenticationHostActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectTwoFactorAuthenticationHostActivity(UnsafeCasts.<TwoFactorAuthenticationHostActivity>unsafeCast(this));
    }
  }
}
