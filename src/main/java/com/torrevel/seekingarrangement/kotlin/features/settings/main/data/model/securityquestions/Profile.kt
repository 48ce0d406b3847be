/*
 * Holds a profile's security questions, settings and answers, each nullable with a null default.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.data.model.securityquestions

data class Profile(
    val security_answers: Any? = null,
    val security_questions: List<SecurityQuestion>? = null,
    val security_settings: SecuritySettings? = null
)
