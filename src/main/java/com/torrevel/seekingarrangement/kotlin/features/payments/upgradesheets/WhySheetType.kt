/*
 * Chooses the title and benefit rows that WhyPremiumBottomSheet displays.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.upgradesheets

enum class WhySheetType {
    PREMIUM, DIAMOND, ID_VERIFICATION,
}
