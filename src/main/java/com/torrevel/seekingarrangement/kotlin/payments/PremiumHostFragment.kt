package com.torrevel.seekingarrangement.kotlin.payments

/**
 * ISO 4217 currency code for the Chinese yuan, kept as a plain string.
 */
const val CNY_CURRENCY = "CNY"
