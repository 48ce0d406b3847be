/*
 * Declares the single hook through which the component injects the members of a
 * ReportMemberFragment.
 */
package com.torrevel.seekingarrangement.kotlin.features.reportmember.presentation.ui.fragments;

public interface ReportMemberFragment_GeneratedInjector {
  void injectReportMemberFragment(ReportMemberFragment reportMemberFragment);
}
