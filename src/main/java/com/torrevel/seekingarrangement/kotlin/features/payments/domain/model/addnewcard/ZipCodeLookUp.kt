/*
 * Mutable holder with four nullable string fields, each defaulting to null.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.addnewcard

data class ZipCodeLookUp(
    var city: String? = null,
    var state: String? = null,
    var zip_code: String? = null,
    var country_abbr :String? = null

)
