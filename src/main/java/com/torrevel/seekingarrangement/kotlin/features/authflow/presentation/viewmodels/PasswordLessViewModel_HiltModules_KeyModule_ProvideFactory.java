/*
 * Supplies the string key contributed by PasswordLessViewModel_HiltModules.KeyModule as a Dagger
 * Factory of String. Both get() and the static provide() delegate to that module method and reject
 * a null result, and create() always hands back the same shared instance.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PasswordLessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PasswordLessViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PasswordLessViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded only when create() first reads INSTANCE, so the single factory is
   * built lazily, and Java's class-initialization rules make that safe across threads.
   */
  private static final class InstanceHolder {
    private static final PasswordLessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PasswordLessViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
