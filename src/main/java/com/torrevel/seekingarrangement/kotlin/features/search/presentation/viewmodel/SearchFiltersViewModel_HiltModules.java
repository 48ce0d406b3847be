/*
 * Registers SearchFiltersViewModel with Hilt. KeyModule contributes its fully qualified class name
 * to a string set. BindsModule maps that name to the view model as a ViewModel. The private
 * constructors block instantiation of the holder and the modules.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SearchFiltersViewModel_HiltModules {
  private SearchFiltersViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey in BindsModule character for character, or the set and the map no
      // longer line up.
      return "com.torrevel.seekingarrangement.kotlin.features.search.presentation.viewmodel.SearchFiltersViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Declares the binding only; Dagger supplies the view model through the matching factory.
     */
    @Binds
    @IntoMap
    @StringKey("com.torrevel.seekingarrangement.kotlin.features.search.presentation.viewmodel.SearchFiltersViewModel")
    public abstract ViewModel binds(SearchFiltersViewModel vm);
  }
}
