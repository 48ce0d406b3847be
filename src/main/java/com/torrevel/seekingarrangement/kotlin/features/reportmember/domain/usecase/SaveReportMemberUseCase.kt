/*
 * Submits a member report as a cold Flow that emits Loading, optionally packs an image file into a
 * multipart part, sends it with the form fields through ReportMemberRepository, and then emits
 * Success with the response text or Error. Each collection of the flow repeats the request.
 */
package com.torrevel.seekingarrangement.kotlin.features.reportmember.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessage
import com.torrevel.seekingarrangement.kotlin.features.reportmember.domain.repository.ReportMemberRepository

import java.io.File
import java.io.IOException
import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

import retrofit2.HttpException

import timber.log.Timber

class SaveReportMemberUseCase @Inject constructor(private val repository: ReportMemberRepository) {

     operator fun invoke(hashMap: HashMap<String, RequestBody>, file: File? ): Flow<NetworkResponse<String>>
     = flow {
        try {
            emit(NetworkResponse.Loading)

            // A null file skips the image part, so the repository receives null for it.
            val multipartImage = file?.let { createMultipartBodyPartImage(it) }

            val responseString = repository.saveReportMember(hashMap, multipartImage)

            Timber.e("SaveReportMemberUseCase=$responseString")

            emit(NetworkResponse.Success(responseString))

        } catch (e: HttpException) {
            val errorMessage = CommonFunctions.handleHttpException(e)
            // If parsing the server's error body throws, a fixed connection message is used
            // instead.
            val message = try {
                getErrorMessage(errorMessage)
            } catch (nestedExc: Exception) {
                "An error occurred while communicating with the server. Please check your internet connection and try again later."
            }
            emit(NetworkResponse.Error(message))
        } catch (e: IOException) {
            // Exceptions other than HttpException and IOException are not caught here and reach
            // the collector.
            emit(NetworkResponse.Error(CommonFunctions.getIOExceptionMessage(e)))
        }
    }

    private fun createMultipartBodyPartImage(file: File?): MultipartBody.Part? {
        var multipartBodyPart: MultipartBody.Part? = null
        if (file != null) {
            val requestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
            multipartBodyPart = MultipartBody.Part.createFormData("file", file.name, requestBody)
        }
        return multipartBodyPart
    }


}
