/*
 * Base activity that injects ProfileInReviewActivity's dependencies once. The constructor
 * registers a context-available listener; when the context arrives, inject() asks the activity's
 * component for its ProfileInReviewActivity_GeneratedInjector and runs it on this instance.
 */
package com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ProfileInReviewActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_ProfileInReviewActivity() {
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
    // The flag turns every call after the first into a no-op, so dependencies are set only once
    // per activity instance.
    if (!injected) {
      injected = true;
      ((ProfileInReviewActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectProfileInReviewActivity((ProfileInReviewActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
