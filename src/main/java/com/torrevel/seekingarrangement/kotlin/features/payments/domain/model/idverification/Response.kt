/*
 * Groups an ID-verification reply: a statement descriptor, Membership entries under
 * idverification, and a mobile-flow flag, each nullable and defaulting to null.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.idverification

import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.payments.Membership

data class Response(
    val all_cc_statement_descriptor: AllCcStatementDescriptor? = null,
    val idverification: List<Membership>? = null,
    val is_new_mobile_flow: Boolean? = null
)
