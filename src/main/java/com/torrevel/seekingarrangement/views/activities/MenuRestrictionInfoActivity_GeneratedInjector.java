/*
 * Hilt entry point, installed in the activity component, that injects dependencies into
 * MenuRestrictionInfoActivity.
 */
package com.torrevel.seekingarrangement.views.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MenuRestrictionInfoActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MenuRestrictionInfoActivity_GeneratedInjector {
  void injectMenuRestrictionInfoActivity(MenuRestrictionInfoActivity menuRestrictionInfoActivity);
}
