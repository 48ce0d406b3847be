/*
 * Calls the selfie verification repository with a request body and exposes the outcome as a cold
 * Flow that emits Loading first, then a single Success or Error. A successful raw string reply is
 * parsed into an approval flag plus the full JSON object. HTTP, I/O and JSON parsing failures are
 * each turned into an Error carrying a message. Each new collection repeats the repository call.
 */
package com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.usecase

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.getErrorMessage
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.repository.SelfieVerificationRepository

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import okhttp3.RequestBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.HttpException

import timber.log.Timber

/**
 * Compared case-sensitively with each recommendation string, so any other value, lowercase
 * included, counts as not approved.
 */
const val APPROVED = "APPROVE"

class VerifySelfiePayloadUseCase @Inject constructor(private val selfieVerificationRepository: SelfieVerificationRepository) {
    operator fun invoke(input: RequestBody): Flow<NetworkResponse<VerifySelfieResponse>> = flow {
        try {
            // Loading is emitted before the repository call, so collectors see it even when the
            // call then fails.
            emit(NetworkResponse.Loading)
            val result = selfieVerificationRepository.verifySelfiePayload(input)
            Timber.e("verifySelfieResult=$result")
            // Parsing runs inside the try, so malformed JSON lands in the JSONException branch
            // instead of escaping the flow.
            emit(NetworkResponse.Success(getResponseParsed(result)))
        } catch (exception: HttpException) {
            val errorMessage =
                CommonFunctions.manipulateErrorJson(
                    exception.response()?.errorBody(),
                    exception.response()?.message()
                )
            Timber.e("VerifySessionID=$errorMessage")
            emit(NetworkResponse.Error(getErrorMessage(errorMessage)))
        } catch (exception: IOException) {
            // Falls back to a generic message when the exception carries no localized text.
            emit(
                NetworkResponse.Error(
                    exception.localizedMessage ?: "An unexpected error occurred, Try again later."
                )
            )
        } catch (exception: JSONException) {
            emit(NetworkResponse.Error("An unexpected error occurred, Try again later."))
        }
    }

    /**
     * The last results entry with a non-null selfie_verification holding a recommendation decides
     * the flag: for recommendations APPROVE then REJECT, approved ends false.
     */
    private fun getResponseParsed(result: String): VerifySelfieResponse {
        var approved = false
        val data = JSONObject(result)
        if (data.has("data")) {
            val dataObject = data.getJSONObject("data")
            if (dataObject.has("results")) {
                val resultsArray = dataObject.getJSONArray("results")
                for (i in 0 until resultsArray.length()) {
                    val resultsObject = resultsArray.getJSONObject(i)
                    if (!resultsObject.isNull("selfie_verification")) {
                        Timber.e("selfieVerificationObjectExists")
                        if (resultsObject.has("selfie_verification")) {
                            val selfieVerificationObject =
                                resultsObject.getJSONObject("selfie_verification")
                            if (selfieVerificationObject.has("recommendation")) {
                                val recommendationValue =
                                    selfieVerificationObject.getString("recommendation")
                                approved = recommendationValue == APPROVED
                                Timber.e("recommendationValue==>$recommendationValue")
                            }
                        }
                    }
                }
            }
            // Returns the whole top-level object, not only the inner data object, and approved
            // stays false when results is absent.
            return VerifySelfieResponse(approved, data)
        } else {
            return VerifySelfieResponse(false, JSONObject())
        }
    }
}
