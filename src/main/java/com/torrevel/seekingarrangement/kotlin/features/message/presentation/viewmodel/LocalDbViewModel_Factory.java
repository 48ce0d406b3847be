/*
 * Creates LocalDbViewModel instances for Dagger from a single Context provider. get() asks that
 * provider anew and builds a new view model on each call. The static create wraps a provider in a
 * factory, and newInstance builds the view model directly from a Context.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalDbViewModel_Factory implements Factory<LocalDbViewModel> {
  private final Provider<Context> contextProvider;

  public LocalDbViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalDbViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static LocalDbViewModel_Factory create(Provider<Context> contextProvider) {
    return new LocalDbViewModel_Factory(contextProvider);
  }

  public static LocalDbViewModel newInstance(Context context) {
    return new LocalDbViewModel(context);
  }
}
