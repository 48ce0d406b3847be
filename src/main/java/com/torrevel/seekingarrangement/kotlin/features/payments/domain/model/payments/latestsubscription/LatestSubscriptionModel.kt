/*
 * Wraps a message, a status string and a Response, each null by default.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.payments.latestsubscription

data class LatestSubscriptionModel(
    val message: String? = null,
    val response: Response? = null,
    val status: String? = null
)
