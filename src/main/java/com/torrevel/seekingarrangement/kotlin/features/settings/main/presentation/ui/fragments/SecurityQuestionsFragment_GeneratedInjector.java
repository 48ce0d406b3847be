/*
 * Lets a Hilt component inject the dependencies of a SecurityQuestionsFragment instance.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui.fragments;

public interface SecurityQuestionsFragment_GeneratedInjector {
  void injectSecurityQuestionsFragment(SecurityQuestionsFragment securityQuestionsFragment);
}
