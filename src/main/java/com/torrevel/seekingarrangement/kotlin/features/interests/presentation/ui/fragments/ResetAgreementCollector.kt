/*
 * Moves from the interests screen to the member etiquette screen when the flow emits false.
 */
package com.torrevel.seekingarrangement.kotlin.features.interests.presentation.ui.fragments

import androidx.navigation.fragment.findNavController

import com.torrevel.seekingarrangement.R

import kotlinx.coroutines.flow.FlowCollector

class ResetAgreementCollector(val fragment:InterestsBaseFragment) : FlowCollector<Boolean?> {
    override suspend fun emit(state: Boolean?) {
        // Only false acts; null and true are ignored.
        if (state != null && !state) {
            // The redirection flag is reset before the navigation call.
            fragment.messageConversationViewModel.resetUserAgreementPageRedirection()

            fragment.findNavController()
                .navigate(R.id.action_from_interestsFragment_to_memberEtiquetteFragment)
        }
    }

}
