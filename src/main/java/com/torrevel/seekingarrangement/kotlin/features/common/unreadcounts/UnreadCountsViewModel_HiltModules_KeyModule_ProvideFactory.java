/*
 * Exposes KeyModule.provide() as a Factory<String> for the UnreadCountsViewModel key. get() and
 * the static provide() both end there, and create() gives one shared factory.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.unreadcounts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnreadCountsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UnreadCountsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws on a null return from the module method. A string literal is returned, so the check
    // always passes.
    return Preconditions.checkNotNullFromProvides(UnreadCountsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UnreadCountsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UnreadCountsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
