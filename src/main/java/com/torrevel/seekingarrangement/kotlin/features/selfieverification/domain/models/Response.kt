/*
 * Holds LivenessData-like fields, without face matching, plus flow_screen; all are nullable, so
 * readers must null-check each despite the defaults.
 */
package com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.models

data class Response(
    val attempt: Int? = 0,
    val flow_screen: String? = null,
    val forced: Boolean? = false,
    val is_profile_under_review: Boolean? = false,
    val max_attempt: Boolean? = false,
    val required: Boolean? = false,
    val skippable: Boolean? = false,
    val status: String? = null
)
