/*
 * Supplies NetworkMonitorViewModel, which takes no dependencies. create() returns one shared
 * factory, while get() and newInstance() build a new view model on every call.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.networkchanges;

import dagger.internal.Factory;

public final class NetworkMonitorViewModel_Factory implements Factory<NetworkMonitorViewModel> {
  @Override
  public NetworkMonitorViewModel get() {
    return newInstance();
  }

  public static NetworkMonitorViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NetworkMonitorViewModel newInstance() {
    return new NetworkMonitorViewModel();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE once, on the first create() call, with no explicit
   * locking.
   */
  private static final class InstanceHolder {
    private static final NetworkMonitorViewModel_Factory INSTANCE = new NetworkMonitorViewModel_Factory();
  }
}
