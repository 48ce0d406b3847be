/*
 * Injects SelfieSettingsActivity's dependencies exactly once. A listener added in the constructor
 * calls inject() when the activity gets its context, and inject() looks up the
 * SelfieSettingsActivity_GeneratedInjector from the activity's component.
 */
package com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.ui.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SelfieSettingsActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_SelfieSettingsActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context __context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The casts require the concrete activity to be both a GeneratedComponentManagerHolder and a
    // SelfieSettingsActivity; the flag turns later calls into no-ops.
    if (!injected) {
      injected = true;
      ((SelfieSettingsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSelfieSettingsActivity((SelfieSettingsActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
