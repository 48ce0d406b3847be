/*
 * Declares the single method that injects dependencies into a SelfieLandingFragment.
 */
package com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.ui.standalone;

public interface SelfieLandingFragment_GeneratedInjector {
  void injectSelfieLandingFragment(SelfieLandingFragment unsafeCastedInstance);
}
