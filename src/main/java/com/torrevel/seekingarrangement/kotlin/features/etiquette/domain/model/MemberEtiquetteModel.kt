/*
 * Domain form of the save result, with non-null defaults: empty metadata, flag false.
 */
package com.torrevel.seekingarrangement.kotlin.features.etiquette.domain.model

data class MemberEtiquetteModel(
    val metadata: String = "",
    val flaggedEtiquetteAgreement: Boolean = false
)
