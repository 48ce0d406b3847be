/*
 * Base class for BoostHostActivity that performs member injection once the activity's context
 * becomes available. The constructor registers a listener whose callback calls inject, and inject
 * passes the activity to the component it obtains through GeneratedComponentManagerHolder.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.boost;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BoostHostActivity extends BaseActivity {
  /**
   * Guards against running injection twice for the same activity instance.
   */
  private boolean injected = false;

  Hilt_BoostHostActivity() {
    super();

    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection waits for context availability, since the component lookup needs the activity to
    // be attached.
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Repeat calls to this override do nothing once the flag is set, so fields are injected only
    // once.
    if (!injected) {
      injected = true;
      ((BoostHostActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectBoostHostActivity(UnsafeCasts.<BoostHostActivity>unsafeCast(this));
    }
  }
}
