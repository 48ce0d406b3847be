/*
 * Builds the GiftSentCountUseCase binding from a MemberProfileRepository. get() fetches the
 * repository from its provider and passes it to providesWishListCountUseCase, which delegates to
 * the module's method of that name.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.repository.MemberProfileRepository;
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.usecase.GiftSentCountUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MemberProfileModule_ProvidesWishListCountUseCaseFactory implements Factory<GiftSentCountUseCase> {
  private final Provider<MemberProfileRepository> memberProfileRepositoryProvider;

  public MemberProfileModule_ProvidesWishListCountUseCaseFactory(
      Provider<MemberProfileRepository> memberProfileRepositoryProvider) {
    this.memberProfileRepositoryProvider = memberProfileRepositoryProvider;
  }

  @Override
  public GiftSentCountUseCase get() {
    // Each call resolves the repository anew and builds through the module, and this class keeps
    // no instance between calls.
    return providesWishListCountUseCase(memberProfileRepositoryProvider.get());
  }

  /**
   * Static entry point for wiring that only wraps the provider and resolves nothing until get().
   */
  public static MemberProfileModule_ProvidesWishListCountUseCaseFactory create(
      Provider<MemberProfileRepository> memberProfileRepositoryProvider) {
    return new MemberProfileModule_ProvidesWishListCountUseCaseFactory(memberProfileRepositoryProvider);
  }

  public static GiftSentCountUseCase providesWishListCountUseCase(
      MemberProfileRepository memberProfileRepository) {
    // Any null from the module is rejected with a NullPointerException by
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(MemberProfileModule.INSTANCE.providesWishListCountUseCase(memberProfileRepository));
  }
}
