/*
 * Calls the repository's makeDefaultPhoto inside a cold Flow, using the same Loading, Success and
 * Error sequence as the delete use case. Each collection starts the request again. HTTP and I/O
 * failures become Error messages, and any other exception reaches the collector.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.common.uploadimage.domain.PhotoUploadRepository
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessage
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber

class UploadedPhotoMakeAsPrimaryUseCase @Inject constructor(private val repository: PhotoUploadRepository) {

    /**
     * The body map is passed to the repository unchanged, and this code checks none of its keys or
     * values.
     */
    operator fun invoke(userUid: String, photoUid: String, body: HashMap<String, Any>): Flow<NetworkResponse<String>> = flow {
        try {
            emit(NetworkResponse.Loading)
            repository.makeDefaultPhoto(userUid, photoUid, body).also {
                Timber.e("UploadedPhotoMakeAsPrimaryUseCase=$it")
                emit(NetworkResponse.Success(it))
            }
        } catch (e: HttpException) {
            CommonFunctions.handleHttpException(e).also { responseBody ->
                val errorMessage = try {
                    // Parsing the error body may itself fail. In that case the generic text is
                    // used, so collectors still get an Error and not an exception.
                    getErrorMessage(responseBody)
                } catch (e: Exception) {
                    "An error occurred while communicating with the server. Please check your internet connection and try again later."
                }
                emit(NetworkResponse.Error(errorMessage))
            }
        } catch (e: IOException) {
            // Only IOException is mapped here. Other non-HTTP failures escape the flow.
            emit(NetworkResponse.Error(CommonFunctions.getIOExceptionMessage(e)))
        }
    }
}
