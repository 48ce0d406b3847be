/*
 * Declares the single hook a component implements to inject a MemberEtiquetteFragment's
 * dependencies.
 */
package com.torrevel.seekingarrangement.kotlin.features.etiquette.presentation.ui;

public interface MemberEtiquetteFragment_GeneratedInjector {
  void injectMemberEtiquetteFragment(MemberEtiquetteFragment memberEtiquetteFragment);
}
