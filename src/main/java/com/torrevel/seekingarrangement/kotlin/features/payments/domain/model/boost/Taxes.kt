/*
 * Carries tax figures in nullable fields that default to null. The amounts mix Double and Int, so
 * tax_amount and rate hold only whole numbers.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.boost

data class Taxes(
    val gross_amount: Double? = null,
    val location: String? = null,
    val rate: Int? = null,
    val resolver: String? = null,
    val tax_amount: Int? = null,
    val taxable_amount: Double? = null
)
