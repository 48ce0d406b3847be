/*
 * Declares the single method a Dagger component uses to fill in an
 * EditLocalUploadedPhotoFragment's injected members.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui;

public interface EditLocalUploadedPhotoFragment_GeneratedInjector {
  void injectEditLocalUploadedPhotoFragment(EditLocalUploadedPhotoFragment editLocalUploadedPhotoFragment);
}
