/*
 * Reacts to save-filter results for the message filters screen. A loading state opens a progress
 * dialog. Success or error closes it, then either confirms and leaves the screen or shows the
 * error in an alert. All other states are ignored.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.fragments

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.BarType
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.SaveMessagesState
import com.torrevel.seekingarrangement.utils.CommonUtility

/** Handles [SaveMessagesState] emissions from [collectUiState]. */
internal class CollectUiStateHandler(
    private val fragment: MessageFiltersFragment,
) : suspend (SaveMessagesState) -> Unit {
    override suspend fun invoke(state: SaveMessagesState) {
    when (state) {
        is SaveMessagesState.Success -> {
            // Dismissed first so the dialog opened on Loading does not stay up over the snackbar.
            CommonUtility.dismissProgressDialog()
            CommonFunctions.seekingSnackBar(
                fragment.requireView(),
                ContextCompat.getString(
                    fragment.requireContext(),
                    R.string.success_saved_filter_message
                ),
                BarType.SUCCESS
            )
            // The view model is reset and the snackbar attached to the current view before the
            // back stack is popped.
            fragment.messageFiltersViewModel.resetApplyFilterVisibility()
            fragment.findNavController().popBackStack()
        }

        is SaveMessagesState.Loading -> {
            CommonUtility.showProgressDialog(fragment.requireContext())
        }

        is SaveMessagesState.Error -> {
            CommonUtility.dismissProgressDialog()
            // The message from the state is shown as-is under a generic error title.
            CommonUtility.showAlert(
                fragment.requireContext(),
                ContextCompat.getString(fragment.requireContext(), R.string.error),
                state.errorMessage
            )
        }

        else -> {}
    }
}
}
