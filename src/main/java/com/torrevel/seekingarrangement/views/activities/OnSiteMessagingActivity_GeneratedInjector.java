/*
 * Declares the Hilt entry point, installed in the activity component, through which an
 * OnSiteMessagingActivity instance has its members injected.
 */
package com.torrevel.seekingarrangement.views.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = OnSiteMessagingActivity.class
)
public interface OnSiteMessagingActivity_GeneratedInjector {
  void injectOnSiteMessagingActivity(OnSiteMessagingActivity onSiteMessagingActivity);
}
