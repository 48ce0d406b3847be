/*
 * Hilt entry point installed in ActivityComponent; its single method performs member injection
 * into an AddNewCardActivity instance.
 */
package com.torrevel.seekingarrangement.views.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AddNewCardActivity_GeneratedInjector {
  void injectAddNewCardActivity(AddNewCardActivity addNewCardActivity);
}
