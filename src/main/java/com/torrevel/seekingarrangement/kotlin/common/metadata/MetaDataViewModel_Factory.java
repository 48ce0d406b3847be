/*
 * Builds MetaDataViewModel instances for Dagger. get() takes a Context from the stored provider
 * and passes it to the constructor through newInstance, so every call creates a new view model.
 */
package com.torrevel.seekingarrangement.kotlin.common.metadata;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetaDataViewModel_Factory implements Factory<MetaDataViewModel> {
  private final Provider<Context> contextProvider;

  public MetaDataViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MetaDataViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static MetaDataViewModel_Factory create(Provider<Context> contextProvider) {
    return new MetaDataViewModel_Factory(contextProvider);
  }

  /**
   * Builds the view model directly from a Context already in hand.
   */
  public static MetaDataViewModel newInstance(Context context) {
    return new MetaDataViewModel(context);
  }
}
