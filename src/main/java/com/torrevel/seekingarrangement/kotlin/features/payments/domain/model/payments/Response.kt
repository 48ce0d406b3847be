/*
 * Holds an optional new-flow flag and two optional lists that share the Membership element type;
 * all default to null.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.payments

data class Response(
	val is_new_mobile_flow: Boolean? = null,
	val memberships: List<Membership>? = null,
	val subscriptions: List<Membership>? = null
)
