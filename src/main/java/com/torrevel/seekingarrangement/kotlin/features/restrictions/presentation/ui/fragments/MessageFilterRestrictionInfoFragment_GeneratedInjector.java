/*
 * Declares the component hook that injects members into a MessageFilterRestrictionInfoFragment
 * instance.
 */
package com.torrevel.seekingarrangement.kotlin.features.restrictions.presentation.ui.fragments;

public interface MessageFilterRestrictionInfoFragment_GeneratedInjector {
  void injectMessageFilterRestrictionInfoFragment(
      MessageFilterRestrictionInfoFragment messageFilterRestrictionInfoFragment);
}
