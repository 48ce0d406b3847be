/*
 * Injects AfterSubmitEmailResetVerificationActivity when its context becomes available, via a
 * listener the constructor registers. inject takes the component from
 * GeneratedComponentManagerHolder, casts it to the matching _GeneratedInjector interface and
 * passes this activity in.
 */
package com.torrevel.seekingarrangement.views.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_AfterSubmitEmailResetVerificationActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_AfterSubmitEmailResetVerificationActivity() {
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
    // The flag limits injection to the first call.
    if (!injected) {
      injected = true;
      ((AfterSubmitEmailResetVerificationActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent())
          .injectAfterSubmitEmailResetVerificationActivity(UnsafeCasts.<AfterSubmitEmailResetVerificationActivity>unsafeCast(this));
    }
  }
}
