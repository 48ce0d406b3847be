/*
 * Reacts to the etiquette-acceptance flag: when it is false, it resets the user agreement
 * redirection in the view model and then navigates from search to the member etiquette screen.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments

import androidx.navigation.fragment.findNavController
import com.torrevel.seekingarrangement.R
import kotlinx.coroutines.flow.FlowCollector

internal class EtiquetteObserverCollector(private val fragment: SearchFragmentNew) :
    FlowCollector<Boolean?> {
    override suspend fun emit(isEtiquetteAccepted: Boolean?) {
        // Null and true are both ignored; only an explicit false triggers the reset and
        // navigation.
        isEtiquetteAccepted?.let { isAccepted ->
            if (!isAccepted) {
                fragment.messageConversationViewModel.resetUserAgreementPageRedirection()
                fragment.findNavController().navigate(R.id.action_from_searchFragment_to_memberEtiquetteFragment)
            }
        }
    }
}
