/*
 * Builds the detection view model for Dagger. It has no dependencies, so get() simply calls the
 * no-argument constructor through newInstance(), and create() returns one shared factory held in
 * InstanceHolder.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.kount;

import dagger.internal.Factory;

public final class KountDetectionViewModel_Factory implements Factory<KountDetectionViewModel> {
  @Override
  public KountDetectionViewModel get() {
    return newInstance();
  }

  public static KountDetectionViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KountDetectionViewModel newInstance() {
    return new KountDetectionViewModel();
  }

  private static final class InstanceHolder {
    private static final KountDetectionViewModel_Factory INSTANCE = new KountDetectionViewModel_Factory();
  }
}
