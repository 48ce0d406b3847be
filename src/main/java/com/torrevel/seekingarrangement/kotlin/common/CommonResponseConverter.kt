/*
 * Turns search response models into display values: a location that shows the secondary place only
 * when it is marked non-primary, an ordered list of badge icons, and null-safe readers that fall
 * back to an empty string, zero or false instead of null.
 */
package com.torrevel.seekingarrangement.kotlin.common

import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.features.search.data.models.Badges
import com.torrevel.seekingarrangement.kotlin.features.search.data.models.Identification
import com.torrevel.seekingarrangement.kotlin.features.search.data.models.PrimaryLocation
import com.torrevel.seekingarrangement.kotlin.features.search.data.models.ProfileAttributes
import com.torrevel.seekingarrangement.kotlin.features.search.data.models.ProfilePic
import com.torrevel.seekingarrangement.kotlin.features.search.data.models.SecondaryLocation
import com.torrevel.seekingarrangement.kotlin.features.search.domain.models.LocationDomainModel

fun Any.getSecondaryLocation(secondaryLocation: Any?, primaryLocation: PrimaryLocation?): LocationDomainModel{
    return LocationDomainModel().apply {
        try {
            // The secondary location may arrive as a typed object or as a raw Map, and both are
            // read the same way.
            when (secondaryLocation) {
                is SecondaryLocation -> {
                    // A non-empty city gets the suffix, so Paris becomes Paris (2nd); an empty or
                    // null city stays empty.
                    this.city = secondaryLocation.city.orEmpty().takeIf { it.isNotEmpty() }
                        ?.let { "$it (2nd)" }.orEmpty()
                    this.is_primary = secondaryLocation.is_primary.orEmpty()
                    this.country_code = secondaryLocation.country_code
                }

                is Map<*, *> -> {
                    if (secondaryLocation.isNotEmpty()) {
                        this.city = (secondaryLocation["city"] as? String)?.takeIf { it.isNotEmpty() }
                            ?.let { "$it (2nd)" }.orEmpty()
                        this.is_primary = secondaryLocation["is_primary"] as? String
                        this.country_code = secondaryLocation["country_code"] as? String
                    }
                }

                else -> {
                    this.city = primaryLocation?.name.orEmpty()
                    this.country_code = primaryLocation?.country_code.orEmpty()
                }
            }

            // Any is_primary other than the exact string 0, including null, replaces city and
            // country with the primary location's name and code.
            if (this.is_primary != "0") {
                this.city = primaryLocation?.name.orEmpty()
                this.country_code = primaryLocation?.country_code.orEmpty()
            }
        } catch (e: Exception) {
        }

    }
}

/**
 * Selfie and identification always add one icon each, selected or not; background check, Facebook,
 * Instagram and LinkedIn add one only when both their flags are true, so a null receiver yields
 * just the two unselected icons.
 */
fun Badges?.getBadgesList(hasVerificationBadge: Boolean, verificationPhase: Int?): MutableList<DrawableID> {
    val badgesList = mutableListOf<DrawableID>()

    // Icons are added in fixed order: selfie, background check, identification, Facebook,
    // Instagram, LinkedIn.
    when (this?.selfie?.value) {
        true -> {
            badgesList.add(DrawableID(R.drawable.ic_selfie_badge_selected))
        }
        else -> {
            badgesList.add(DrawableID(R.drawable.ic_selfie_badge_unselected))
        }
    }

    this?.background_check?.let {
        if (it.value == true && it.eligible == true) {
            // Reduces to hasVerificationBadge or phase 1; for example no badge in phase 2 gives
            // the plain icon, while phase 1 gives the selected one.
            if (hasVerificationBadge || (!hasVerificationBadge && verificationPhase == 1)) {
                badgesList.add(DrawableID(R.drawable.bg_check_badge_selected))
            } else {
                badgesList.add(DrawableID(R.drawable.bg_check_badge))
            }
        }
    }

    when (this?.identification?.value) {
        true -> {
            badgesList.add(DrawableID(R.drawable.id_check_badge_selected))
        }
        else -> {
            badgesList.add(DrawableID(R.drawable.id_check_badge))

        }
    }

    this?.facebook?.let {
        if (it.value == true && it.enabled == true) {
            if (hasVerificationBadge || (!hasVerificationBadge && verificationPhase == 1)) {
                badgesList.add(DrawableID(R.drawable.facebook_check_badge_selected))
            } else {
                badgesList.add(DrawableID(R.drawable.facebook_check_badge))
            }
        }
    }

    this?.instagram?.let {
        if (it.value == true && it.enabled == true) {
            if (hasVerificationBadge || (!hasVerificationBadge && verificationPhase == 1)) {
                badgesList.add(DrawableID(R.drawable.insta_check_badge_selected))
            } else {
                badgesList.add(DrawableID(R.drawable.insta_check_badge))
            }
        }
    }

    this?.linkedin?.let {
        if (it.value == true && it.enabled == true) {
            if (hasVerificationBadge || (!hasVerificationBadge && verificationPhase == 1)) {
                badgesList.add(DrawableID(R.drawable.linkedin_check_badge_selected))
            } else {
                badgesList.add(DrawableID(R.drawable.linkedin_check_badge))
            }
        }
    }

    return badgesList
}

/**
 * Prefers a non-empty original2x URL, otherwise original, otherwise an empty string.
 */
fun ProfilePic.getProfilePicUrl(): String =
    this.original2x?.takeIf { it.isNotEmpty() } ?: this.original.orEmpty()

fun ProfileAttributes.getUserName(): String {
    // Uses only the first entry; a null or empty list gives an empty string.
    return this.username?.firstOrNull()?.value.orEmpty()
}

fun ProfileAttributes.getSex(): String {
    return this.sex?.firstOrNull()?.value.orEmpty()
}

fun getIdVerified(identification: Identification?): Boolean {
    // A null identification or value counts as not verified.
    return if (identification?.value == true) true else false
}

fun Int?.getInt(): Int {
    return this ?: 0
}

fun Any?.getString(): String {
    // Any non-String, including null or a number, becomes an empty string.
    return if (this is String) this else ""
}

fun Any.getBoolean(): Boolean {
    // Compares with the string 1, so the integer 1 gives false.
    return this == "1"
}
