/*
 * Holds seven nullable strings, each defaulting to null, so any of them can be left out when an
 * instance is built.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.addnewcard.datacollectormodel

data class Response(
    val DDC_REFERENCEID: String? = null,
    val DDC_URL: String? = null,
    val GATEWAY: String? = null,
    val JWT: String? = null,
    val MERCH_ACCT_ID: String? = null,
    val PMT_BIN: String? = null,
    val REQ_ID: String? = null
)
