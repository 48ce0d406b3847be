/*
 * Registers ReportMemberViewModel under its fully qualified class name. BindsModule puts the view
 * model into a ViewModel map keyed by that string. KeyModule adds the same string to a set of
 * keys, so the map entry and the set entry name the same view model.
 */
package com.torrevel.seekingarrangement.kotlin.features.reportmember.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReportMemberViewModel_HiltModules {
  private ReportMemberViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torrevel.seekingarrangement.kotlin.features.reportmember.presentation.viewmodel.ReportMemberViewModel")
    public abstract ViewModel binds(ReportMemberViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is the same text as the StringKey on binds. The key set and the ViewModel map
      // therefore refer to this view model alike.
      return "com.torrevel.seekingarrangement.kotlin.features.reportmember.presentation.viewmodel.ReportMemberViewModel";
    }
  }
}
