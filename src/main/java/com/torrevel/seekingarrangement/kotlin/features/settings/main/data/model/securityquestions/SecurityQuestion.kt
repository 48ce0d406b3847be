/*
 * Describes one security question with its id, text, custom flag and timestamps; every field is
 * nullable.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.data.model.securityquestions

data class SecurityQuestion(
    val id: String? = null,
    val created_at: String? = null,
    val is_custom: String? = null,
    val question_text: String? = null,
    val updated_at: String? = null,
    val deleted_at: Any? = null
)
