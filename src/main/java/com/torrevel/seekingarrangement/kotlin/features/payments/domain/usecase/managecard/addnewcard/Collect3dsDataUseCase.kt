/*
 * Sends collected 3DS data to the repository and exposes the call as a cold Flow of
 * NetworkResponse states. Collecting it emits Loading, then either Success holding the
 * repository's DataCollectorModel as returned, or Error from the HTTP error body or IO failure;
 * other exception types reach the collector.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.managecard.addnewcard

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessage
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.addnewcard.datacollectormodel.DataCollectorModel
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.repository.PaymentsUtilityRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

class Collect3dsDataUseCase @Inject constructor(
    private val paymentsUtilityRepository: PaymentsUtilityRepository
) {
    /**
     * inputBody goes to the repository untouched; nothing runs until the Flow is collected, and
     * each collection repeats the request.
     */
    operator fun invoke(userUID: String,
                        inputBody: HashMap<String, Any>
    ): Flow<NetworkResponse<DataCollectorModel>> = flow {
        try {

            emit(NetworkResponse.Loading)
            val token = paymentsUtilityRepository.dataCollectorFor3ds(userUID, inputBody)
            Timber.e("3dsDataCollect=$token")
            emit(NetworkResponse.Success(result = token))
        } catch (e: HttpException) {
            val errorBody = CommonFunctions.handleHttpException(e)
            Timber.e("3dsDataCollect=$errorBody")
            // A failure while extracting the message falls back to a fixed connection text, so an
            // HTTP error still ends in exactly one Error emission.
            val errorMessage = try {
                errorBody.getErrorMessage()
            } catch (exception: Exception) {
                "An error occurred while communicating with the server. Please check your internet connection and try again later."
            }
            emit(NetworkResponse.Error(errorMessage))

        } catch (e: IOException) {
            emit(NetworkResponse.Error(errorMessage = CommonFunctions.getIOExceptionMessage(e)))
        }
    }
}
