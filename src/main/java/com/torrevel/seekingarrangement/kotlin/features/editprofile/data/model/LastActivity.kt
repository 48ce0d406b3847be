/*
 * Holds one last-activity record of a profile: device and OS details, app version, network
 * address, archive flags and timestamps, mostly as nullable strings.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model

/**
 * Every field defaults to null, and last_examined_at is typed Any?, so readers must check its
 * runtime type before use.
 */
data class LastActivity(
    val app_version: String? = null,
    val archive_at: String? = null,
    val created_at: String? = null,
    val device: String? = null,
    val hostname: String? = null,
    val ipaddr: String? = null,
    val ipaddr_country: String? = null,
    val is_archive: String? = null,
    val is_archive_email: String? = null,
    val last_examined_at: Any? = null,
    val mobile_manufacturer: String? = null,
    val mobile_model: String? = null,
    val name: String? = null,
    val os: String? = null,
    val os_version: String? = null,
    val platform: String? = null,
    val profile_id: String? = null,
    val updated_at: String? = null
)
