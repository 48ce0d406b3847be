/*
 * Declares the member-injection entry point for UserProfileBaseFragment; an implementing component
 * decides which fields get set.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui;

public interface UserProfileBaseFragment_GeneratedInjector {
  void injectUserProfileBaseFragment(UserProfileBaseFragment userProfileBaseFragment);
}
