/*
 * Grants or revokes a chat member's permission through the repository and reports the outcome as a
 * cold Flow of NetworkResponse states. Loading comes first, then either Success carrying a
 * localized label read from the injected application context, or Error when the HTTP or IO call
 * fails.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase

import android.content.Context

import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessage
import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.ChatMenuOptionRepository

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

import timber.log.Timber

import javax.inject.Inject

class ChatMenuMemberRequestPermissionUseCase @Inject constructor(private val repository: ChatMenuOptionRepository,
                                                                 @ApplicationContext val mContext: Context) {

    /**
     * type must be exactly "permission" or "revokepermission"; any other value skips the
     * repository and emits Success with an empty string.
     */
    operator fun invoke(type: String, uid: String,memberId: String):Flow<NetworkResponse<String>> = flow {
        try {
            emit(NetworkResponse.Loading)
            val resultString =
                when (type) {
                    "permission" -> {
                        repository.chatMemberPermission(uid, memberId)
                        // The label is read only after the repository call returns, so a call that
                        // throws never leads to a Success emission.
                        mContext.getString(R.string.share_permissions)
                    }

                    "revokepermission" -> {
                        repository.chatMemberRevokePermission(uid, memberId)
                        mContext.getString(R.string.unshare_permissions)
                    }

                    else -> {
                        ""
                    }
                }
            Timber.e("ChatMenuMemberRequestPermissionUseCase=$resultString")
            emit(NetworkResponse.Success(resultString))
        } catch (e: HttpException) {
            // handleHttpException yields an error string that getErrorMessage parses, and any
            // exception during that parsing falls back to the fixed message below.
            val errorMessage = CommonFunctions.handleHttpException(e)
            val message = try {
                // Attempt to parse the error message
                getErrorMessage(errorMessage)
            } catch (jsonException: Exception) {
                // Fall back to a generic error message
                "An error occurred while communicating with the server. Please check your internet connection and try again later."
            }
            emit(NetworkResponse.Error(message))
        } catch (e: IOException) {
            // Exceptions other than HttpException and IOException are not caught here and reach
            // the flow's collector.
            emit(NetworkResponse.Error(CommonFunctions.getIOExceptionMessage(e)))
        }
    }
}
