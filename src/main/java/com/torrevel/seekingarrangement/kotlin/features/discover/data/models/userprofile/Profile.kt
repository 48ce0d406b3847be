/*
 * Groups a user's profile completion progress, in both plain and Pcr forms, with badges and a
 * weight-hiding setting kept as a String.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.data.models.userprofile

import com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model.ProfileNagStepsPcr
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.Badges

/**
 * When the constructor's defaults apply, badges starts as a fresh Badges() instead of null.
 */
data class Profile(
    val profile_nag_steps: ProfileNagSteps? = null,
    val profile_nag_steps_pcr: ProfileNagStepsPcr? = null,
    val badges: Badges? = Badges(),
    val setting_hide_weight: String? = null
)
