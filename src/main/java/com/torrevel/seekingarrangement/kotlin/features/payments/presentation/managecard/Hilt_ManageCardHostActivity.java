/*
 * Hooks dependency injection into the manage-card host activity. The constructor registers a
 * listener that fires once a context is available, and that listener calls inject, which asks the
 * activity's Hilt component to fill in its fields.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.managecard;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ManageCardHostActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_ManageCardHostActivity() {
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
    // The flag is checked and set before injecting, so any later call to inject leaves the already
    // injected fields untouched.
    if (!injected) {
      injected = true;
      ((ManageCardHostActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectManageCardHostActivity(UnsafeCasts.<ManageCardHostActivity>unsafeCast(this));
    }
  }
}
