/*
 * Builds a SelfieVerificationRepository, the type the other Dragyn factories in this package take
 * as input, from both a DragynService and an SaService. Both providers are stored at construction.
 * get() resolves them in order, DragynService first, and passes the pair to DragynModule.INSTANCE.
 * The static helper throws if the module returns null, and nothing is cached, so each get() yields
 * whatever the module produces on that call.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.DragynService;
import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.repository.SelfieVerificationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DragynModule_ProvideDragynRepositoryFactory implements Factory<SelfieVerificationRepository> {
  private final Provider<DragynService> dragynServiceProvider;

  private final Provider<SaService> saServiceProvider;

  public DragynModule_ProvideDragynRepositoryFactory(
      Provider<DragynService> dragynServiceProvider, Provider<SaService> saServiceProvider) {
    this.dragynServiceProvider = dragynServiceProvider;
    this.saServiceProvider = saServiceProvider;
  }

  @Override
  public SelfieVerificationRepository get() {
    // Argument order matters: the module method takes the DragynService first and the SaService
    // second, matching the order the providers are resolved here.
    return provideDragynRepository(dragynServiceProvider.get(), saServiceProvider.get());
  }

  public static DragynModule_ProvideDragynRepositoryFactory create(
      Provider<DragynService> dragynServiceProvider, Provider<SaService> saServiceProvider) {
    return new DragynModule_ProvideDragynRepositoryFactory(dragynServiceProvider, saServiceProvider);
  }

  public static SelfieVerificationRepository provideDragynRepository(DragynService dragynService,
      SaService saService) {
    return Preconditions.checkNotNullFromProvides(DragynModule.INSTANCE.provideDragynRepository(dragynService, saService));
  }
}
