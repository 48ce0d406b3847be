package com.torrevel.seekingarrangement.kotlin.features.memberprofile.data.model

/**
 * Data Transfer Object for the UsersigForRG api.
 */
data class UserSigForRGDto(
    val response: String? = null
)
