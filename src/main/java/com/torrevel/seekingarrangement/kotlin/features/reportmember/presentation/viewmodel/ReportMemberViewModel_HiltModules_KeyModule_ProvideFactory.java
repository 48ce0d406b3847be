/*
 * Wraps KeyModule.provide as a stateless Factory<String>. create always returns one shared
 * instance, held in a nested holder class that is loaded on first use. get delegates to the static
 * provide.
 */
package com.torrevel.seekingarrangement.kotlin.features.reportmember.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportMemberViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReportMemberViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // key.
    return Preconditions.checkNotNullFromProvides(ReportMemberViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ReportMemberViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportMemberViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
