/*
 * Verifies an email OTP as a cold Flow, so nothing runs until it is collected. It emits Loading,
 * calls the repository, and parses the reply with Gson into VerifyEmailOtpModel. It then emits
 * either Success or Error, depending on the status. On an HttpException it tries to pull
 * message_detail from the error body, and on an IOException it uses the exception's message. Every
 * failure path falls back to "OTP not verified".
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase

import com.google.gson.Gson
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.models.ErrorMessageModel
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.models.emailverification.VerifyEmailOtpModel
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.repository.ApiAuthRepository
import com.torrevel.seekingarrangement.utils.Constants
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber

class VerifyEmailOtpUseCase @Inject constructor(private val apiAuthRepository: ApiAuthRepository) {


    operator fun invoke(inputBody: HashMap<String, Any>): Flow<NetworkResponse<Any>> = flow {
        try {
            emit(NetworkResponse.Loading)
            val prettyJson = apiAuthRepository.verifyEmailOtp(inputBody)
            val verifyEmailVerificationCodeResponse =  Gson().fromJson(prettyJson, VerifyEmailOtpModel::class.java)
            // Any status other than Constants.OK, including a null one, takes the Error branch,
            // and a null message becomes an empty string.
            if(verifyEmailVerificationCodeResponse.status==Constants.OK){
                emit(NetworkResponse.Success(verifyEmailVerificationCodeResponse))
            }else{
                emit(NetworkResponse.Error(verifyEmailVerificationCodeResponse.message?:""))
            }

            // Exceptions other than HttpException and IOException are not caught here and reach
            // the collector. This includes a Gson parse failure.
            Timber.e("RESPONSE_VERIFY_CODE=$prettyJson")

        } catch (e: HttpException) {
            val response= e.response()?.errorBody()
            Timber.e("RESPONSE_VERIFY_CODE_FAILED=$response")
            val errorBody = try {
                if (response == null){
                    e.response()?.message()

                } else{
                    // string() consumes the body stream, so the body is read only once and reused
                    // below.
                    response.string()
                }
            } catch (ex: IOException) {
                "OTP not verified"
            }
            // If errorBody is null, Gson returns null, errorModel.error throws, and the catch
            // supplies the fallback message.
            val errorMessage = try {
           // get message_detail from body. Body is JSON format.
                val errorModel= Gson().fromJson(errorBody, ErrorMessageModel::class.java)
                errorModel.error?.message_detail ?: "OTP not verified"
            } catch (ex: Exception) {
                "OTP not verified"
            }
            emit(NetworkResponse.Error(errorMessage))
        } catch (e: IOException) {
            Timber.e("RESPONSE_VERIFY_CODE=${e.message}")
            // Covers network-level failures where no HTTP response exists.
            emit(NetworkResponse.Error(e.localizedMessage ?: "OTP not verified"))
        }
    }
}
