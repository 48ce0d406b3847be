/*
 * One zip-code match with id, city, state, code and country abbreviation.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.zipcode

data class ZipCodeModel(
    val id : String,
    val city : String,
    val state : String,
    val zip_code : String,
    val country_abbr : String
)
