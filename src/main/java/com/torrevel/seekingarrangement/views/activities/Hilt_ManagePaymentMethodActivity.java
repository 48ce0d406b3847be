/*
 * Injects ManagePaymentMethodActivity when its context becomes available, through a listener
 * registered in the constructor. inject casts the component to
 * ManagePaymentMethodActivity_GeneratedInjector and passes this activity in.
 */
package com.torrevel.seekingarrangement.views.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ManagePaymentMethodActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_ManagePaymentMethodActivity() {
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
    // Limits injection to the first call, and later calls find the flag already set.
    if (!injected) {
      injected = true;
      ((ManagePaymentMethodActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent())
          .injectManagePaymentMethodActivity(UnsafeCasts.<ManagePaymentMethodActivity>unsafeCast(this));
    }
  }
}
