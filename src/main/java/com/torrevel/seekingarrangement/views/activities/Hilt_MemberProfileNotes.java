/*
 * Injects MemberProfileNotes once its context is available, via a listener the constructor adds.
 * inject casts the holder's component to MemberProfileNotes_GeneratedInjector and passes this
 * activity in.
 */
package com.torrevel.seekingarrangement.views.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MemberProfileNotes extends BaseActivity {
  private boolean injected = false;

  Hilt_MemberProfileNotes() {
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
    // Only the first call injects, and every later call is a no-op.
    if (!injected) {
      injected = true;
      ((MemberProfileNotes_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent())
          .injectMemberProfileNotes(UnsafeCasts.<MemberProfileNotes>unsafeCast(this));
    }
  }
}
