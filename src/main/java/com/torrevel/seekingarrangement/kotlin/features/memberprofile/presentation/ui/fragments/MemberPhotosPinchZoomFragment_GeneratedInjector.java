/*
 * Declares the single method through which an injector supplies the dependencies of a
 * MemberPhotosPinchZoomFragment instance.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.fragments;

public interface MemberPhotosPinchZoomFragment_GeneratedInjector {
  void injectMemberPhotosPinchZoomFragment(
      MemberPhotosPinchZoomFragment memberPhotosPinchZoomFragment);
}
