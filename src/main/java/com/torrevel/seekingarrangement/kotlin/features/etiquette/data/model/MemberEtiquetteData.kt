/*
 * Holds the nullable agreement flag carried inside the etiquette save response.
 */
package com.torrevel.seekingarrangement.kotlin.features.etiquette.data.model

data class MemberEtiquetteData(
    val flagged_etiquette_agreement: Boolean?=null
)
