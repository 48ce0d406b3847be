/*
 * Declares the single entry point through which a component injects members into an
 * EditOrCompleteProfileFragment.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui;

public interface EditOrCompleteProfileFragment_GeneratedInjector {
  void injectEditOrCompleteProfileFragment(EditOrCompleteProfileFragment editOrCompleteProfileFragment);
}
