/*
 * Exposes the inbox filter fetch as a cold Flow: each collection emits Loading, calls the
 * repository once, then emits Success with the filters or an Error. HTTP and I/O failures take
 * separate paths, and any other exception passes through to the collector.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.messagingsls.domain.usecase

import android.content.Context
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.common.NetworkResponse
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorCode
import com.torrevel.seekingarrangement.kotlin.features.message.data.common.getErrorMessageDetails
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.Filter
import com.torrevel.seekingarrangement.kotlin.features.messages.messagingsls.domain.repository.MessagingSlsRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import timber.log.Timber

class GetInboxFiltersUseCase @Inject constructor(
    @ApplicationContext val mContext: Context,
    private val messagingSlsRepository: MessagingSlsRepository
) {
    /**
     * Success carries null when either the response or its filters field is null, so collectors
     * must handle a null payload.
     */
    operator fun invoke(): Flow<NetworkResponse<Filter?>> = flow {
        try {
            emit(NetworkResponse.Loading)
            val inboxFiltersDTO = messagingSlsRepository.getInboxFilters()
            Timber.e("inboxFilters=${inboxFiltersDTO.response?.filters}")
            emit(NetworkResponse.Success(inboxFiltersDTO.response?.filters))

        } catch (e: HttpException) {
            // The error body and HTTP message are merged into one JSON value that supplies both
            // the message and the code of the emitted Error.
            val errorJson = CommonFunctions.manipulateErrorJson(e.response()?.errorBody(), e.response()?.message())
            Timber.e("inboxFilters=${errorJson}")
            emit(NetworkResponse.Error(getErrorMessageDetails(errorJson), getErrorCode(errorJson)))
        } catch (e: IOException) {
            // I/O failures carry no code, only the exception's message or the fixed fallback text.
            emit(NetworkResponse.Error(e.localizedMessage ?: "An unexpected error occurred"))
        }
    }
}
