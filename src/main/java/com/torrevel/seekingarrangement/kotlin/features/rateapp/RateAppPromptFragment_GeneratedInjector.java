/*
 * Declares the method the Hilt component uses to inject a RateAppPromptFragment.
 */
package com.torrevel.seekingarrangement.kotlin.features.rateapp;

public interface RateAppPromptFragment_GeneratedInjector {
  void injectRateAppPromptFragment(RateAppPromptFragment rateAppPromptFragment);
}
