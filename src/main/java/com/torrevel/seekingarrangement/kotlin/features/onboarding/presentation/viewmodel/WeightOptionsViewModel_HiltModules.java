/*
 * Registers WeightOptionsViewModel with Dagger multibindings. BindsModule maps the fully qualified
 * class name to the view model as a ViewModel entry. KeyModule adds the same name to a set of
 * strings.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WeightOptionsViewModel_HiltModules {
  private WeightOptionsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey literal matches the string returned by KeyModule.provide. Renaming or moving
     * the class requires updating both strings together.
     */
    @Binds
    @IntoMap
    @StringKey("com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.WeightOptionsViewModel")
    public abstract ViewModel binds(WeightOptionsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes exactly one element, the class name, to the set of view model key strings.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.WeightOptionsViewModel";
    }
  }
}
