/*
 * One answer with its question's id and text; all four fields are declared non-null.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.data.model.securityquestions

data class SecurityAnswer(
    val question_id: String,
    val question_text: String,
    val is_custom: String,
    val answer_text: String
)
