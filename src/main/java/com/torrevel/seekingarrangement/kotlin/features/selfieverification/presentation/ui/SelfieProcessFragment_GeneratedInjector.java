/*
 * Declares the single method that injects dependencies into a SelfieProcessFragment.
 */
package com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.ui;

public interface SelfieProcessFragment_GeneratedInjector {
  void injectSelfieProcessFragment(SelfieProcessFragment unsafeCastedInstance);
}
