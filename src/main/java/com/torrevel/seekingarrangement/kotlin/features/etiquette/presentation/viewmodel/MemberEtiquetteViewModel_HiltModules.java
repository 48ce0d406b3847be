/*
 * Registers MemberEtiquetteViewModel through two Dagger modules that share one fully qualified
 * class-name string. BindsModule places the view model into a String-keyed map of ViewModel, and
 * KeyModule contributes the same string to a set of keys.
 */
package com.torrevel.seekingarrangement.kotlin.features.etiquette.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MemberEtiquetteViewModel_HiltModules {
  /**
   * The private constructor keeps this outer holder from being instantiated; it only groups the
   * two modules.
   */
  private MemberEtiquetteViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torrevel.seekingarrangement.kotlin.features.etiquette.presentation.viewmodel.MemberEtiquetteViewModel")
    public abstract ViewModel binds(MemberEtiquetteViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Returns the same literal used as the map key above.
      return "com.torrevel.seekingarrangement.kotlin.features.etiquette.presentation.viewmodel.MemberEtiquetteViewModel";
    }
  }
}
