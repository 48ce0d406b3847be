/*
 * Supplies UnreadCountsViewModel, which takes no dependencies. create() returns one shared
 * factory, while every get() makes a new view model.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.unreadcounts;

import dagger.internal.Factory;

public final class UnreadCountsViewModel_Factory implements Factory<UnreadCountsViewModel> {
  @Override
  public UnreadCountsViewModel get() {
    return newInstance();
  }

  public static UnreadCountsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UnreadCountsViewModel newInstance() {
    return new UnreadCountsViewModel();
  }

  /**
   * Lazy holder: the JVM builds INSTANCE once, only when create() is first used.
   */
  private static final class InstanceHolder {
    private static final UnreadCountsViewModel_Factory INSTANCE = new UnreadCountsViewModel_Factory();
  }
}
