/*
 * Declares the component hook that injects members into a MenuRestrictionInfoFragment.
 */
package com.torrevel.seekingarrangement.kotlin.features.restrictions.presentation.ui.fragments;

public interface MenuRestrictionInfoFragment_GeneratedInjector {
  void injectMenuRestrictionInfoFragment(MenuRestrictionInfoFragment menuRestrictionInfoFragment);
}
