/*
 * Bundles two lists of question choices, answers keyed by string, and two flags; every field
 * defaults to empty or false.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.models.securityquestions

import java.util.HashMap

data class SecurityQuestionsModel(
    val securityQuestionsOne: List<SecurityQuestionModel> = listOf(),
    val securityQuestionsTwo: List<SecurityQuestionModel> = listOf(),
    val securityAnswers: HashMap<String, SecurityAnswerModel> = hashMapOf(),
    val securityQuestionStatus: Boolean = false,
    val security2faEnabled: Boolean = false
)
