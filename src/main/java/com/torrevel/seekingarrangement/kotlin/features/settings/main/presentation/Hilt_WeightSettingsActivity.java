/*
 * Base activity for WeightSettingsActivity that runs Hilt field injection once the activity's
 * Context becomes available. The constructor registers a listener that calls inject(). inject()
 * fetches the component's injector and injects the concrete subclass, guarded so it runs at most
 * once.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WeightSettingsActivity extends BaseActivity {
  /**
   * Set before injection starts, so further inject() calls, whether from the listener or
   * elsewhere, do nothing, and a failed injection is not retried.
   */
  private boolean injected = false;

  Hilt_WeightSettingsActivity() {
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
    if (!injected) {
      injected = true;
      // Both casts assume this object is a WeightSettingsActivity whose component implements
      // WeightSettingsActivity_GeneratedInjector; otherwise a ClassCastException is thrown here.
      WeightSettingsActivity_GeneratedInjector injector = ((WeightSettingsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
      WeightSettingsActivity _weightSettingsActivity = (WeightSettingsActivity) UnsafeCasts.unsafeCast(this);
      injector.injectWeightSettingsActivity(_weightSettingsActivity);
    }
  }
}
