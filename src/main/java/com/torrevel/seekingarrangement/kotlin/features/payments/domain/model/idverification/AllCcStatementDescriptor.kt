/*
 * Holds one nullable descriptor string for each of four named payment processors. Any that are
 * absent stay null.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.idverification

data class AllCcStatementDescriptor(
    val GooglePay: String? = null,
    val InovioPay: String? = null,
    val RocketGate: String? = null,
    val VTPayment: String? = null
)
