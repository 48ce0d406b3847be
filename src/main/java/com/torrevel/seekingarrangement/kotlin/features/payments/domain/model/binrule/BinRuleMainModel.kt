/*
 * Wraps an optional BinRuleModel with a status and message, all nullable.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.binrule

data class BinRuleMainModel(
    val message: String? = null,
    val response: BinRuleModel? = null,
    val status: String? = null
)
