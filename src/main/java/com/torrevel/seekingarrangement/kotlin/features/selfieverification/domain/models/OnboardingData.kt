/*
 * Carries a single required flag for onboarding, defaulting to false.
 */
package com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.models

data class OnboardingData(
    val required: Boolean = false
)
