/*
 * Holds one page of conversations as a list of Data entries, with the page number, page size,
 * total and several unread counters.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.model

data class Conversations(
    val current_page: Int? = null,
    val data: List<Data>? = null,
    val filter: Any? = null,
    val next_page_url: Any? = null,
    val per_page: String? = null,
    val total: Int? = null,
    val unread_archive_count: Int? = null,
    val unread_count: Int? = null,
    val unread_filtered_count: Int? = null,
    val unread_inbox_count: Int? = null
)
