/*
 * Requests upgrade packages for a user, platform and two integer flags, exposing the outcome as a
 * cold flow of Loading followed by one Success or Error.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.payments

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessage
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.payments.UpgradePackages
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.repository.PaymentsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

class FetchUpgradePackagesUseCase @Inject constructor(
    private val paymentsRepository: PaymentsRepository
){

    operator fun invoke(uid: String, platform: String, isNative: Int, metadata: Int): Flow<NetworkResponse<UpgradePackages>> =  flow{
        try {
            emit(NetworkResponse.Loading)
            // isNative and metadata are passed through unchanged; this use case neither checks nor
            // maps them.
            val response = paymentsRepository.fetchUpgradePackages(uid, platform, isNative, metadata)
            // With a null body or null lists these logs print "null" instead of failing.
            Timber.e("upgradePackages=${response.response?.memberships?.size}")
            Timber.e("upgradePackagesSubs=${response.response?.subscriptions?.size}")
            // Unlike the latest-subscription use case, the whole response is emitted, so callers
            // must handle a null inner response themselves.
            emit(NetworkResponse.Success(response))
        }catch (e: HttpException) {
            val httpExceptionResponse = CommonFunctions.handleHttpException(e)
            val errorMessage = try {
                // A failure while reading the error body falls back to a fixed message, so HTTP
                // failures always end in an Error.
                getErrorMessage(httpExceptionResponse)
            }catch (e: Exception) {
                "An error occurred while communicating with the server. Please check your internet connection and try again later."
            }
            emit(NetworkResponse.Error(errorMessage))

        } catch (e: IOException) {
            // I/O failures become an Error with the shared helper's text; other exception types
            // propagate.
            emit(NetworkResponse.Error(CommonFunctions.getIOExceptionMessage(e)))
        }
    }
}
