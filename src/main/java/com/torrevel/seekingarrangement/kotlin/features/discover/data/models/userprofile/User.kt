/*
 * Carries two user fields; missing values default to null and zero.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.data.models.userprofile

data class User(
    val reg_boost_eligible_ended_at: Any? = null,
    val is_activated: Int = 0
)
