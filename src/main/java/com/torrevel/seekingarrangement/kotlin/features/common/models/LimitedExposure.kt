/*
 * Carries an expiry string and an active flag, defaulting to null and false.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.models

data class LimitedExposure(
    val expire_at: String? = null,
    val is_active: Boolean = false
)
