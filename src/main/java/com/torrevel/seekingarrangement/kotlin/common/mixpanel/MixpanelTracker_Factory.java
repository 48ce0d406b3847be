/*
 * Dagger factory that builds a MixpanelTracker from a Context. get() pulls a fresh Context from
 * the stored provider each time and passes it to the tracker's constructor. create() wraps a
 * provider, and newInstance() constructs directly.
 */
package com.torrevel.seekingarrangement.kotlin.common.mixpanel;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MixpanelTracker_Factory implements Factory<MixpanelTracker> {
  private final Provider<Context> contextProvider;

  public MixpanelTracker_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MixpanelTracker get() {
    return newInstance(contextProvider.get());
  }

  public static MixpanelTracker_Factory create(Provider<Context> contextProvider) {
    return new MixpanelTracker_Factory(contextProvider);
  }

  public static MixpanelTracker newInstance(Context context) {
    return new MixpanelTracker(context);
  }
}
