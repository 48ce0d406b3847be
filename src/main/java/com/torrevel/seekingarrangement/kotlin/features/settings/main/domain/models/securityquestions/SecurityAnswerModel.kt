/*
 * Holds one given answer with its question's id, text and custom flag, all strings defaulting to
 * empty.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.models.securityquestions

data class SecurityAnswerModel(
    val questionId: String = "",
    val questionText: String = "",
    val isCustom: String = "",
    val answerText: String = ""
)
