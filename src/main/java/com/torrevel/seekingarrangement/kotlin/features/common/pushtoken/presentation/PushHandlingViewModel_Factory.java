/*
 * Supplies PushHandlingViewModel, which takes no dependencies. create() returns one shared
 * factory, and get() or newInstance() builds a new view model each time.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.pushtoken.presentation;

import dagger.internal.Factory;

public final class PushHandlingViewModel_Factory implements Factory<PushHandlingViewModel> {
  @Override
  public PushHandlingViewModel get() {
    return newInstance();
  }

  public static PushHandlingViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PushHandlingViewModel newInstance() {
    return new PushHandlingViewModel();
  }

  /**
   * Holder idiom: the JVM initializes INSTANCE once, when create() is first called, with no locks.
   */
  private static final class InstanceHolder {
    private static final PushHandlingViewModel_Factory INSTANCE = new PushHandlingViewModel_Factory();
  }
}
