/*
 * Wraps a save response: status text, raw JSON metadata and the nested flag data.
 */
package com.torrevel.seekingarrangement.kotlin.features.etiquette.data.model

import com.google.gson.JsonObject

data class MemberEtiquetteDto(
    val status: String? = null,
    val metadata: JsonObject? =null,
    val response:MemberEtiquetteData?=null
)
