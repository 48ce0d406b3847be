/*
 * Holds one subscription record in which every field is nullable and defaults to null, so any
 * missing key simply stays null.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.payments.latestsubscription

/**
 * Timestamps stay as unparsed strings, and exitcode is typed Any?, so readers must check its
 * runtime type before using it.
 */
data class LatestSubscription(
    val created_at: String? = null,
    val exitcode: Any? = null,
    val exitmessage: String? = null,
    val expire_at: String? = null,
    val is_expiring_notified: String? = null,
    val is_purchased_as_recurring: Boolean? = null,
    val membership: Membership? = null,
    val status: String? = null,
    val uid: String? = null,
    val updated_at: String? = null
)
