/*
 * Declares the method the Hilt component uses to inject an AddNewCardFragment.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.managecard.fragments;

public interface AddNewCardFragment_GeneratedInjector {
  void injectAddNewCardFragment(AddNewCardFragment addNewCardFragment);
}
