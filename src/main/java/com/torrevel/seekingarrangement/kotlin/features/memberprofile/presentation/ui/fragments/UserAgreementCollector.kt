/*
 * Sends the user to the etiquette screen when the agreement flag arrives as false, resetting the
 * redirection flag first; true and null values do nothing.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.fragments

import androidx.navigation.fragment.findNavController
import com.torrevel.seekingarrangement.R
import kotlinx.coroutines.flow.FlowCollector

internal class UserAgreementCollector(
    private val fragment: MemberProfileFragment
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        value?.let {
            if (it.not()) {
                fragment.memberProfileViewModel.resetUserAgreementPageRedirection()
                fragment.findNavController()
                    .navigate(R.id.action_from_memberProfileFragment_to_memberEtiquetteFragment)
            }
        }
    }
}
