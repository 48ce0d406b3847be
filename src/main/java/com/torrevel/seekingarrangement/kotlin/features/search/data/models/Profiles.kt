/*
 * Holds one page of member results with its paging fields; every field is nullable and defaults to
 * null.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.data.models

data class Profiles(
    val current_page: Int? = null,
    val data: List<MemberData?>? = null,
    val next_page_url: String? = null,
    val per_page: Int? = null,
    val prev_page_url: String? = null,
    val total: Int? = null
)
