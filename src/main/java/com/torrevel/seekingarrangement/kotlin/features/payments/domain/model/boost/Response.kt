/*
 * Wraps a nullable list of Boost entries and a nullable flag, both null by default.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.boost

data class Response(
    val boosts: List<Boost>? = null,
    val is_new_mobile_flow: Boolean? = null
)
