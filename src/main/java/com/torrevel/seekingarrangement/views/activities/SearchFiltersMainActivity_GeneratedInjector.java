/*
 * Hilt entry point installed in the activity component; its single method injects the fields of
 * SearchFiltersMainActivity, which @OriginatingElement names as its source class.
 */
package com.torrevel.seekingarrangement.views.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchFiltersMainActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SearchFiltersMainActivity_GeneratedInjector {
  void injectSearchFiltersMainActivity(SearchFiltersMainActivity searchFiltersMainActivity);
}
