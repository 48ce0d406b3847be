/*
 * Declares the method the Hilt component uses to inject a RateAppNoFragment.
 */
package com.torrevel.seekingarrangement.kotlin.features.rateapp;

public interface RateAppNoFragment_GeneratedInjector {
  void injectRateAppNoFragment(RateAppNoFragment rateAppNoFragment);
}
