/*
 * Declares the one method through which an injector fills a MemberProfileFragment's dependencies.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.fragments;

public interface MemberProfileFragment_GeneratedInjector {
  void injectMemberProfileFragment(MemberProfileFragment memberProfileFragment);
}
