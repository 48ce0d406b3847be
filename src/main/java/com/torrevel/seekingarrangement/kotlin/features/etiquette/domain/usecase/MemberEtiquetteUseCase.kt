/*
 * Runs the etiquette-agreement save as a cold flow that emits Loading, calls the repository, then
 * emits Success with a mapped domain model or Error with a message. Nothing runs until the flow is
 * collected, and each collection repeats the request.
 */
package com.torrevel.seekingarrangement.kotlin.features.etiquette.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.etiquette.data.model.MemberEtiquetteDto
import com.torrevel.seekingarrangement.kotlin.features.etiquette.domain.model.MemberEtiquetteModel
import com.torrevel.seekingarrangement.kotlin.features.etiquette.domain.repository.MemberEtiquetteRepository
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessage
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber

class MemberEtiquetteUseCase @Inject constructor(
    private val repository: MemberEtiquetteRepository
) {

    operator fun invoke(userUid : String,inputBody:HashMap<String,Any>): Flow<NetworkResponse<MemberEtiquetteModel>> = flow {
        try {
            // Emitted first so a collector can show progress before the suspending call.
            emit(NetworkResponse.Loading)
            val dto =  repository.saveMemberEtiquetteAgreement(userUid,inputBody)
            Timber.e("MemberEtiquetteUseCase=$dto")
            emit(NetworkResponse.Success(memberEtiquetteDtoToMemberEtiquetteModel(dto)))
        }catch (e:HttpException){
            val jsonErrorString = CommonFunctions.handleHttpException(e)
            // The server's error body is parsed for a message; if parsing throws, a fixed
            // connectivity message is used instead.
            val errorMessage = try {
                getErrorMessage(jsonErrorString)
            }catch (e:Exception){
                "An error occurred while communicating with the server. Please check your internet connection and try again later."
            }
            emit(NetworkResponse.Error(errorMessage))
        }
        catch (e: IOException) {
            // Exceptions other than these two are not caught and end the flow with that exception.
            emit(NetworkResponse.Error(CommonFunctions.getIOExceptionMessage(e)))
        }
    }

    private  fun memberEtiquetteDtoToMemberEtiquetteModel(param: MemberEtiquetteDto): MemberEtiquetteModel {
        // A null metadata object becomes the text "null" via toString, not the model's empty
        // default, and a missing response or flag maps to false.
        return MemberEtiquetteModel(
            param.metadata.toString(),
            param.response?.flagged_etiquette_agreement ?:false
        )
    }


}
