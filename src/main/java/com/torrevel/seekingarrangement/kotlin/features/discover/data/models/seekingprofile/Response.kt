/*
 * Holds one page of member profiles alongside untyped filters and verification badge and phase
 * values, all nullable with null defaults.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.data.models.seekingprofile

import com.torrevel.seekingarrangement.kotlin.features.search.data.models.MemberData

data class Response(
    val filters: Any? = null,
    val profiles: List<MemberData>? = null,
    val has_verification_badge: Boolean? = null,
    val verification_phase: Int? = null
)
