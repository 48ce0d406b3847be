/*
 * Supplies AppPermissionsViewModel, which takes no dependencies. A single shared factory comes
 * from create(), and each get() builds a fresh view model.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.permissions;

import dagger.internal.Factory;

public final class AppPermissionsViewModel_Factory implements Factory<AppPermissionsViewModel> {
  @Override
  public AppPermissionsViewModel get() {
    return newInstance();
  }

  public static AppPermissionsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppPermissionsViewModel newInstance() {
    return new AppPermissionsViewModel();
  }

  /**
   * Lazy holder: INSTANCE is created once by the JVM, only when create() first runs.
   */
  private static final class InstanceHolder {
    private static final AppPermissionsViewModel_Factory INSTANCE = new AppPermissionsViewModel_Factory();
  }
}
