package com.torrevel.seekingarrangement.kotlin.features.payments.upgradesheets

/** One line of the upgrade sheet's list of what Premium gives. */
data class Benefit(val text: String)
