/*
 * Groups featured members, a profiles page and verification fields; its response field is another
 * Response, so instances can nest.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.data.models

data class Response(
    val featured_members: List<FeaturedMember?>? = null,
    val has_verification_badge: Boolean? = null,
    val profiles: Profiles? = null,
    val response: Response? = null,
    val verification_phase: Int? = null
)
