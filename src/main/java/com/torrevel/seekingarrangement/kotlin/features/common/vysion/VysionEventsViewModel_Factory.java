/*
 * Builds VysionEventsViewModel objects for Dagger by taking an Android Context from the held
 * provider on each get and passing it to the constructor via newInstance.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.vysion;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VysionEventsViewModel_Factory implements Factory<VysionEventsViewModel> {
  private final Provider<Context> contextProvider;

  public VysionEventsViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VysionEventsViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static VysionEventsViewModel_Factory create(Provider<Context> contextProvider) {
    return new VysionEventsViewModel_Factory(contextProvider);
  }

  /**
   * Creates a new view model on every call; instances are not cached here.
   */
  public static VysionEventsViewModel newInstance(Context context) {
    return new VysionEventsViewModel(context);
  }
}
