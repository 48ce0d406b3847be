/*
 * Builds a GoogleCredentialsManagerViewModel from a Context provider. create() stores the
 * provider, and get() resolves it on each call and builds a new view model through newInstance.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleCredentialsManagerViewModel_Factory implements Factory<GoogleCredentialsManagerViewModel> {
  private final Provider<Context> contextProvider;

  public GoogleCredentialsManagerViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleCredentialsManagerViewModel get() {
    // The Context is fetched again on every get() call, so each view model gets whatever the
    // provider supplies at that moment.
    return newInstance(contextProvider.get());
  }

  public static GoogleCredentialsManagerViewModel_Factory create(
      Provider<Context> contextProvider) {
    return new GoogleCredentialsManagerViewModel_Factory(contextProvider);
  }

  public static GoogleCredentialsManagerViewModel newInstance(Context context) {
    return new GoogleCredentialsManagerViewModel(context);
  }
}
