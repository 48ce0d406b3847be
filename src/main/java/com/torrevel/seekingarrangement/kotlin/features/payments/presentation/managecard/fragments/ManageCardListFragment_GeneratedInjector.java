/*
 * Declares the method the Hilt component uses to inject a ManageCardListFragment instance.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.managecard.fragments;

public interface ManageCardListFragment_GeneratedInjector {
  void injectManageCardListFragment(ManageCardListFragment manageCardListFragment);
}
