package com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model

/**
 * Entity model class for the gift sent counts.
 */
data class GiftSentCountModel(
    val totalGiftsSent: String = "",
)
