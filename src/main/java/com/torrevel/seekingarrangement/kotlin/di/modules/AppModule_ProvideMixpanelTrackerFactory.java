/*
 * Dagger factory that produces a MixpanelTracker through AppModule's provider method instead of
 * the tracker's constructor. get() pulls a Context from the stored provider and hands it to
 * provideMixpanelTracker, which delegates to the AppModule.INSTANCE singleton.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import android.content.Context;

import com.torrevel.seekingarrangement.kotlin.common.mixpanel.MixpanelTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideMixpanelTrackerFactory implements Factory<MixpanelTracker> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideMixpanelTrackerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MixpanelTracker get() {
    return provideMixpanelTracker(contextProvider.get());
  }

  public static AppModule_ProvideMixpanelTrackerFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideMixpanelTrackerFactory(contextProvider);
  }

  public static MixpanelTracker provideMixpanelTracker(Context context) {
    // The null check throws if the module method returns null, so a null tracker never reaches an
    // injection site.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMixpanelTracker(context));
  }
}
