/*
 * Base for MenuRestrictionInfoHostActivity that injects its dependencies once a Context becomes
 * available. The constructor registers a listener, the listener calls inject, and inject casts
 * this activity to reach its component and call the matching injector method.
 */
package com.torrevel.seekingarrangement.kotlin.features.restrictions.presentation.ui.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MenuRestrictionInfoHostActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_MenuRestrictionInfoHostActivity() {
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
    // The injected flag makes every call after the first a no-op. Member injection therefore runs
    // at most once, even if the listener fires again or inject is called directly.
    if (injected) {
      return;
    }
    injected = true;
    ((MenuRestrictionInfoHostActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectMenuRestrictionInfoHostActivity(UnsafeCasts.<MenuRestrictionInfoHostActivity>unsafeCast(this));
  }
}
