package com.torrevel.seekingarrangement.kotlin.features.memberprofile.data.model

/**
 * Data Transfer Object for the Get Gift sent count api.
 */
data class GiftSentCountDto(
    val total_gift_sent: String? = null,
)
