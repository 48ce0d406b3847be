/*
 * Creates RatingViewModel instances for Dagger from a single Context provider. It resolves the
 * context again on each get() call and hands it to newInstance(), which calls the view model
 * constructor.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatingViewModel_Factory implements Factory<RatingViewModel> {
  private final Provider<Context> contextProvider;

  public RatingViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RatingViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static RatingViewModel_Factory create(Provider<Context> contextProvider) {
    return new RatingViewModel_Factory(contextProvider);
  }

  /**
   * Builds the view model directly when a Context is already at hand.
   */
  public static RatingViewModel newInstance(Context context) {
    return new RatingViewModel(context);
  }
}
