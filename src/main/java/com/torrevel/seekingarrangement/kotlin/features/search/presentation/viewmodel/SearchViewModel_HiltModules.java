/*
 * Registers SearchViewModel with Hilt through two nested Dagger modules. KeyModule adds the view
 * model's fully qualified class name to a string set. BindsModule maps that same name to the view
 * model as a ViewModel. The private constructors prevent instantiation of the holder and both
 * modules.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SearchViewModel_HiltModules {
  private SearchViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey in BindsModule so both multibindings refer to the
      // same entry.
      return "com.torrevel.seekingarrangement.kotlin.features.search.presentation.viewmodel.SearchViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding with no body. Dagger fills the map value from the SearchViewModel factory.
     */
    @Binds
    @IntoMap
    @StringKey("com.torrevel.seekingarrangement.kotlin.features.search.presentation.viewmodel.SearchViewModel")
    public abstract ViewModel binds(SearchViewModel vm);
  }
}
