/*
 * Fetches a user's boost packages as a cold flow. Each collection emits Loading, then either
 * Success with the boosts list from the repository response or Error with a readable message when
 * the call fails with an HTTP or I/O exception.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.boost

import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessage
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.repository.PaymentsRepository

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

import timber.log.Timber

class FetchBoostPackagesUseCase @Inject constructor (private val paymentsRepository: PaymentsRepository) {

    operator fun invoke(
        uid: String, platform:String, isNative: Int, metadata:Int
    ) = flow {

        try {
            emit(NetworkResponse.Loading)
            val boostPackage = paymentsRepository.fetchBoostPackages(uid, platform, isNative, metadata)
            // The response wrapper may be null, so the Success value can be null instead of an
            // empty list.
            val boosts = boostPackage.response?.boosts
                Timber.e("boostPackages=$boosts")
                emit(NetworkResponse.Success(boosts))
        } catch (exception: HttpException) {
            val errorBody = CommonFunctions.handleHttpException(exception)
            // Reading the message from the error body can itself throw, so any failure there falls
            // back to a fixed generic text.
            val errorMessage = try {
                errorBody.getErrorMessage()
            }catch (e:Exception){
                "An error occurred while communicating with the server. Please check your internet connection and try again later."
            }
            emit(NetworkResponse.Error(errorMessage))
        } catch (e: IOException) {
            emit(NetworkResponse.Error(CommonFunctions.getIOExceptionMessage(e)))
        }
    }
}
