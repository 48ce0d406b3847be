/*
 * Builds SelfieVerificationRepositoryImpl objects for Dagger. The factory holds one Provider per
 * constructor argument, and each get() pulls a DragynService and a SaService from them and passes
 * both to the repository constructor.
 */
package com.torrevel.seekingarrangement.kotlin.features.selfieverification.data.repository;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.DragynService;
import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelfieVerificationRepositoryImpl_Factory implements Factory<SelfieVerificationRepositoryImpl> {
  private final Provider<DragynService> dragynServiceProvider;

  private final Provider<SaService> saServiceProvider;

  public SelfieVerificationRepositoryImpl_Factory(Provider<DragynService> dragynServiceProvider,
      Provider<SaService> saServiceProvider) {
    this.dragynServiceProvider = dragynServiceProvider;
    this.saServiceProvider = saServiceProvider;
  }

  @Override
  public SelfieVerificationRepositoryImpl get() {
    // Both providers are queried again on every call, so each call constructs a fresh repository;
    // nothing is cached here.
    return newInstance(dragynServiceProvider.get(), saServiceProvider.get());
  }

  public static SelfieVerificationRepositoryImpl_Factory create(
      Provider<DragynService> dragynServiceProvider, Provider<SaService> saServiceProvider) {
    return new SelfieVerificationRepositoryImpl_Factory(dragynServiceProvider, saServiceProvider);
  }

  /**
   * Static so that callers who already hold both services can build the repository without a
   * factory instance.
   */
  public static SelfieVerificationRepositoryImpl newInstance(DragynService dragynService,
      SaService saService) {
    return new SelfieVerificationRepositoryImpl(dragynService, saService);
  }
}
