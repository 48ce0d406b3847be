/*
 * Adds PhotoUploadEditProfileViewModel to Dagger's String-keyed ViewModel map through BindsModule,
 * and adds the same class name to a string set through KeyModule. The map key and the set entry
 * must be the same string for a lookup by a name from the set to succeed.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PhotoUploadEditProfileViewModel_HiltModules {
  /**
   * Never instantiated; the class exists only to hold the two nested modules.
   */
  private PhotoUploadEditProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger supplies the implementation from its existing PhotoUploadEditProfileViewModel binding
     * and stores it in the map under this key.
     */
    @Binds
    @IntoMap
    @StringKey("com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.viewmodel.PhotoUploadEditProfileViewModel")
    public abstract ViewModel binds(PhotoUploadEditProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to equal the @StringKey on BindsModule.binds exactly.
      return "com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.viewmodel.PhotoUploadEditProfileViewModel";
    }
  }
}
