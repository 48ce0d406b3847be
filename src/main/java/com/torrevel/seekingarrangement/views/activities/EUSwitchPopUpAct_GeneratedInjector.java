/*
 * Declares the Hilt entry point, installed in the activity component, through which Hilt injects
 * dependencies into each EUSwitchPopUpAct instance.
 */
package com.torrevel.seekingarrangement.views.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EUSwitchPopUpAct.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EUSwitchPopUpAct_GeneratedInjector {
  void injectEUSwitchPopUpAct(EUSwitchPopUpAct eUSwitchPopUpAct);
}
