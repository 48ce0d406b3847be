/*
 * Injects SelfieHostActivity's dependencies when the context first becomes available. The
 * constructor registers a listener, and inject() fetches the component through
 * GeneratedComponentManagerHolder and calls its SelfieHostActivity_GeneratedInjector.
 */
package com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.ui.standalone;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SelfieHostActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_SelfieHostActivity() {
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
    // Injection happens once per activity instance even if inject() is called again; because the
    // flag is set before injecting, a failed injection is not retried.
    if (!injected) {
      injected = true;
      ((SelfieHostActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSelfieHostActivity((SelfieHostActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
