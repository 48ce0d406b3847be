/*
 * Declares the single suspend save operation the use case depends on, returning the network DTO
 * rather than a domain model.
 */
package com.torrevel.seekingarrangement.kotlin.features.etiquette.domain.repository

import com.torrevel.seekingarrangement.kotlin.features.etiquette.data.model.MemberEtiquetteDto

interface MemberEtiquetteRepository {
    suspend fun saveMemberEtiquetteAgreement(uid:String,inputBody:HashMap<String,Any>): MemberEtiquetteDto
}
