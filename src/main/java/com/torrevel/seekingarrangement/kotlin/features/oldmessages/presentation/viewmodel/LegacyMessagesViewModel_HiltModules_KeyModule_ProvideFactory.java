/*
 * Supplies the LegacyMessagesViewModel key string to Dagger through one shared factory that holds
 * no state.
 */
package com.torrevel.seekingarrangement.kotlin.features.oldmessages.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LegacyMessagesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LegacyMessagesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single instance, which is created lazily and thread-safely when InstanceHolder
    // is first initialized.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Dagger's null check throws if the module returns null; KeyModule.provide returns a string
    // literal, so it passes.
    return Preconditions.checkNotNullFromProvides(LegacyMessagesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LegacyMessagesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LegacyMessagesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
