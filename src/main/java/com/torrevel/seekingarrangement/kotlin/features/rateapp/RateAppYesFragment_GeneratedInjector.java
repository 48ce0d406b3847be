/*
 * Declares the method the Hilt component uses to inject a RateAppYesFragment.
 */
package com.torrevel.seekingarrangement.kotlin.features.rateapp;

public interface RateAppYesFragment_GeneratedInjector {
  void injectRateAppYesFragment(RateAppYesFragment rateAppYesFragment);
}
