/*
 * Builds MemberProfileRepositoryImpl objects from two providers, one for an ApolloClient and one
 * for SaService. get() resolves both and forwards them to newInstance, which calls the
 * constructor; create() bundles the providers into a new factory.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.data.repository;

import com.apollographql.apollo.ApolloClient;
import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberProfileRepositoryImpl_Factory implements Factory<MemberProfileRepositoryImpl> {
  /**
   * Supplies the ApolloClient passed as the first constructor argument.
   */
  private final Provider<ApolloClient> apolloClientProvider;

  /**
   * Supplies the SaService passed as the second constructor argument.
   */
  private final Provider<SaService> saServiceProvider;

  public MemberProfileRepositoryImpl_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<SaService> saServiceProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.saServiceProvider = saServiceProvider;
  }

  @Override
  public MemberProfileRepositoryImpl get() {
    // Order matters: the ApolloClient is resolved first and the SaService second, matching
    // newInstance's parameters. Each call builds a new repository.
    return newInstance(apolloClientProvider.get(), saServiceProvider.get());
  }

  public static MemberProfileRepositoryImpl_Factory create(
      Provider<ApolloClient> apolloClientProvider, Provider<SaService> saServiceProvider) {
    return new MemberProfileRepositoryImpl_Factory(apolloClientProvider, saServiceProvider);
  }

  public static MemberProfileRepositoryImpl newInstance(ApolloClient apolloClient,
      SaService saService) {
    return new MemberProfileRepositoryImpl(apolloClient, saService);
  }
}
