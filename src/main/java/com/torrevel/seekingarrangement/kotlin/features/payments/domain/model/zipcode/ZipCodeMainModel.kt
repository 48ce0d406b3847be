/*
 * Wraps a zip-code lookup reply; each field defaults to null when absent.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.zipcode

data class ZipCodeMainModel(
    val message :String?=null,
    val response:ZipCodeResponseModel?=null,
    val status : String?=null
)
