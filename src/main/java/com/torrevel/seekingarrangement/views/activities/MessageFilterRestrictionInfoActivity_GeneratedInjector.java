/*
 * Hilt entry point, installed in the activity component, that injects dependencies into
 * MessageFilterRestrictionInfoActivity through its single method.
 */
package com.torrevel.seekingarrangement.views.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MessageFilterRestrictionInfoActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MessageFilterRestrictionInfoActivity_GeneratedInjector {
  void injectMessageFilterRestrictionInfoActivity(
      MessageFilterRestrictionInfoActivity messageFilterRestrictionInfoActivity);
}
