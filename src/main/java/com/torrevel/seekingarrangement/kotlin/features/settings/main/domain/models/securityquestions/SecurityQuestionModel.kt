/*
 * Describes one selectable security question with its timestamps; deletedAt is typed Any, so
 * readers must check its type.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.models.securityquestions

data class SecurityQuestionModel(
    val createdAt: String = "",
    val deletedAt: Any = "",
    val id: String = "",
    val isCustom: String = "",
    val questionText: String = "",
    val updatedAt: String = ""
)
