/*
 * Supplies LegacyMessagesViewModel instances to Dagger, each constructed with a Context from a
 * provider. Get fetches the context on every call and passes it to newInstance, which builds a new
 * view model. Which Context arrives depends on how the provider is bound.
 */
package com.torrevel.seekingarrangement.kotlin.features.oldmessages.presentation.viewmodel;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LegacyMessagesViewModel_Factory implements Factory<LegacyMessagesViewModel> {
  private final Provider<Context> contextProvider;

  public LegacyMessagesViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LegacyMessagesViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static LegacyMessagesViewModel_Factory create(Provider<Context> contextProvider) {
    return new LegacyMessagesViewModel_Factory(contextProvider);
  }

  public static LegacyMessagesViewModel newInstance(Context context) {
    return new LegacyMessagesViewModel(context);
  }
}
