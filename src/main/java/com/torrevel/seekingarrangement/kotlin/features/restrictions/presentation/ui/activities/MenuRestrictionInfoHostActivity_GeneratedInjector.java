/*
 * Declares the method the component uses to inject a MenuRestrictionInfoHostActivity. Its base
 * class calls it from inject.
 */
package com.torrevel.seekingarrangement.kotlin.features.restrictions.presentation.ui.activities;

public interface MenuRestrictionInfoHostActivity_GeneratedInjector {
  void injectMenuRestrictionInfoHostActivity(
      MenuRestrictionInfoHostActivity menuRestrictionInfoHostActivity);
}
