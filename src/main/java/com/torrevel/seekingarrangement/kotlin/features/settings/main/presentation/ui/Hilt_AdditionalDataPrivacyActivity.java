/*
 * Base for AdditionalDataPrivacyActivity that has Hilt fill in its dependencies once the
 * activity's context becomes available. The constructor registers a context-available listener,
 * and that listener calls inject().
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AdditionalDataPrivacyActivity extends BaseActivity {
  Hilt_AdditionalDataPrivacyActivity() {
    _initHiltInternal();
  }

  /**
   * Guards inject() so the activity is injected at most once, however often inject() is called.
   */
  private boolean injected = false;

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
      // The flag is set before injecting, so a repeated or re-entrant call skips the work. The
      // unchecked casts assume this object is the AdditionalDataPrivacyActivity subclass and holds
      // a component.
      injected = true;
      ((AdditionalDataPrivacyActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectAdditionalDataPrivacyActivity(UnsafeCasts.<AdditionalDataPrivacyActivity>unsafeCast(this));
    }
  }
}
