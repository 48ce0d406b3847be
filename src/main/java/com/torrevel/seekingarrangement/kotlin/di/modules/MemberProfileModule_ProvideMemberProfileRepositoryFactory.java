/*
 * Builds MemberProfileRepository from two sources, an ApolloClient and an SaService, each reached
 * through its own provider, by delegating to MemberProfileModule.INSTANCE. The member profile use
 * case factories take a provider of this repository type.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.apollographql.apollo.ApolloClient;
import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.repository.MemberProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MemberProfileModule_ProvideMemberProfileRepositoryFactory implements Factory<MemberProfileRepository> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<SaService> saServiceProvider;

  public MemberProfileModule_ProvideMemberProfileRepositoryFactory(
      Provider<ApolloClient> apolloClientProvider, Provider<SaService> saServiceProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.saServiceProvider = saServiceProvider;
  }

  @Override
  public MemberProfileRepository get() {
    // The Apollo client is resolved before the service, matching the module method's parameter
    // order; both are fetched anew per call.
    return provideMemberProfileRepository(apolloClientProvider.get(), saServiceProvider.get());
  }

  public static MemberProfileModule_ProvideMemberProfileRepositoryFactory create(
      Provider<ApolloClient> apolloClientProvider, Provider<SaService> saServiceProvider) {
    return new MemberProfileModule_ProvideMemberProfileRepositoryFactory(apolloClientProvider, saServiceProvider);
  }

  public static MemberProfileRepository provideMemberProfileRepository(ApolloClient apolloClient,
      SaService saService) {
    // checkNotNullFromProvides throws if the module hands back null.
    return Preconditions.checkNotNullFromProvides(MemberProfileModule.INSTANCE.provideMemberProfileRepository(apolloClient, saService));
  }
}
