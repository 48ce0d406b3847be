/*
 * Holds the list of Pricing entries that belong to one package reply.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.package_

data class Response(
	val pricings: List<Pricing>
)
