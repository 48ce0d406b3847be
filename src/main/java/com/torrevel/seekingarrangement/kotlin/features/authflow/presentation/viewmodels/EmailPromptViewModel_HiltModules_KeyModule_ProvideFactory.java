/*
 * Hands out EmailPromptViewModel's key string through one shared factory. create() returns the
 * single instance, and get() and provide() both call KeyModule.provide, throwing if it returns
 * null.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmailPromptViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EmailPromptViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EmailPromptViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays building INSTANCE until create() first reads it.
   */
  private static final class InstanceHolder {
    private static final EmailPromptViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EmailPromptViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
