/*
 * Exposes KeyModule.provide() as a Factory<String>, so the view model's class-name key can be
 * injected. get() and the static provide() both end in that method, and one shared factory comes
 * from create().
 */
package com.torrevel.seekingarrangement.kotlin.features.common.networkchanges;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkMonitorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NetworkMonitorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if a @Provides method returns null. Here the method returns
    // a string literal, so the check always passes.
    return Preconditions.checkNotNullFromProvides(NetworkMonitorViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NetworkMonitorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NetworkMonitorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
