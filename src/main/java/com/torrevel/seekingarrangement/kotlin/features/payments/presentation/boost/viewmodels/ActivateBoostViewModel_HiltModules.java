/*
 * Registers ActivateBoostViewModel under its fully qualified class name in two multibindings:
 * BindsModule adds it to a String-keyed map of ViewModel, and KeyModule adds the same name to a
 * set of strings. The two literals must stay identical so the set entry names a key present in the
 * map.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.boost.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ActivateBoostViewModel_HiltModules {
  /**
   * Private constructor; the class only groups the two nested modules.
   */
  private ActivateBoostViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torrevel.seekingarrangement.kotlin.features.payments.presentation.boost.viewmodels.ActivateBoostViewModel")
    public abstract ViewModel binds(ActivateBoostViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torrevel.seekingarrangement.kotlin.features.payments.presentation.boost.viewmodels.ActivateBoostViewModel";
    }
  }
}
