/*
 * Supplies the app's NetworkRequest by calling AppModule.INSTANCE and rejecting a null result; the
 * binding takes no inputs, so one factory object serves every caller.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import android.net.NetworkRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesNetworkRequestsFactory implements Factory<NetworkRequest> {
  @Override
  public NetworkRequest get() {
    return providesNetworkRequests();
  }

  public static AppModule_ProvidesNetworkRequestsFactory create() {
    // Returns the same factory every time; the holder class is loaded, and the factory built, only
    // when this line first runs, and the JVM makes that one-time setup thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static NetworkRequest providesNetworkRequests() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesNetworkRequests());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvidesNetworkRequestsFactory INSTANCE = new AppModule_ProvidesNetworkRequestsFactory();
  }
}
