/*
 * Exposes the view model key string from KeyModule.provide() as a stateless Factory<String>.
 * create() hands back one shared instance held by InstanceHolder.
 */
package com.torrevel.seekingarrangement.kotlin.features.etiquette.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MemberEtiquetteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MemberEtiquetteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key cannot be
    // supplied.
    return Preconditions.checkNotNullFromProvides(MemberEtiquetteViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers creation of INSTANCE until create() first touches it; class
   * initialisation makes that thread-safe without locking.
   */
  private static final class InstanceHolder {
    private static final MemberEtiquetteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MemberEtiquetteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
