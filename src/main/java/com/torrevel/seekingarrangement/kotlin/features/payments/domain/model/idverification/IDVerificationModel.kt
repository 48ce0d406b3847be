/*
 * Pairs message and status strings with a nested Response. All three are nullable and null by
 * default.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.idverification

data class IDVerificationModel(
    val message: String? = null,
    val response: Response? = null,
    val status: String? = null
)
