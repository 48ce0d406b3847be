/*
 * Declares how an EditProfileModalFragment receives its injected members: an implementer of this
 * interface supplies them.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui;

public interface EditProfileModalFragment_GeneratedInjector {
  void injectEditProfileModalFragment(EditProfileModalFragment editProfileModalFragment);
}
