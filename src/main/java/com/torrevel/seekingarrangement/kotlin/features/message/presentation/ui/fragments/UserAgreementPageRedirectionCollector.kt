package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.fragments

import androidx.navigation.fragment.findNavController
import com.torrevel.seekingarrangement.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * When the user agreement is not accepted, resets the redirection flag
 * and navigates to the member etiquette screen.
 */
class UserAgreementPageRedirectionCollector(private val fragment: ChatFragment) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        // Null and true both keep the user here; only an explicit false resets the flag and
        // redirects.
        if (value != null && !value) {
            fragment.messageConversationViewModel.resetUserAgreementPageRedirection()
            fragment.findNavController()
                .navigate(R.id.action_from_chatFragment_to_memberEtiquetteFragment)
        }
    }
}
