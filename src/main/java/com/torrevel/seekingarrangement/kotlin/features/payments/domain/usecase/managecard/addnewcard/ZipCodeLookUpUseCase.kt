/*
 * Looks up zip code entries for a given zip code and country as a flow: it emits Loading, calls
 * the repository, then emits either Success with the nested result list or Error with a readable
 * message when the HTTP call or I/O fails.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.managecard.addnewcard

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessage
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.zipcode.ZipCodeModel
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.repository.PaymentsUtilityRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

class ZipCodeLookUpUseCase @Inject constructor(
    private val paymentsUtilityRepository: PaymentsUtilityRepository
) {

    operator fun invoke(
        zipCode: String,
        country: String,
    ):Flow<NetworkResponse<List<ZipCodeModel>>> = flow {
        try {
            emit(NetworkResponse.Loading)
            val model = paymentsUtilityRepository.zipCodeLookUp(zipCode, country)
            Timber.e("zipCodeLookUp=$model")

            // When the outer or inner response is null the lookup still counts as Success with an
            // empty list, so a missing body looks the same to callers as no matches.
            emit(NetworkResponse.Success(model.response?.response ?: emptyList()))
        } catch (e: HttpException) {
            val errorBody = CommonFunctions.handleHttpException(e)
            // An error body that cannot be read into a message falls back to the fixed connection
            // text.
            val errorMessage = try {
                errorBody.getErrorMessage()
            } catch (e: Exception) {
                "An error occurred while communicating with the server. Please check your internet connection and try again later."
            }
            emit(NetworkResponse.Error(errorMessage))
        } catch (e: IOException) {
            emit(NetworkResponse.Error(CommonFunctions.getIOExceptionMessage(e)))
        }
    }
}
