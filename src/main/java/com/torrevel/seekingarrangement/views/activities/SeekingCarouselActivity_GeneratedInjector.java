/*
 * Hilt entry point installed in the activity component; its single method injects the fields of
 * SeekingCarouselActivity, which @OriginatingElement names as its source class.
 */
package com.torrevel.seekingarrangement.views.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SeekingCarouselActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SeekingCarouselActivity_GeneratedInjector {
  void injectSeekingCarouselActivity(SeekingCarouselActivity seekingCarouselActivity);
}
