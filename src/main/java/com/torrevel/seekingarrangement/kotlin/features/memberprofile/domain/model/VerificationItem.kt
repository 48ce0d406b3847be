/*
 * Pairs an image resource id with optional text and a verified flag.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model

data class VerificationItem(
    val imageResId: Int,
    val imageText: String = "",
    val isVerified: Boolean = false
)
