/*
 * One benefit row: display text plus a drawable resource ID.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.upgradesheets

data class WhyTypeModel(
        val title: String,
        val icon: Int
)
