/*
 * Holds one page of message data with paging counts; every field defaults to null.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.model.userconversation

data class Messages(
    val current_page: String? = null,
    val `data`: List<UserMessagesData>? = null,
    val last_page: Int? = null,
    val total: Int? = null
)
