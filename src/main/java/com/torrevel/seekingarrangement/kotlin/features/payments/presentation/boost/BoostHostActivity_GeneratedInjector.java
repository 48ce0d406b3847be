/*
 * Declares the member-injection entry point for BoostHostActivity.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.boost;

public interface BoostHostActivity_GeneratedInjector {
  void injectBoostHostActivity(BoostHostActivity boostHostActivity);
}
