/*
 * Builds the list of premium upgrade entries, each pairing a localized text with a drawable.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.data.common

import android.content.Context

import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.features.discover.data.models.seekingprofile.UpgradeToPremiumModel

/**
 * Returns a new list of five entries in a fixed order on each call, so callers can change it
 * without affecting later calls.
 */
fun Context.getPremiumList(): ArrayList<UpgradeToPremiumModel> {
    val sbUpgradeGenerous = getString(R.string.sb_upgrade_generous)
    val sbUpgradeFeatured = getString(R.string.sb_upgrade_featured)
    val sbUpgradeRest = getString(R.string.sb_upgrade_rest)
    val sbUpgradeSearchFilter = getString(R.string.sb_upgrade_search_filter)
    val sbUpgradeAdEXP = getString(R.string.sb_upgrade_ad_exp)
    return arrayListOf(
        UpgradeToPremiumModel(
            sbUpgradeGenerous,
            R.drawable.premium_badge
        ),
        UpgradeToPremiumModel(
            sbUpgradeFeatured,
            R.drawable.badge
        ),
        UpgradeToPremiumModel(
            sbUpgradeRest,
            R.drawable.incognito
        ),
        UpgradeToPremiumModel(
            sbUpgradeSearchFilter,
            R.drawable.mag_hearts
        ), UpgradeToPremiumModel(
            sbUpgradeAdEXP,
            R.drawable.ic_upgrade5
        )
    )
}
