package com.torrevel.seekingarrangement.kotlin.features.message.data.model

import com.torrevel.seekingarrangement.R

data class Badges(
    val background_check: BackgroundCheck? = null,
    val college_member: CollegeMember? = null,
    val diamond: Diamond? = null,
    val facebook: Facebook? = null,
    val founder: Founder? = null,
    val google: Google? = null,
    val selfie: Selfie? = null,
    val identification: Identification? = null,
    val instagram: Instagram? = null,
    val linkedin: Linkedin? = null,
    val photo: Photo? = null,
    val premium: Premium? = null,
    val seeking_millionaire: SeekingMillionaire? = null,
    val social: Social? = null
) {
    /**
     * Returns drawable resource IDs in a fixed order: selfie, background check, Facebook,
     * Instagram, LinkedIn. Other badge fields are never read here, and the list is empty when none
     * qualify.
     */
    fun getBadgesList(): List<Int> {
        val badgesList = mutableListOf<Int>()

        // Add Selfie badge if value is true
        selfie?.let {
            // Comparing with true makes a null flag count as false, so a missing value, eligible
            // or enabled flag skips the badge.
            if (it.value == true) {
                badgesList.add(R.drawable.ic_selfie_badge_selected)
            }
        }

        // Add Background Check badge if value is true and eligible is true
        background_check?.let {
            if (it.value == true && it.eligible == true) {
                badgesList.add(R.drawable.bg_check_badge_selected)
            }
        }

        // Add Facebook badge if value is true and enabled is true
        facebook?.let {
            if (it.value == true && it.enabled == true) {
                badgesList.add(R.drawable.facebook_check_badge_selected)
            }
        }

        // Add Instagram badge if value is true and enabled is true
        instagram?.let {
            if (it.value == true && it.enabled == true) {
                badgesList.add(R.drawable.insta_check_badge_selected)
            }
        }

        // Add Linkedin badge if value is true and enabled is true
        linkedin?.let {
            if (it.value == true && it.enabled == true) {
                badgesList.add(R.drawable.linkedin_check_badge_selected)
            }
        }

        return badgesList
    }
}
