/*
 * Holds a nullable enabled flag and an integer phase for verifications.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.model.fetchConversationIds

data class Verifications(
    val enabled: Boolean? = null,
    val phase: Int? = null
)
