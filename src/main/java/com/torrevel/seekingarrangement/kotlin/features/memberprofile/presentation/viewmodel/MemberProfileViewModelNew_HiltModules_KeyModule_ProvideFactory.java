/*
 * Exposes KeyModule's view model name as a Dagger Factory of String. create hands out one shared
 * instance, and both get and provide return the name after a null check.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MemberProfileViewModelNew_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MemberProfileViewModelNew_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method ever returns null, so callers always
    // receive a non-null key.
    return Preconditions.checkNotNullFromProvides(MemberProfileViewModelNew_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating the shared instance until create first touches it. The JVM's
   * class initialization makes that creation happen only once, even across threads.
   */
  private static final class InstanceHolder {
    private static final MemberProfileViewModelNew_HiltModules_KeyModule_ProvideFactory INSTANCE = new MemberProfileViewModelNew_HiltModules_KeyModule_ProvideFactory();
  }
}
