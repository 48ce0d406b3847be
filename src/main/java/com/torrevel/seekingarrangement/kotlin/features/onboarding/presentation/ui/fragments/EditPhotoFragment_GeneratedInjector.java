/*
 * Declares one method that takes an EditPhotoFragment, for a dependency component to implement.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments;

public interface EditPhotoFragment_GeneratedInjector {
  void injectEditPhotoFragment(EditPhotoFragment editPhotoFragment);
}
