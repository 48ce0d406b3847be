/*
 * Supplies WeightOptionsViewModel, which takes no constructor arguments, so the factory itself can
 * be one shared instance.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel;

import dagger.internal.Factory;

public final class WeightOptionsViewModel_Factory implements Factory<WeightOptionsViewModel> {
  @Override
  public WeightOptionsViewModel get() {
    return newInstance();
  }

  public static WeightOptionsViewModel_Factory create() {
    // Always returns the same lazily created INSTANCE. get() on it still builds a new view model
    // every time.
    return InstanceHolder.INSTANCE;
  }

  public static WeightOptionsViewModel newInstance() {
    return new WeightOptionsViewModel();
  }

  private static final class InstanceHolder {
    private static final WeightOptionsViewModel_Factory INSTANCE = new WeightOptionsViewModel_Factory();
  }
}
