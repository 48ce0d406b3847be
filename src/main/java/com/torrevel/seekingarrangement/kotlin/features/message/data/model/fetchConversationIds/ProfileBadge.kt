/*
 * Groups badges, a verification-badge flag and Verifications settings, and every field defaults to
 * null.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.model.fetchConversationIds

import com.torrevel.seekingarrangement.kotlin.features.message.data.model.Badges

data class ProfileBadge(
    val badges: Badges? = null,
    val has_verification_badge: Boolean? = null,
    val verifications: Verifications? = null
)
