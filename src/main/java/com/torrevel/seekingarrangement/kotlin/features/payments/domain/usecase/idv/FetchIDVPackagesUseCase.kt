/*
 * Fetches identity-verification packages through the repository and exposes them as a cold Flow of
 * NetworkResponse states: Loading, then Success with the idverification list or Error with a
 * message. HTTP and IO failures are mapped the same way as in the 3-D Secure status use case. Each
 * collection issues a new request.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.idv

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessage
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.payments.Membership
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.repository.PaymentsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

class FetchIDVPackagesUseCase @Inject constructor(
    private val paymentsRepository: PaymentsRepository
) {
    /**
     * All five arguments pass to the repository unchanged. The list type is nullable because it is
     * read through two nullable properties.
     */
    operator fun invoke(uid : String, with : String, platform : String, isNative : Int, metadata : Int) : Flow<NetworkResponse<List<Membership>?>> =
        flow {
            try {
                emit(NetworkResponse.Loading)
                val response = paymentsRepository.fetchIDVPackages(uid, with, platform, isNative, metadata)
                val size = response.response?.idverification?.size
                Timber.e("idvPackages=" + size)
                // Emits Success(null), not Error, when response.response or idverification is
                // null. Collectors must therefore treat null as a successful reply with no
                // packages.
                emit(NetworkResponse.Success(response.response?.idverification))

            } catch (httpException: HttpException) {
                val errorJson = CommonFunctions.handleHttpException(httpException)
                // If the message cannot be parsed from the error JSON, this fallback text is
                // emitted instead.
                val errorMessage = try {
                    errorJson.getErrorMessage()
                } catch (e: Exception) {
                    "An error occurred while communicating with the server. Please check your internet connection and try again later."
                }
                emit(NetworkResponse.Error(errorMessage))
            } catch (ioException: IOException) {
                // Exceptions other than HttpException and IOException are not caught here and
                // propagate to whoever collects the Flow.
                emit(NetworkResponse.Error(CommonFunctions.getIOExceptionMessage(ioException)))
            }
        }
}
