/*
 * Implements the repository by passing each save call straight to the remote service, unchanged.
 */
package com.torrevel.seekingarrangement.kotlin.features.etiquette.data.repository

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.etiquette.data.model.MemberEtiquetteDto
import com.torrevel.seekingarrangement.kotlin.features.etiquette.domain.repository.MemberEtiquetteRepository
import javax.inject.Inject

class MemberEtiquetteRepositoryImpl  @Inject constructor(
private val saService: SaService
) : MemberEtiquetteRepository {


    /**
     * Does no mapping or error handling, so whatever the service returns or throws reaches the use
     * case, which catches only HttpException and IOException.
     */
    override suspend fun saveMemberEtiquetteAgreement(uid:String,inputBody:HashMap<String,Any>): MemberEtiquetteDto {
        return saService.saveMemberEtiquetteAgreement(uid,inputBody)
    }

}
