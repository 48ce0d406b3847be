/*
 * Supplies KeyModule's class-name string to Dagger through one shared factory instance, which is
 * held in a holder class and created when that class is first loaded.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.managecard.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManageCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ManageCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returns null, so null never enters
    // the set.
    return Preconditions.checkNotNullFromProvides(ManageCardViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ManageCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManageCardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
