/*
 * Exposes KeyModule.provide() as a Factory<String> for the PushHandlingViewModel key. get() and
 * the static provide() both reach that method, and create() hands back one shared instance.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.pushtoken.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushHandlingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PushHandlingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method yields null. Since it returns a string literal, the check always
    // passes.
    return Preconditions.checkNotNullFromProvides(PushHandlingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PushHandlingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PushHandlingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
