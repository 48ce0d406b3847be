/*
 * Injects AddNewCardActivity once its context is available: the constructor adds a listener that
 * calls inject. inject fetches the component through GeneratedComponentManagerHolder, casts it to
 * AddNewCardActivity_GeneratedInjector and passes this activity in.
 */
package com.torrevel.seekingarrangement.views.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_AddNewCardActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_AddNewCardActivity() {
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
    // Only the first call injects, and later calls find the flag set.
    if (!injected) {
      injected = true;
      ((AddNewCardActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent())
          .injectAddNewCardActivity(UnsafeCasts.<AddNewCardActivity>unsafeCast(this));
    }
  }
}
