/*
 * Holds a package reply: status and message strings plus a non-null Response of pricings.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.package_

data class PackageModel(
	val message: String,
	val response: Response,
	val status: String
)
