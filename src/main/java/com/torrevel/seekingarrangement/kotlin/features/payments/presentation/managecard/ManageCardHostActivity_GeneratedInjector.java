/*
 * Declares the one method through which the Hilt component injects ManageCardHostActivity's
 * dependencies.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.managecard;

public interface ManageCardHostActivity_GeneratedInjector {
  void injectManageCardHostActivity(ManageCardHostActivity manageCardHostActivity);
}
