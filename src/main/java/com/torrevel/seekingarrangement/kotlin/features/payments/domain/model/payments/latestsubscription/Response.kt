/*
 * Wraps an optional LatestSubscription, which is null when not given.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.payments.latestsubscription

data class Response (
    val subscription: LatestSubscription?=null
)
