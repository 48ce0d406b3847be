/*
 * Sets up field injection for the web-view activity. The constructor registers a listener that
 * runs once a context is available. That listener calls inject(), which gets this activity's
 * component, casts it to WebViewActivity_GeneratedInjector and passes this object in.
 */
package com.torrevel.seekingarrangement.kotlin.common.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torrevel.seekingarrangement.views.activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WebViewActivity extends BaseActivity  {
  Hilt_WebViewActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(@androidx.annotation.NonNull Context context) {
        inject();
      }
    });
  }

  private boolean injected = false;

  @Override
  protected void inject() {
    // The flag limits injection to one run, even if inject() is reached more than once.
    if (!injected) {
      injected = true;
      ((WebViewActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectWebViewActivity(UnsafeCasts.<WebViewActivity>unsafeCast(this));
    }
  }
}
