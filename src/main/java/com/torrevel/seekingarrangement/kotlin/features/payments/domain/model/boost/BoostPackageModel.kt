/*
 * Wraps a boost response with its message and status text; every field defaults to null.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.boost

data class BoostPackageModel(
    val message: String? = null,
    val response: Response? = null,
    val status: String? = null
)
