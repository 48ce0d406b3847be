/*
 * Declares the single method that injects dependencies into a SelfieHostActivity.
 */
package com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.ui.standalone;

public interface SelfieHostActivity_GeneratedInjector {
  void injectSelfieHostActivity(SelfieHostActivity unsafeCastedInstance);
}
