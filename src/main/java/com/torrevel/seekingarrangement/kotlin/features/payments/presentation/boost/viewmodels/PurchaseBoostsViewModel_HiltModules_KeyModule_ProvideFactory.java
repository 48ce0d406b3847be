/*
 * Wraps KeyModule.provide for PurchaseBoostsViewModel as a Factory of String, reusing one instance
 * held in a nested holder class.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.boost.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PurchaseBoostsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PurchaseBoostsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is loaded on first access, giving lazy, thread-safe creation of the single
    // stateless factory.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method ever returns null instead of passing null into the set.
    return Preconditions.checkNotNullFromProvides(PurchaseBoostsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PurchaseBoostsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PurchaseBoostsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
