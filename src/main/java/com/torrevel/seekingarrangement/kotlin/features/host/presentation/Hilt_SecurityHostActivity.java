/*
 * Base class for SecurityHostActivity with the same deferred injection: the constructor adds a
 * context-available listener, that listener calls inject(), and inject() passes this activity to
 * the component's injectSecurityHostActivity once.
 */
package com.torrevel.seekingarrangement.kotlin.features.host.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SecurityHostActivity extends BaseActivity {
  /**
   * Guards against injecting twice for the same activity object.
   */
  private boolean injected = false;

  Hilt_SecurityHostActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered from the constructor so it is in place before the context becomes available.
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
      // Flipped first so reentrant or repeated calls skip the block. The casts require this object
      // to be both a GeneratedComponentManagerHolder and a SecurityHostActivity, otherwise a
      // ClassCastException is thrown.
      injected = true;
      ((SecurityHostActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent())
          .injectSecurityHostActivity((SecurityHostActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
