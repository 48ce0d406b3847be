package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.fragments

import androidx.core.content.ContextCompat

import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.DeleteChatMessagePhotoState
import com.torrevel.seekingarrangement.utils.CommonUtility

import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies delete-photo results to the chat list. A null Success response leaves the list and
 * adapter untouched.
 */
class DeletePhotoCollector constructor(private val chatFragment: ChatFragment)
    : FlowCollector<DeleteChatMessagePhotoState> {
    override suspend fun emit(value: DeleteChatMessagePhotoState) {
        when (value) {
            is DeleteChatMessagePhotoState.Default -> {
            }
            is DeleteChatMessagePhotoState.Error -> {
                // An error only shows an alert. The list and hideDeletePhotoPosition stay as they
                // were.
                CommonUtility.showAlert(
                    chatFragment.requireContext(),
                    ContextCompat.getString(chatFragment.requireContext(), R.string.error),
                    value.errorMessage
                )
            }
            is DeleteChatMessagePhotoState.Loading -> {
            }
            is DeleteChatMessagePhotoState.Success -> {
                val response = value.response
                if(response != null ){
                    // hideDeletePhotoPosition must already hold the deleted photo's row. The
                    // removal and both adapter notifications all use that single index.
                    chatFragment. messageConversationViewModel.removePhoto(
                        response,
                        chatFragment. messageConversationViewModel.hideDeletePhotoPosition,
                    )
                    chatFragment. messageConversationAdapter.notifyItemRemoved(chatFragment. messageConversationViewModel.hideDeletePhotoPosition)
                    chatFragment.messageConversationAdapter.notifyItemChanged(chatFragment. messageConversationViewModel.hideDeletePhotoPosition)
                }
            }
        }
    }
}
