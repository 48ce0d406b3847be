/*
 * Declares the one method used to inject dependencies into a SelfieVerificationFragment instance.
 */
package com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.ui.standalone;

public interface SelfieVerificationFragment_GeneratedInjector {
  void injectSelfieVerificationFragment(SelfieVerificationFragment unsafeCastedInstance);
}
