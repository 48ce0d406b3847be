/*
 * Holds a status, a message and an optional Response payload, all defaulting to null.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.addnewcard.datacollectormodel

data class DataCollectorModel(
    val message: String? = null,
    val response: Response? = null,
    val status: String? = null
)
