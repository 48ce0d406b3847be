/*
 * Uses the view model's hideDeletePhotoPosition as the single index for the data removal and for
 * both adapter notifications. That field must therefore still hold the affected row's position
 * when Success arrives. Unlike the menu collectors, this one dismisses no progress dialog, and
 * Default and Loading do nothing.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.fragments

import androidx.core.content.ContextCompat
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.DeleteChatMessagePhotoState
import com.torrevel.seekingarrangement.utils.CommonUtility
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for the delete chat photo state.
 * Error: shows error alert only.
 * Success: removePhoto + notifyItemRemoved + notifyItemChanged.
 * Applies delete-photo results to the chat list. A null Success response leaves the list and
 * adapter untouched.
 */
class DeletePhotoCollector(private val fragment: ChatFragment) :
    FlowCollector<DeleteChatMessagePhotoState> {
    override suspend fun emit(value: DeleteChatMessagePhotoState) {
        when (value) {
            is DeleteChatMessagePhotoState.Error -> {
                CommonUtility.showAlert(
                    fragment.requireContext(),
                    ContextCompat.getString(fragment.requireContext(), R.string.error),
                    value.errorMessage
                )
            }

            is DeleteChatMessagePhotoState.Success -> {
                val response = value.response
                if (response != null) {
                    // The model list is changed before the adapter is notified, so the
                    // notifications describe a change that has already happened.
                    fragment.messageConversationViewModel.removePhoto(
                        response,
                        fragment.messageConversationViewModel.hideDeletePhotoPosition
                    )
                    fragment.messageConversationAdapter.notifyItemRemoved(
                        fragment.messageConversationViewModel.hideDeletePhotoPosition
                    )
                    // The changed notice at the same index rebinds the row that moved into the
                    // removed slot. For example, with position 4, row 4 is removed and the former
                    // row 5, now at index 4, is redrawn.
                    fragment.messageConversationAdapter.notifyItemChanged(
                        fragment.messageConversationViewModel.hideDeletePhotoPosition
                    )
                }
            }

            is DeleteChatMessagePhotoState.Default -> {
            }
            is DeleteChatMessagePhotoState.Loading -> {
            }
        }
    }
}
