/*
 * Holds nullable security flags and values; each field defaults to null, so any subset may be left
 * unset.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.data.model.securityquestions

data class SecuritySettings(
    val security_new_country_ip_check_enabled: Boolean? = null,
    val security_question: Boolean? = null,
    val security_recovery_code_notified: Boolean? = null,
    val security_2fa_enabled: Boolean? = null,
    val security_2fa_type: String? = null,
    val security_user_mobile: String? = null,
)
