/*
 * Registers CCPaymentsViewModel for view model lookup in two parts. KeyModule adds the class's
 * fully qualified name to a set of strings, and BindsModule places the instance into a
 * string-keyed map of ViewModel under that same name.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.ccpayment.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * A Dagger module for injecting view model instance of type <code>com.torrevel.seekingarrangement.kotlin.features.payments.presentation.ccpayment.viewmodels.CCPaymentsViewModel</code>.
 */
public final class CCPaymentsViewModel_HiltModules {
  private CCPaymentsViewModel_HiltModules() {
  }
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torrevel.seekingarrangement.kotlin.features.payments.presentation.ccpayment.viewmodels.CCPaymentsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey text must stay identical to the string KeyModule returns, or the set entry and
     * the map key no longer pair up; Binds reuses the existing CCPaymentsViewModel binding rather
     * than building a new one.
     */
    @Binds
    @IntoMap
    @StringKey("com.torrevel.seekingarrangement.kotlin.features.payments.presentation.ccpayment.viewmodels.CCPaymentsViewModel")
    public abstract ViewModel binds(CCPaymentsViewModel vm);
  }
}
