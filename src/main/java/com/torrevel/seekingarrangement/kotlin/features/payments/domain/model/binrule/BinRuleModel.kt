/*
 * Holds one bin_message string, which defaults to empty rather than null.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.binrule

data class BinRuleModel(
    val bin_message: String = ""
)
