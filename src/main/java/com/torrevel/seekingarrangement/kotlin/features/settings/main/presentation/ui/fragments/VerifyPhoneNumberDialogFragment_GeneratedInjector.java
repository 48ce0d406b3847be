/*
 * Lets a Hilt component inject the dependencies of a VerifyPhoneNumberDialogFragment instance.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui.fragments;

public interface VerifyPhoneNumberDialogFragment_GeneratedInjector {
  void injectVerifyPhoneNumberDialogFragment(
      VerifyPhoneNumberDialogFragment verifyPhoneNumberDialogFragment);
}
