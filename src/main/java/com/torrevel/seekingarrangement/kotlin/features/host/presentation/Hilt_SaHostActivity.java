/*
 * Base class for SaHostActivity that injects its fields once a Context is available. The
 * constructor registers a listener, the listener calls inject(), and inject() fetches the
 * component, casts it to SaHostActivity_GeneratedInjector and passes this activity in.
 */
package com.torrevel.seekingarrangement.kotlin.features.host.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SaHostActivity extends BaseActivity {
  /**
   * Tracks whether injection already ran; it starts false for each new activity object.
   */
  private boolean injected = false;

  Hilt_SaHostActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection is deferred to the context-available callback because the component cannot be
    // reached during construction.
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
      // Set before injecting so any later call, from the listener or another caller of this
      // override, returns immediately.
      injected = true;
      ((SaHostActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectSaHostActivity((SaHostActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
