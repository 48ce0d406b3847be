/*
 * Fills SaHostActivity's networkRequest field. injectMembers takes a NetworkRequest from the
 * stored provider and assigns it through the static injectNetworkRequest, which can also be called
 * with a value already on hand.
 */
package com.torrevel.seekingarrangement.kotlin.features.host.presentation;

import android.net.NetworkRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaHostActivity_MembersInjector implements MembersInjector<SaHostActivity> {
  private final Provider<NetworkRequest> networkRequestProvider;

  public SaHostActivity_MembersInjector(Provider<NetworkRequest> networkRequestProvider) {
    this.networkRequestProvider = networkRequestProvider;
  }

  public static MembersInjector<SaHostActivity> create(
      Provider<NetworkRequest> networkRequestProvider) {
    return new SaHostActivity_MembersInjector(networkRequestProvider);
  }

  @Override
  public void injectMembers(SaHostActivity instance) {
    // A fresh get() per injection; the provider decides whether activities share one
    // NetworkRequest.
    injectNetworkRequest(instance, networkRequestProvider.get());
  }

  public static void injectNetworkRequest(SaHostActivity instance, NetworkRequest networkRequest) {
    // Direct field assignment, so networkRequest must be visible from this package.
    instance.networkRequest = networkRequest;
  }
}
