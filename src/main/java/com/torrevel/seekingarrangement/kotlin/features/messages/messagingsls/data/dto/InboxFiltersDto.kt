/*
 * Wraps an inbox filters reply: a message, a status and an optional Response.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.messagingsls.data.dto

data class InboxFiltersDto(
    val message: String? = null,
    val response: Response? = null,
    val status: String? = null
)
