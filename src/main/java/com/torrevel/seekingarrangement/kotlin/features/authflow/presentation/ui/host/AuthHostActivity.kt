package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host

/**
 * Kept as a top-level const so the whole host package shares one compile-time value.
 */
const val SPLASH_DISPLAY_LENGTH: Long = 200
