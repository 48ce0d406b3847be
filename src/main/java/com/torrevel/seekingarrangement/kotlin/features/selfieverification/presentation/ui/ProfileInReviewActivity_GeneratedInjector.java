/*
 * Declares the single method that injects a ProfileInReviewActivity's dependencies.
 */
package com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.ui;

public interface ProfileInReviewActivity_GeneratedInjector {
  void injectProfileInReviewActivity(ProfileInReviewActivity unsafeCastedInstance);
}
