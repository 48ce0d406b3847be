/*
 * Declares the component hook that injects members into an SBRestrictionInfoFragment.
 */
package com.torrevel.seekingarrangement.kotlin.features.restrictions.presentation.ui.fragments;

public interface SBRestrictionInfoFragment_GeneratedInjector {
  void injectSBRestrictionInfoFragment(SBRestrictionInfoFragment sBRestrictionInfoFragment);
}
