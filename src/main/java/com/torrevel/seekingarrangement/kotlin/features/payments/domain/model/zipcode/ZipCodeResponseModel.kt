/*
 * Holds the zip-code matches for a lookup, empty when none are supplied.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.zipcode

data class ZipCodeResponseModel(
    val response:List<ZipCodeModel> = emptyList()
)
