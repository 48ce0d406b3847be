/*
 * Performs Hilt injection once for the maintenance activity. The constructor registers a listener
 * that calls inject() as soon as the activity's context becomes available. inject() then casts the
 * activity to a component holder, obtains its injector and injects the activity into itself.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.maintenance;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_UnderMaintenanceActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_UnderMaintenanceActivity() {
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
    // inject() is a protected override and can be reached both from the listener and from other
    // callers. The flag ensures the injector runs only on the first call, and later calls do
    // nothing.
    if (!injected) {
      injected = true;
      ((UnderMaintenanceActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectUnderMaintenanceActivity(UnsafeCasts.<UnderMaintenanceActivity>unsafeCast(this));
    }
  }
}
